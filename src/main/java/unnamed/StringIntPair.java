/*
 * An immutable pair of a String and an int, stored without checks.
 */
package unnamed;

public final class StringIntPair {
    public final String who;
    public final int requestCode;

    public StringIntPair(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
