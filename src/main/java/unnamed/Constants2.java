package unnamed;

public final class Constants2 {
    public static volatile boolean foreground;
}
