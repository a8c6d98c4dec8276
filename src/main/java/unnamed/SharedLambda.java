/*
 * A Comparator chosen by id. Id 10 orders Pairs by their second element in natural String order;
 * any other id throws when compared.
 */
package unnamed;

import java.util.Comparator;

import kotlin.Pair;

public final class SharedLambda implements Comparator {
    public final int id;

    public SharedLambda(int id) {
        this.id = id;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.id) {
            case 10:
                return ((String) ((Pair) a).getSecond()).compareTo((String) ((Pair) b).getSecond());
            default:
                // The error surfaces only at the first comparison, not at construction.
                throw new IllegalStateException("Unknown comparator id " + this.id);
        }
    }
}
