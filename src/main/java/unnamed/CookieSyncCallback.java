package unnamed;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Copies the unexpired cookies for a set of hosts from the client's cookie store
 * into the Android {@link CookieManager}, then flushes and loads the given URL in
 * the provided {@link WebView}.
 */
public final class CookieSyncCallback implements ValueCallback {

    public final Set hosts;
    public final CookieManager cookieManager;
    public final ApiClient cacheOwner;
    public final String url;
    public final WebView webView;

    public CookieSyncCallback(Set hosts, CookieManager cookieManager, WebView webView, String url, ApiClient cacheOwner) {
        this.hosts = hosts;
        this.cookieManager = cookieManager;
        this.webView = webView;
        this.url = url;
        this.cacheOwner = cacheOwner;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        Boolean loadResource = (Boolean)obj;

        for (String element : (Set<String>) hosts) {
            // Throws NullPointerException for a null host before any cookie work is done.
            element.getClass();

            SessionCookieJar store = cacheOwner.cookieStore;
            ArrayList list;
            synchronized (store) {
                // Expiry is checked against one timestamp taken per host, and a cookie whose
                // expiresAt equals that time is dropped.
                long now = System.currentTimeMillis();
                Iterable values = (Iterable) ((LinkedHashMap) store.cookies).values();
                ArrayList live = new ArrayList<>();

                for (Object elt : values) {
                    if (((StoredCookie) elt).expiresAt > now) {
                        live.add(elt);
                    }
                }

                list = new ArrayList<>(ListUtils.collectionSize(live));
                int size = live.size();
                for (int i = 0; i < size; i++) {
                    // The same live cookies are converted once per host. For example, hosts
                    // {a.com, b.com} with 3 live cookies lead to 6 setCookie calls.
                    list.add(SessionCookieJar.toCookie((StoredCookie) live.get(i), element).toString());
                }
            }

            int size = list.size();
            for (int i = 0; i < size; i++) {
                String cookie = (String) list.get(i);
                this.cookieManager.setCookie("https://".concat(element), cookie);
            }
        }
        this.cookieManager.flush();
        this.webView.loadUrl(this.url);
    }
}
