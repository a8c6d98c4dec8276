/*
 * Wraps one ImportLoader.load call as a Callable, so an executor can run it. The mode field
 * decides how param is handed over. Mode 0 casts it to a SourceItem and passes it as a one-element
 * unmodifiable list. Any other mode passes param as an ArrayList and turns any Throwable from the
 * load into a LoadResult with code -3.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {

    public CallableTask(String name, Context context, Object param, int options, int type) {
        this.mode = type;
        this.context = context;
        this.name = name;
        this.param = param;
        this.options = options;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (mode) {
            case 0:
                // A null param passes the cast but fails requireNonNull with a
                // NullPointerException. A param of another type throws ClassCastException. Mode 0
                // catches neither.
                Object[] objArr = {(SourceItem) param};
                ArrayList arrayList = new ArrayList(1);
                Object obj = objArr[0];
                Objects.requireNonNull(obj);
                arrayList.add(obj);
                return ImportLoader.load(name, context, Collections.unmodifiableList(arrayList), options);
            default:
                try {
                    return ImportLoader.load(name, context, (ArrayList) param, options);
                } catch (Throwable th) {
                    return new LoadResult(-3);
                }
        }
    }

    public final String name;
    public final Context context;
    public final Object param;
    public final int options;
    public final int mode;
}
