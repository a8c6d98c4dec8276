/*
 * Lists six network conditions, from NOT_REQUIRED through TEMPORARILY_UNMETERED.
 */
package unnamed;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED;
}
