package unnamed;

public final class InvalidatingNode extends NodeBase implements DrawModifier, Refreshable {
    public Invalidator invalidator;
    public final NodeOwner owner;
    public final boolean enabled;
    public final float progress;
    public final InteractionSource interactionSource;

    public InvalidatingNode(NodeOwner owner, boolean enabled, InteractionSource interactionSource) {
        this.owner = owner;
        this.enabled = enabled;
        // Progress is always NaN for nodes built by this constructor.
        this.progress = Float.NaN;
        this.interactionSource = interactionSource;
    }

    @Override
    public final void invalidateLayout() {
        // Layout changes and refreshes both lead to the same invalidation through a new callback.
        RenderEffect.invalidate(this, new InvalidateCallback(this, 0));
    }

    @Override
    public final void onRefresh() {
        RenderEffect.invalidate(this, new InvalidateCallback(this, 0));
    }
}
