/*
 * Column content drawn on each pass from two state holders: walletState holds the wallet and
 * balanceState holds an optional message. After a header it picks one branch. It shows the message
 * when there is no wallet but there is a message, a loading line when neither exists, one account
 * card when the wallet cannot be used, and a stack of cards when it can. Each branch, and the
 * optional pending card, sits in a replace group with its own key, so the composer can swap them
 * when the state changes.
 */
package unnamed;

import android.app.Activity;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.List;

/**
 * Wallet screen content in the page's column; it shows an error, loading, unfunded or funded layout
 * depending on state.
 */
public final class WalletScreen implements Function3 {
   public final AppColors spacing;
   public final MutableState walletState;
   public final MutableState balanceState;
   public final AppServices navigator;
   public final PaymentConfig cardStyle;
   public final List items;
   public final CoroutineScope shape;
   public final Activity activity;
   public final MutableState onAddFunds;
   public final MutableState onPay;
   public final MutableState onHistory;
   public final MutableState onTopUp;
   public final MutableState onSettings;
   public final MutableIntState hapticFeedback;

   public WalletScreen(
      AppColors spacing,
      MutableState walletState,
      MutableState balanceState,
      AppServices navigator,
      PaymentConfig cardStyle,
      List items,
      CoroutineScope shape,
      Activity activity,
      MutableState onAddFunds,
      MutableState onPay,
      MutableState onHistory,
      MutableState onTopUp,
      MutableState onSettings,
      MutableIntState hapticFeedback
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
      ColumnScope scope = (ColumnScope)p1;
      Composer composer = (Composer)p2;
      int changed = (Integer)p3;
      // The argument order differs from the two-argument lambdas. The first argument tests whether
      // changed masked with 17 (bits 0 and 4) is not exactly 16, so changed 16 gives false and 17
      // gives true; the second argument is bit 0.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         // The header is drawn on every executing pass, before any state is inspected.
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
         MutableState balance;
         // The message is shown only when wallet is null; a loaded wallet hides any message held
         // in balanceState.
         if (wallet == null && (String)(balance = this.balanceState).getValue() != null) {
            composer.startReplaceGroup(135611267);
            String message = (String)balance.getValue();
            // The message is non-null here because the condition just tested it.
            AppComponents.drawOutlinedButton(message, composer, 0);
            composer.endReplaceGroup();
         } else if (wallet == null) {
            composer.startReplaceGroup(135612790);
            AppComponents.drawSmallButton("Loading your wallet...", composer, 6);
            composer.endReplaceGroup();
         } else {
            boolean funded = wallet.canUseWallet;
            AppServices navigator = this.navigator;
            // When canUseWallet is false, only the account card built from the wallet and
            // navigator is shown.
            if (!funded) {
               composer.startReplaceGroup(135615377);
               AppComponents.drawIconButton(
                  null, 0L, 0L, 0.0F, null, 0.0F,
                  AnimationSpecs.composableLambda(179549965, new AccountSectionLambda(0, wallet, navigator), composer),
                  composer,
                  1572864,
                  63
               );
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-90299747);
               AppColors colors = this.spacing;
               // The accent colour from spacing is applied at 30% alpha and at 8% alpha, as the
               // summary card's second and third arguments.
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
               // The payment card receives every remaining field: the configuration, items,
               // navigator, coroutine scope, activity, and the callback and int states.
               AppComponents.drawIconButton(
                  null,
                  0L,
                  0L,
                  0.0F,
                  null,
                  0.0F,
                  AnimationSpecs.composableLambda(
                     2045468629,
                     new PaymentContent(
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
               // hasPending becomes true at the first transaction whose status is not exactly
               // "completed", and an empty list leaves it false. For example, statuses
               // ["completed", "pending"] give true after two checks.
               boolean hasPending = false;
               if (!transactions.isEmpty()) {
                  Iterator iterator = transactions.iterator();

                  while (iterator.hasNext()) {
                     if (!((WalletTransaction)iterator.next()).status.equals("completed")) {
                        hasPending = true;
                        break;
                     }
                  }
               }

               if (hasPending) {
                  composer.startReplaceGroup(-84279857);
                  AppComponents.drawIconButton(
                     null, 0L, 0L, 0.0F, null, 0.0F,
                     AnimationSpecs.composableLambda(1361189937, new WalletSectionLambda(wallet, colors, 1), composer),
                     composer,
                     1572864,
                     63
                  );
                  composer.endReplaceGroup();
               } else {
                  // The empty group keeps a keyed group in this position whether or not the
                  // pending card is shown.
                  composer.startReplaceGroup(-83355375);
                  composer.endReplaceGroup();
               }

               // The third section lambda is drawn last on every funded pass.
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
               composer.endReplaceGroup();
            }
         }
      } else {
         // A skipped pass draws nothing and leaves the previous output in place.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
