/*
 * An immutable cart entry made of a product id, a quantity and an optional product, with value
 * equality over all three fields.
 */
package unnamed;

public final class CartLine {
    public final String productId;
    public final int quantity;
    public final Product product;

    public CartLine(String productId, int quantity, Product product) {
        this.productId = productId;
        this.quantity = quantity;
        this.product = product;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CartLine) {
            CartLine socketLevelPrefs = (CartLine) obj;
            // productId is dereferenced here and in hashCode, so a null id throws, while product
            // goes through Objects2.areEqual.
            return this.productId.equals(socketLevelPrefs.productId) &&
                   this.quantity == socketLevelPrefs.quantity &&
                   Objects2.areEqual(this.product, socketLevelPrefs.product);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds id, quantity and product with multiplier 31; a null product adds 0.
        int hashCode = this.productId.hashCode() * 31;
        int combined = StringUtils2.hashInt(this.quantity, hashCode, 31);
        Product product = this.product;
        return combined + (product == null ? 0 : product.hashCode());
    }

    @Override
    public final String toString() {
        return "CartLine(productId=" + this.productId + ", quantity=" + this.quantity + ", product=" + this.product + ')';
    }
}
