/*
 * Two-valued choice between minimum and maximum, with Min at ordinal 0.
 */
package unnamed;

public enum Extremum {
    Min,
    Max
}
