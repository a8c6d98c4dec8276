/*
 * Three button sizes; BlockToggleButton uses Sm.
 */
package unnamed;

public enum ButtonSize {
    Sm,
    Default,
    Lg
}
