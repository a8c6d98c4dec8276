package unnamed;

/**
 * Value callback whose behaviour depends on kind: 0 forwards a text layout result, any other kind
 * registers a listener.
 */
public final class ValueChangeHandler implements OnValueChange {
    public final int kind;
    public final StateHolder state;
    public final OnValueChange callback;

    public ValueChangeHandler(StateHolder state, OnValueChange callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        OnValueChange onValueChange = this.callback;
        StateHolder stateHolder = this.state;
        switch (this.kind) {
            case 0:
                TextLayoutResult newLayout = (TextLayoutResult) obj;
                // State and callback are each optional for kind 0; whichever is present receives
                // the layout.
                if (stateHolder != null) {
                    stateHolder.state.setValue(newLayout);
                }
                if (onValueChange != null) {
                    onValueChange.invoke(newLayout);
                }
                return Unit.INSTANCE;

            default:
                ChangeEvent event = (ChangeEvent) obj;
                // Here state must not be null. The returned object undoes the registration when
                // invoked.
                stateHolder.listeners.add(onValueChange);
                return new ListenerRemoval(4, stateHolder, onValueChange);
        }
    }
}
