/*
 * Turns provided values into ValueHolder state: createUpdate wraps a raw value, and resolveState
 * either updates or reuses the previous holder or builds a new dynamic or static one. The state
 * field holds a lazily created holder built from the factory.
 */
package unnamed;

public abstract class StateConverter {
    public final LazyHolder state;

    public ValueHolder getState() {
        return this.state;
    }

    public abstract ProvidedState createUpdate(Object obj);

    // Reuses the previous holder when it still fits the provided value, otherwise builds a new one.
    public final ValueHolder resolveState(ProvidedState update, ValueHolder stateObj) {
        // A dynamic holder survives only a dynamic update, which overwrites its value in place.
        boolean isDynamic = stateObj instanceof DynamicHolder;
        ValueHolder newState = null;
        if (isDynamic) {
            if (update.dynamic) {
                DynamicHolder dynamicHolder = (DynamicHolder) stateObj;
                newState = dynamicHolder;
                dynamicHolder.state.setValue(update.effectiveValue());
            }
        } else if (stateObj instanceof StaticHolder) {
            // A static holder is reused only for a non-dynamic update that is explicitly null or
            // has a value, and whose effective value equals the stored one.
            if ((update.explicitNull || update.value != null) && !update.dynamic) {
                Object o = update.effectiveValue();
                StaticHolder staticHolder = (StaticHolder) stateObj;
                if (Objects2.areEqual(o, staticHolder.value)) {
                    newState = staticHolder;
                }
            }
        } else if (stateObj instanceof ComputedHolder) {
            // A computed holder is never reused; the update is only null-checked.
            update.getClass();
        }
        if (newState == null) {
            if (update.dynamic) {
                Object projection = update.value;
                MutationPolicy policy = update.policy;
                // Fresh mutable state starts from the raw value, not the effective one, with the
                // structural policy when none is given.
                MutationPolicy ctx = policy == null ? MutationPolicy.structural : policy;
                MutableStateImpl mutableState = new MutableStateImpl(projection, ctx);
                return new DynamicHolder(mutableState);
            }
            Object value = update.effectiveValue();
            return new StaticHolder(value);
        }
        return newState;
    }

    public StateConverter(Action0 factory) {
        this.state = new LazyHolder(factory);
    }
}
