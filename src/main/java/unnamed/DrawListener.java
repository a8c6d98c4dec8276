package unnamed;

public interface DrawListener {
    /**
     * The default does nothing, so implementers override it only when they react to a drawn image.
     */
    default void onDraw(Image image) {
    }
}
