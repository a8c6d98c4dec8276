/*
 * A marker type that implements ViewScope with no members of its own.
 */
package unnamed;

public final class ShopScope implements ViewScope {
}
