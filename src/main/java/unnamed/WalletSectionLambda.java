/*
 * Content lambdas for the wallet cards; each passes the captured wallet and colours to the
 * matching WalletCards function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The funded wallet's cards, chosen by id: 0 the balance, 1 the pending payments, 2 the history.
 */
public final class WalletSectionLambda implements Function3 {
   public final WalletState wallet;
   public final AppColors colors;
   public final int id;

   public WalletSectionLambda(WalletState wallet, AppColors colors, int id) {
      this.wallet = wallet;
      this.colors = colors;
      this.id = id;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      Composer composer = (Composer)p2;
      int changed = (Integer)p3;
      // The same skip check as the other content lambdas: with nothing changed, skipToGroupEnd
      // keeps the card drawn last time.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         switch (this.id) {
            case 0:
               WalletCards.balanceCard(this.wallet, this.colors, composer, 0);
               break;
            case 1:
               WalletCards.pendingCard(this.wallet, this.colors, composer, 0);
               break;
            // Any id other than 0 and 1 draws the history.
            default:
               WalletCards.historyCard(this.wallet, this.colors, composer, 0);
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
