package unnamed;

/**
 * Singleton modifier element whose node is a PlaceholderNode, left unchanged by update.
 */
public final class DefaultBehaviour extends ModifierElement {

    @Override
    public AbstractAction create() {
        return new PlaceholderNode(0, null, 15);
    }

    @Override
    public void update(AbstractAction node) {
        PlaceholderNode placeholder = (PlaceholderNode) node;
    }

    public static final DefaultBehaviour INSTANCE = new DefaultBehaviour();

    private DefaultBehaviour() {
    }

    /**
     * The private constructor means INSTANCE is the only instance, so identity equality suffices.
     * hashCode is a fixed constant to match.
     */
    public boolean equals(Object other) {
        return other == this;
    }

    public int hashCode() {
        return 1739042953;
    }

}
