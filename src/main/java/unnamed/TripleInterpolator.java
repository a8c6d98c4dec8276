/*
 * Blends three vectors in two steps: computeKey derives a long from them, then blendAt combines
 * the three at that key.
 */
package unnamed;

public interface TripleInterpolator {
    long computeKey(Vec3 vec3, Vec3 vec32, Vec3 vec33);

    default Vec3 interpolate(Vec3 vec3, Vec3 vec32, Vec3 vec33) {
        return blendAt(computeKey(vec3, vec32, vec33), vec3, vec32, vec33);
    }

    boolean isValid();

    Vec3 blendAt(long key, Vec3 first, Vec3 second, Vec3 third);

    Vec3 blendFromKey(long key, Vec3 first, Vec3 second, Vec3 third);
}
