/*
 * Creates two shared instances at class load: an EmptyState and a ResultBox wrapping the unit
 * value.
 */
package unnamed;

public abstract class Singletons {
   public static final EmptyState emptyState = new EmptyState();
   public static final ResultBox unitResult = new ResultBox(UnitValue.INSTANCE);
}
