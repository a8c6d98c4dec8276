package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** One page of a product's image pager. */
public final class ProductPageContent implements Function4 {
    public final List images;
    public final Product product;

    public ProductPageContent(List images, Product product) {
        this.images = images;
        this.product = product;
    }

    @Override
    public final Object invoke(Object scope, Object pageArg, Object composerArg, Object flagsArg) {
        ListingViews.productPage(this.images, this.product, (Integer) pageArg, (Composer) composerArg, 0);
        return Unit.INSTANCE;
    }
}
