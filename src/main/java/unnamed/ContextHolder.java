/*
 * Keeps one mutable value. get first creates the shared ObjectsUtil context if it is absent, then
 * returns the value under ObjectsUtil.LOCK when that context is set.
 */
package unnamed;

public final class ContextHolder {
    public Object value;

    public ContextHolder(Object initialValue) {
        this.value = initialValue;
    }

    public Object get() {
        if (ObjectsUtil.context == null) {
            ObjectsUtil.context = new ContextImpl();
        }

        synchronized(ObjectsUtil.LOCK){
            if (ObjectsUtil.context != null) {
                return this.value;
            }
        }

        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }
}
