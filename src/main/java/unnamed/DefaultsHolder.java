/*
 * Keeps one shared DefaultsFactory, built from DefaultConfig.INSTANCE when the class loads.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultsFactory defaults = new DefaultsFactory(DefaultConfig.INSTANCE);
}
