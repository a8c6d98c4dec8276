package unnamed;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

/**
 * Wallet screen content inside a Box; it shows an error, loading, unfunded or funded layout
 * depending on state.
 */
public final class WalletScreen implements Function3 {
   public final ColorScheme spacing;
   public final MutableState walletState;
   public final MutableState balanceState;
   public final AccountViewModel navigator;
   public final PaymentConfig cardStyle;
   public final List items;
   public final CoroutineScope shape;
   public final Activity activity;
   public final MutableState onAddFunds;
   public final MutableState onPay;
   public final MutableState onHistory;
   public final MutableState onTopUp;
   public final MutableState onSettings;
   public final IntHolderThree hapticFeedback;

   public WalletScreen(
      ColorScheme spacing,
      MutableState walletState,
      MutableState balanceState,
      AccountViewModel navigator,
      PaymentConfig cardStyle,
      StateList items,
      CoroutineScope shape,
      Activity activity,
      MutableState onAddFunds,
      MutableState onPay,
      MutableState onHistory,
      MutableState onTopUp,
      MutableState onSettings,
      IntHolderThree hapticFeedback
   ) {
      this.spacing = spacing;
      this.walletState = walletState;
      this.balanceState = balanceState;
      this.navigator = navigator;
      this.cardStyle = cardStyle;
      this.items = items;
      this.shape = shape;
      this.activity = activity;
      this.onAddFunds = onAddFunds;
      this.onPay = onPay;
      this.onHistory = onHistory;
      this.onTopUp = onTopUp;
      this.onSettings = onSettings;
      this.hapticFeedback = hapticFeedback;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      BoxScope scope = (BoxScope)p1;
      Composer composer = (Composer)p2;
      int changed = (Integer)p3;
      // Mask 17 covers bits 0 and 4; the body can be skipped only when those bits equal 16.
      if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
         ProfileSectionCard.renderHeader(
            "Wallet",
            "Skylane wallet",
            "Top up once, then pay for shop orders and bookings in one tap.",
            null,
            composer,
            438,
            8
         );
         WalletState wallet = (WalletState)this.walletState.getValue();
         ObservableValue balance;
         // An error message is shown only when there is no wallet yet and the balance state holds
         // a message.
         if (wallet == null && (String)(balance = this.balanceState).getValue() != null) {
            composer.startGroup(135611267);
            String message = (String)balance.getValue();
            AppComponents.drawOutlinedButton(message, composer, 0);
            composer.endGroup(false);
         } else if (wallet == null) {
            composer.startGroup(135612790);
            AppComponents.drawSmallButton("Loading your wallet...", composer, 6);
            composer.endGroup(false);
         } else {
            boolean funded = wallet.canUseWallet;
            AccountViewModel navigator = this.navigator;
            // An unfunded wallet gets a single card whose content depends on the wallet and
            // navigator.
            if (!funded) {
               composer.startGroup(135615377);
               AppComponents.drawIconButton(
                  null, 0L, 0L, 0.0F, null, 0.0F,
                  AnimationSpecs.composableLambda(179549965, new AccountSectionLambda(0, wallet, navigator), composer),
                  composer,
                  1572864,
                  63
               );
               composer.endGroup(false);
            } else {
               // Every branch opens its own group key, so switching branches replaces the content
               // instead of reusing slots.
               composer.startGroup(-90299747);
               ColorScheme colors = this.spacing;
               // Background is the accent colour at 8% alpha; the card border uses 30%.
               long background = ColorMath.withAlpha(0.08F, colors.accent);
               AppComponents.drawIconButton(
                  null,
                  ColorMath.withAlpha(0.3F, colors.accent),
                  background,
                  0.0F,
                  null,
                  0.0F,
                  AnimationSpecs.composableLambda(-533800148, new WalletSectionLambda(wallet, colors, 0), composer),
                  composer,
                  1572864,
                  57
               );
               AppComponents.drawIconButton(
                  null,
                  0L,
                  0L,
                  0.0F,
                  null,
                  0.0F,
                  AnimationSpecs.composableLambda(
                     2045468629,
                     new WalletActionsLambda(
                        this.cardStyle,
                        this.items,
                        navigator,
                        this.shape,
                        this.activity,
                        this.onAddFunds,
                        this.onPay,
                        this.onHistory,
                        this.onTopUp,
                        this.onSettings,
                        this.hapticFeedback
                     ),
                     composer
                  ),
                  composer,
                  1572864,
                  63
               );
               List transactions = wallet.transactions;
               boolean hasPending = false;
               // A transaction counts as pending when its status is anything but "completed"; the
               // loop stops at the first one.
               if (!transactions.isEmpty()) {
                  Iterator iterator = transactions.iterator();

                  while (iterator.hasNext()) {
                     if (!((Transaction)iterator.next()).status.equals("completed")) {
                        hasPending = true;
                        break;
                     }
                  }
               }

               if (hasPending) {
                  composer.startGroup(-84279857);
                  AppComponents.drawIconButton(
                     null, 0L, 0L, 0.0F, null, 0.0F,
                     AnimationSpecs.composableLambda(1361189937, new WalletSectionLambda(wallet, colors, 1), composer),
                     composer,
                     1572864,
                     63
                  );
                  composer.endGroup(false);
               } else {
                  // An empty group keeps the group structure the same whether or not the pending
                  // card is shown.
                  composer.startGroup(-83355375);
                  composer.endGroup(false);
               }

               AppComponents.drawIconButton(
                  null,
                  0L,
                  0L,
                  0.0F,
                  null,
                  0.0F,
                  AnimationSpecs.composableLambda(-2080354892, new WalletSectionLambda(wallet, colors, 2), composer),
                  composer,
                  1572864,
                  63
               );
               composer.endGroup(false);
            }
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
