/*
 * Enumerates four passes: lookahead measurement and placement, then measurement and placement.
 */
package unnamed;

public enum MeasurePass {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement;

    private MeasurePass() {
    }
}
