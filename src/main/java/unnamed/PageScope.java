/*
 * Immutable view scope pairing a route string with a page title.
 */
package unnamed;

public final class PageScope implements ViewScope {
    public final String route;
    public final String title;

    public PageScope(String route, String title) {
        this.route = route;
        this.title = title;
    }
}
