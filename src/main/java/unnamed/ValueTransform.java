/*
 * Contract for turning a value into another, alone or with a TransformContext.
 */
package unnamed;

public interface ValueTransform {
    Object transform(Object value);

    Object transformWith(TransformContext transformer, Object value);
}
