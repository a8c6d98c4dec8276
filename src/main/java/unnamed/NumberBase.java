/*
 * Empty abstract base class; subclasses inherit no fields or behavior from it.
 */
package unnamed;

public abstract class NumberBase {
}
