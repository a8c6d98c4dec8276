package unnamed;

/**
 * Enum-style constant built only from a name and an ordinal.
 */
public final class LabelledEnum extends StackFreeCancellation {
   public LabelledEnum(String name, int ordinal) {
      super(name, ordinal);
   }
}
