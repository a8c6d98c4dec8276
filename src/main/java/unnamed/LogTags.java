/*
 * Holds one log tag: the simple class name of TaggedComponent, read when the class loads.
 */
package unnamed;

public final class LogTags {
  public static final String TAG;
  public static final LogTags INSTANCE = new LogTags();

  static {
    TAG = TaggedComponent.class.getSimpleName();
  }
}
