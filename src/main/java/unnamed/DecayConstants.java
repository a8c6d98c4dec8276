/*
 * Holds one float, ln(0.78) / ln(0.9), computed once at class load.
 */
package unnamed;

public abstract class DecayConstants {
   public static final float decayRate;

   static {
      decayRate = (float)(Math.log(0.78D) / Math.log(0.9D));
   }
}
