/*
 * Composes the order summary section. It draws a heading, then one row per cart item with its
 * quantity, name and line total, then a divider. After that come subtotal and shipping rows and a
 * note that the server applies the remaining charges. The subtotal is passed in rather than summed
 * from the rows, and the shipping fee is read from a MutableState.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.ListIterator;

import kotlin.Unit;

public final class OrderSummaryComposable implements ThreeArgLambda {
   public final AppServices accountViewModel;
   public final double subtotal;
   public final MutableState shippingState;

   public OrderSummaryComposable(AppServices accountViewModel, double subtotal, MutableState shippingState) {
      this.accountViewModel = accountViewModel;
      this.subtotal = subtotal;
      this.shippingState = shippingState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // The body is skipped only when the changed bits have bit 4 set and bit 0 clear. In that
      // case the group is skipped to its end instead.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         AppComponents.drawCounter("Order summary", 18, 0L, composer, 54);
         // The per-item rows go in their own replace group because their count changes with the
         // cart.
         composer.startReplaceGroup(-541985232);
         ListIterator iterator = this.accountViewModel.getCartItems().listIterator();

         while (iterator.hasNext()) {
            CartLine item = (CartLine)iterator.next();
            int quantity = item.quantity;
            Product product = item.product;
            // A line with no product is shown as "Item" priced at 0. Otherwise the total is
            // unitPrice * quantity; for example, 3 at 2.5 gives 7.5.
            PaymentUiKt.TitleSubtitleRow(quantity + " × " + (product != null ? product.name : "Item"), Formats.formatAmount((product != null ? product.unitPrice() : 0.0D) * item.quantity), false, composer, 0, 4);
         }

         composer.endReplaceGroup();
         AppComponents.drawDivider(null, composer, 0);
         PaymentUiKt.TitleSubtitleRow("Subtotal", Formats.formatAmount(this.subtotal), false, composer, 6, 4);
         // Reading the state during composition makes this block recompose when the shipping quote
         // changes. Until a quote exists, the row shows "—".
         ShippingEstimate quote = (ShippingEstimate)this.shippingState.getValue();
         PaymentUiKt.TitleSubtitleRow("Shipping", quote != null ? Formats.formatAmount(quote.fee) : "—", false, composer, 6, 4);
         AppComponents.drawLabelRow("GST, any coupon and the payment gateway fee are applied by the server; the payment page shows the final amount.", 12.0F, null, 0L, composer, 54, 12);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
