/*
 * A Disposable that also receives onRefresh calls.
 */
package unnamed;

public interface Refreshable extends Disposable {

    void onRefresh();
}
