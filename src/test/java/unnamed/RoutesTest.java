/*
 * Tests Routes.resolveRoute, which maps an in-app path or an https URL on an allowed host to a
 * screen scope object, or to null when refused. Unknown paths become PageScope pages with titles.
 * Also covers Routes.pageFor titles and the errorMessage fallback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class RoutesTest {
    /**
     * The hosts allowed for full URLs, given as a raw Set as resolveRoute takes it.
     */
    private static final Set HOSTS = new HashSet(List.of("skymarket.example", "www.skymarket.example"));

    private static ViewScope resolve(String path) {
        return Routes.resolveRoute(path, HOSTS);
    }

    @Test
    public void pathsAndAppUrlsMatchWithoutQueryFragmentOrTrailingSlash() {
        // Query, fragment and trailing slash are stripped before matching, and a bare host or "/"
        // means home.
        assertSame(HomeScope.INSTANCE, resolve("/#top"));
        assertSame(HomeScope.INSTANCE, resolve("https://skymarket.example"));
        assertSame(CartScope.INSTANCE, resolve("https://www.skymarket.example/shop/cart/?step=1#items"));
        assertSame(AboutScope.INSTANCE, resolve("/about/"));
        assertTrue(resolve("/shop?category=frames") instanceof ShopScope);
        // Sign-up carries Account as the screen to show next.
        assertSame(AccountScope.INSTANCE, ((SignUpScope) resolve("/sign-up")).next);
    }

    @Test
    public void otherHostsPlainHttpAndBadLinksAreRefused() {
        // Plain http, other hosts, paths without a leading slash and URLs with a space are all
        // refused.
        assertNull(resolve("http://skymarket.example/shop"));
        assertNull(resolve("https://elsewhere.example/shop"));
        assertNull(resolve("shop"));
        assertNull(resolve("https://skymarket.example/a b"));
    }

    @Test
    public void serviceSlugOnlyOneLevelDeep() {
        // A service slug is taken only one level deep, and a single top-level segment can also be
        // a service slug. A deeper path falls back to a page with the default title.
        assertEquals("mapping", ((ServiceScope) resolve("/services/mapping/")).slug);
        assertEquals("fpv-repair", ((ServiceScope) resolve("/fpv-repair")).slug);
        PageScope deeper = (PageScope) resolve("/services/mapping/quote");
        assertEquals("/services/mapping/quote", deeper.route);
        assertEquals("Hoverdock", deeper.title);
    }

    @Test
    public void forumRoutes() {
        assertEquals(ForumSection.Feed, ((ForumScope) resolve("/forum/feed")).section);
        assertEquals(ForumSection.Sell, ((ForumScope) resolve("/forum/marketplace/new")).section);
        assertEquals("dji-frame", ((MarketplaceItemScope) resolve("/forum/marketplace/dji-frame")).slug);
        // A new-message path resolves to UserInfo, a thread path to SendMessageEvent with its id,
        // and a user path's username is percent-decoded.
        assertTrue(resolve("/forum/messages/new?to=pilot") instanceof UserInfo);
        assertEquals("t42", ((SendMessageEvent) resolve("/forum/messages/t42")).threadId);
        assertEquals("jane doe", ((UserScope) resolve("/forum/u/jane%20doe")).username);
    }

    @Test
    public void unknownPathsOpenAsPagesWithTitles() {
        PageScope terms = (PageScope) resolve("/terms?ref=app");
        // The page keeps its query in the route, but the title is matched without it.
        assertEquals("/terms?ref=app", terms.route);
        assertEquals("Terms & conditions", terms.title);
        // resolveRoute titles admin paths, while pageFor alone gives the default title for the
        // same path.
        assertEquals("Admin panel", ((PageScope) resolve("/admin/users")).title);
        assertEquals("Hoverdock", ((PageScope) resolve("/careers")).title);
        assertEquals("Privacy policy", Routes.pageFor("/privacy?x=1").title);
        assertEquals("Hoverdock", Routes.pageFor("/admin/users").title);
    }

    @Test
    public void errorMessageFallsBackOnMissingOrBlankText() {
        // The exception's message is used unless it is missing or blank.
        assertEquals("boom", Routes.errorMessage("Couldn't save.", new RuntimeException("boom")));
        assertEquals("Couldn't save.", Routes.errorMessage("Couldn't save.", new RuntimeException(" ")));
        assertEquals("Couldn't save.", Routes.errorMessage("Couldn't save.", new RuntimeException()));
    }
}
