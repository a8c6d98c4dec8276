/*
 * Creates its Scope before running the given block on itself, so the block can already call
 * getScope.
 */
package unnamed;

public final class ScopeBuilder extends BitUtils {
    public final Scope cancellationException = new Scope();

    public ScopeBuilder(Function1 block) {
        block.invoke(this);
    }

    @Override
    public final Scope getScope() {
        return this.cancellationException;
    }
}
