/*
 * Computes a fade alpha for a given time in two phases.
 */
package unnamed;

public final class FadeAnimator {
   public int firstDuration;
   public int secondDuration;
   public float startValue;
   public float endValue;
   public long startTime;
   public long secondStartTime;
   public long lastTime;
   public float targetAlpha;
   public int stepCount;

   public final float alphaAt(long time) {
      if (time < this.startTime) {
         return 0.0F;
      } else {
         long threshold = this.lastTime;
         // Before lastTime, or when lastTime is negative, alpha rises from 0 to 0.5 over
         // firstDuration. From lastTime on, it runs from 1 - targetAlpha to 1 over stepCount. For
         // example, with targetAlpha 0.5 and halfway through stepCount, the result is 0.5 * 0.5 +
         // 0.5 = 0.75.
         return threshold >= 0L && time >= threshold ? this.targetAlpha * MathUtils.clamp((float)(time - threshold) / (float)this.stepCount, 0.0F, 1.0F) + (1.0F - this.targetAlpha) : 0.5F * MathUtils.clamp((float)(time - this.startTime) / (float)this.firstDuration, 0.0F, 1.0F);
      }
   }
}
