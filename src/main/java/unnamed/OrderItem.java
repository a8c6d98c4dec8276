/*
 * Immutable value for one order line. subtotal is stored as passed, not computed from quantity and
 * unitPrice. equals and hashCode cover all six fields: the doubles compare through Double.compare,
 * so NaN equals NaN while 0.0 and -0.0 differ. image may be null, but a null name or sku makes
 * equals and hashCode throw.
 */
package unnamed;

public final class OrderItem {
    public final String name;

    public final String sku;

    public final int quantity;

    public final double unitPrice;

    public final double subtotal;

    public final String image;

    public OrderItem(String name, String sku, int quantity, double unitPrice, double subtotal, String image) {
        this.name = name;
        this.sku = sku;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.subtotal = subtotal;
        this.image = image;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderItem)) {
            return false;
        }
        OrderItem otherOrderItem = (OrderItem) other;
        // Every field must match; image is the only one compared null-tolerantly.
        return this.name.equals(otherOrderItem.name) && this.sku.equals(otherOrderItem.sku) && this.quantity == otherOrderItem.quantity && Double.compare(this.unitPrice, otherOrderItem.unitPrice) == 0 && Double.compare(this.subtotal, otherOrderItem.subtotal) == 0 && ObjectsUtil.equal(this.image, otherOrderItem.image);
    }

    @Override
    public final int hashCode() {
        // Name, sku, quantity, unitPrice and subtotal are folded in that order through
        // StringUtils2 helpers with multiplier 31, then image's hash is added, or 0 when image is
        // null.
        return (this.image == null ? 0 : this.image.hashCode()) + StringUtils2.combineDouble(this.subtotal, StringUtils2.combineDouble(this.unitPrice, StringUtils2.combineInt(this.quantity, StringUtils2.combineString(this.name.hashCode() * 31, 31, this.sku), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return StringUtils2.finish(StringUtils2.startRecord("OrderItem(name=", this.name, ", sku=", this.sku, ", quantity=").append(this.quantity).append(", unitPrice=").append(this.unitPrice).append(", subtotal=").append(this.subtotal).append(", image="), this.image, ")");
    }
}
