package unnamed;

public abstract class Defaults3 {
   /**
    * Shared default border; the first argument is taken as it stands.
    */
   public static final Border defaultConfig = new Border(210148896, false, BrushStyle.Outline);
}
