package unnamed;

/**
 * Anything that can supply a Painter.
 */
public interface PainterProvider {
   Painter getPainter();
}
