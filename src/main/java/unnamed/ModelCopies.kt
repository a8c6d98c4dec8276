/*
 * Copy helpers with defaulted arguments for UserProfile and CartLine; a CartLine copy always keeps
 * its productId.
 */
package unnamed

fun UserProfile.copy(name: String = this.name, phone: String = this.phone, address: Address? = this.address): UserProfile =
    UserProfile.copyWith(this, name, phone, address)

fun CartLine.copy(quantity: Int = this.quantity, product: Product? = this.product): CartLine =
    CartLine(productId, quantity, product)
