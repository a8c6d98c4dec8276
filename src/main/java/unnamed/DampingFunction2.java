/*
 * Damps a step of size velocity against a limit and returns the offset reduced by the computed
 * amount.
 */
package unnamed;

public final class DampingFunction2 implements DampingFunction {

    @Override
    public float damp(float offset, float velocity, float limit) {
        float candidate = offset + velocity;
        float distance = Math.abs(candidate - offset);
        float result = 0.3f * limit - 0.0f * distance;
        // For example, limit 10 and velocity 8 give distance 8 and result 3. Since 10-3=7 is less
        // than 8, result becomes 2 and the method returns offset-2.
        if (distance <= limit && limit - result < distance) {
            result = limit - distance;
        }
        return offset - result;
    }
}
