/*
 * Playback callbacks whose defaults do nothing; the default onEvent returns Unit without touching
 * the chain.
 */
package unnamed;

public interface PlaybackHook {

    public default void start() {
    }
    public default void onStop() {
    }
    public default Object onEvent(HookChain chain) {

        return Unit.INSTANCE;
    }
}
