/*
 * Turns a navigation path or an https link into the ViewScope to show, and supplies page titles
 * and error text. resolveRoute normalizes its input to a route label, tests that label against
 * fixed routes in a set order, and falls back to a generic PageScope titled from routeTitles.
 * pageFor builds the same kind of PageScope straight from a route, and errorMessage picks a
 * message to display. servicesKey is a Compose composition local created once in the static
 * initializer.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.collections.MapsKt;

public abstract class Routes {
    /**
     * Fixed route-to-title table for pages without a dedicated scope, read by resolveRoute and
     * pageFor and filled once in the static block.
     */
    public static final Map routeTitles;
    public static final ProvidableCompositionLocal servicesKey;

    /**
     * Returns null for input that neither starts with '/' nor parses as an https URI whose host is
     * in baseHosts. From a link, only the raw path and raw query are kept, so any fragment is
     * dropped and a blank path becomes '/'. Checked exceptions, such as those declared by
     * URLDecoder, are rethrown unchecked.
     */
    public static final ViewScope resolveRoute(String path, Set baseHosts) {
        try {
            String route = path;
            if (!StringChecks.startsWith(path, "/", false)) {
                Object obj;
                try {
                    // A parse failure is boxed in a Kotlin Result.Failure and then turned into
                    // null, so a malformed link yields null instead of an exception.
                    obj = new URI(path);
                } catch (Throwable e) {
                    obj = new Failure(e);
                }
                if (obj instanceof Failure) {
                    obj = null;
                }
                URI uRI = (URI) obj;
                if (uRI == null || !ObjectsUtil.equal(uRI.getScheme(), "https") || !baseHosts.contains(uRI.getHost())) {
                    return null;
                }
                String string = uRI.getRawPath();
                if (string == null) {
                    string = "/";
                }
                if (StringUtils.isBlank(string)) {
                    string = "/";
                }
                String rawQuery = uRI.getRawQuery();
                if (rawQuery == null) {
                    rawQuery = "";
                } else {
                    rawQuery = "?".concat(rawQuery);
                }
                route = string + rawQuery;
            }
            // The label is the route with its query removed, then its fragment, then any trailing
            // slashes. For example, '/shop/?p=2#top' gives '/shop', and '///' trims to empty and
            // is reset to '/'.
            String routeLabel = StringUtils.trimEnd(StringUtils.substringBefore(StringUtils.substringBefore(route, '?'), '#'), (char) '/');
            if (routeLabel.length() == 0) {
                routeLabel = "/";
            }
            if (ObjectsUtil.equal(routeLabel, "/")) {
                return HomeScope.INSTANCE;
            }
            if (ObjectsUtil.equal(routeLabel, "/services")) {
                return ServicesScope.INSTANCE;
            }
            // Only a single segment after '/services/' counts. '/services/x' has two slashes and
            // yields a ServiceScope, while '/services/a/b' has three and falls through to the
            // generic page.
            if (StringChecks.startsWith(routeLabel, "/services/", false)) {
                int slashCount = 0;
                for (int i = 0; i < routeLabel.length(); i++) {
                    if (routeLabel.charAt(i) == '/') {
                        slashCount++;
                    }
                }
                if (slashCount == 2) {
                    return new ServiceScope(StringUtils.removePrefix(routeLabel, "/services/"));
                }
            }
            if (ObjectsUtil.equal(routeLabel, "/fpv-repair")) {
                return new ServiceScope("fpv-repair");
            }
            if (ObjectsUtil.equal(routeLabel, "/defense-uav")) {
                return DefenseScope.INSTANCE;
            }
            if (ObjectsUtil.equal(routeLabel, "/shop")) {
                return new ShopScope();
            }
            if (ObjectsUtil.equal(routeLabel, "/shop/cart")) {
                return CartScope.INSTANCE;
            }
            if (ObjectsUtil.equal(routeLabel, "/shop/checkout")) {
                return CheckoutScope.INSTANCE;
            }
            if (ObjectsUtil.equal(routeLabel, "/shop/myorders")) {
                return MyOrdersScope.INSTANCE;
            }
            if (ObjectsUtil.equal(routeLabel, "/forum") || ObjectsUtil.equal(routeLabel, "/forum/feed")) {
                return new ForumScope();
            }
            if (ObjectsUtil.equal(routeLabel, "/forum/marketplace")) {
                return new ForumScope(ForumSection.Marketplace);
            }
            // This exact match is tested before the '/forum/marketplace/' prefix below; otherwise
            // 'new' would be taken as a MarketplaceItemScope id.
            if (ObjectsUtil.equal(routeLabel, "/forum/marketplace/new")) {
                return new ForumScope(ForumSection.Sell);
            }
            if (StringChecks.startsWith(routeLabel, "/forum/marketplace/", false)) {
                return new MarketplaceItemScope(StringUtils.removePrefix(routeLabel, "/forum/marketplace/"));
            }
            if (ObjectsUtil.equal(routeLabel, "/forum/messages")) {
                return new ForumScope(ForumSection.Messages);
            }
            // This exact match is tested before the '/forum/messages/' prefix so that 'new' is not
            // passed to SendMessageEvent. The query is read from the full route because routeLabel
            // no longer contains it.
            if (ObjectsUtil.equal(routeLabel, "/forum/messages/new")) {
                int queryIndex = StringUtils.indexOf(route, '?', 0, 6);
                String sendTo = null;
                Iterator params = StringUtils.split(queryIndex == -1 ? "" : route.substring(queryIndex + 1, route.length()), new char[]{}, 6).iterator();
                // first query parameter with the matching name and a non-blank decoded value
                while (params.hasNext()) {
                    List nameValue = StringUtils.split((String) params.next(), new char[]{}, 2);
                    String name = (String) nameValue.get(0);
                    String second = (String) (1 < nameValue.size() ? nameValue.get(1) : "");
                    if (ObjectsUtil.equal(name, "")) {
                        String decoded = URLDecoder.decode(second, "UTF-8");
                        if (!StringUtils.isBlank(decoded)) {
                            sendTo = decoded;
                            break;
                        }
                    }
                }
                return new UserInfo(30, sendTo, null, null, null, null);
            }
            if (StringChecks.startsWith(routeLabel, "/forum/messages/", false)) {
                return new SendMessageEvent(StringUtils.removePrefix(routeLabel, "/forum/messages/"));
            }
            if (StringChecks.startsWith(routeLabel, "/forum/u/", false)) {
                // The user segment is URL-decoded, so '%20' and '+' both become a space. A
                // malformed escape throws IllegalArgumentException out of resolveRoute.
                String userName = URLDecoder.decode(StringUtils.removePrefix(routeLabel, "/forum/u/"), "UTF-8");
                return new UserScope(Objects.requireNonNull(userName));
            }
            if (ObjectsUtil.equal(routeLabel, "/forum/settings")) {
                return new ForumScope(ForumSection.Settings);
            }
            if (ObjectsUtil.equal(routeLabel, "/account")) {
                return AccountScope.INSTANCE;
            }
            if (ObjectsUtil.equal(routeLabel, "/wallet")) {
                return WalletScope.INSTANCE;
            }
            if (ObjectsUtil.equal(routeLabel, "/about")) {
                return AboutScope.INSTANCE;
            }
            if (ObjectsUtil.equal(routeLabel, "/contact")) {
                return ContactScope.INSTANCE;
            }
            if (ObjectsUtil.equal(routeLabel, "")) {
                return RootScope.INSTANCE;
            }
            if (ObjectsUtil.equal(routeLabel, "/notifications")) {
                return NotificationsScope.INSTANCE;
            }
            if (ObjectsUtil.equal(routeLabel, "/app-updates")) {
                return AppUpdatesScope.INSTANCE;
            }
            if (ObjectsUtil.equal(routeLabel, "/sign-in")) {
                return new SignInScope();
            }
            if (ObjectsUtil.equal(routeLabel, "/sign-up")) {
                return new SignUpScope(AccountScope.INSTANCE);
            }
            // The fallback title comes from routeTitles, else 'Admin panel' for any '/admin'
            // prefix, else the default site title. The PageScope keeps the full route, including
            // its query.
            String title = (String) routeTitles.get(routeLabel);
            if (title == null) {
                if (StringChecks.startsWith(routeLabel, "/admin", false)) {
                    title = "Admin panel";
                } else {
                    title = "Hoverdock";
                }
            }
            return new PageScope(route, title);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * An ApiException's non-null message is returned even when blank, while any other throwable
     * needs a non-blank message; otherwise relat is returned. So a blank ApiException message
     * gives that blank text, but a blank IOException message gives relat.
     */
    public static final String errorMessage(String relat, Throwable theError) {

        if (theError instanceof ApiException) {
            if (theError.getMessage() != null) {
                return theError.getMessage();
            }
        } else {
            if (theError.getMessage() != null) {
                String message;
                if (!StringUtils.isBlank((CharSequence) (message = theError.getMessage()))) {
                    return message;
                }
            }
        }

        return relat;

    }

    /**
     * The title is looked up by the route minus its query only, so trailing slashes and fragments
     * stay in the key. For example, '/terms?x' finds its title, but '/terms/' gets the default.
     */
    public static final PageScope pageFor(String route) {
        String restPath;
        restPath = StringUtils.substringBefore(route, '?');
        String title = (String) routeTitles.get(restPath);
        if (title == null) {
            title = "Hoverdock";
        }

        return new PageScope(route, title);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The pairs keep their listed order in the map. Because servicesKey is a static
        // composition local, changing its provided value recomposes the whole provided subtree,
        // not only the readers.
        Map map = MapsKt.mapOf(new Pair("/terms", "Terms & conditions"), new Pair("/privacy", "Privacy policy"), new Pair("/shipping-policy", "Shipping policy"), new Pair("/wrc-policies", "WRC policies"), new Pair("/account-deletion", "Account deletion policy"), new Pair("/downloads", "Downloads"), new Pair("/defense-uav/terms", "RATS/RADS/RDOS terms"), new Pair("/admin", "Admin panel"));
        routeTitles = map;
        servicesKey = CompositionLocalKt.staticCompositionLocalOf(new IndexedLambda(3));
    }
}
