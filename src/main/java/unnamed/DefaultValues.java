/*
 * Shared default constants: an unset NaN size, a callback pair, and a packed size used to seed an
 * AnimationSpec.
 */
package unnamed;

public abstract class DefaultValues {
   public static final Size UNSET_SIZE = new Size(Float.NaN, Float.NaN);
   public static final CallbackPair DEFAULT_SPECS = new CallbackPair(new CallbackHandler(27), new CallbackHandler(28));
   public static final long DEFAULT_PACKED_SIZE;
   public static final AnimationSpec DEFAULT_SIZE_STATE;

   static {
      // two 0.01 floats packed into one long
      float value = 0.01F;
      // The high 32 bits hold the first float's bits and the low 32 the second's; the mask stops
      // sign extension of the low int.
      DEFAULT_PACKED_SIZE = (long)Float.floatToRawIntBits(value) << 32 | Float.floatToRawIntBits(value) & 4294967295L;
      DEFAULT_SIZE_STATE = new AnimationSpec(3, new Duration(DEFAULT_PACKED_SIZE));
   }
}
