package unnamed

data class Product(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val slug: String,
    @JvmField val sku: String,
    @JvmField val price: Double,
    @JvmField val salePrice: Double?,
    @JvmField val images: List<String>,
    @JvmField val stock: Int,
    @JvmField val categoryId: String?,
    @JvmField val description: String,
) {
    /** The price a buyer pays for one: the sale price when there is one. */
    fun unitPrice(): Double = salePrice ?: price
}
