/*
 * Decides whether an HTTP response carries a body, and passes the cookies in a response's headers
 * to a cookie store. Both static methods work only on their arguments and keep no state between
 * calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public abstract class HttpResponseUtil {

    static {
        ByteSequence empty = ByteSequence.EMPTY;
        ByteSequences.encodeUtf8("\"\\");
        ByteSequences.encodeUtf8("\t ,=");
    }

    /**
     * HEAD requests always give false. For codes 100–199, 204 and 304, it returns false only when
     * contentLength gives -1 and Transfer-Encoding is not "chunked" (case-insensitive). Every
     * other response gives true. Example: a 204 with no length and no Transfer-Encoding gives
     * false, the same 204 with chunked gives true, and a 200 gives true.
     */
    public static final boolean _promisesBody(HttpResponse response) {
        if (!Objects2.areEqual(response.request.method, "HEAD")) {
            int i = response.code;
            if ((i >= 100 && i < 200 || i == 204 || i == 304) && ResponseUtils.contentLength(response) == -1L) {
                String transferEncoding = response.headers.get("Transfer-Encoding");
                if (!"chunked".equalsIgnoreCase(transferEncoding)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final void receiveHeaders(CookieStore cookieStore, RequestUrl url, HeaderList headers) {
        // With CookieStore.NONE, no headers are read and the store is never called.
        if (cookieStore != CookieStore.NONE) {
            Pattern pattern = CookieEntry.PATTERN;
            int size = headers.size();
            List cookies = null;
            int i = 0;
            List setCookieValues = null;
            // Header names match case-insensitively and values keep header order. The list is only
            // allocated once a Set-Cookie header appears.
            for (int i1 = 0; i1 < size; i1++) {
                if ("Set-Cookie".equalsIgnoreCase(headers.name(i1))) {
                    if (setCookieValues == null) {
                        setCookieValues = new ArrayList<>(2);
                    }
                    setCookieValues.add(headers.value(i1));
                }
            }
            List headerValues;
            if (setCookieValues != null) {
                headerValues = Collections.unmodifiableList(setCookieValues);
            } else {
                headerValues = null;
            }
            List result = EmptyList.INSTANCE;
            if (headerValues == null) {
                headerValues = result;
            }
            int size1 = headerValues.size();
            List parsed = null;
            for (; i < size1; i++) {
                // Values that CookieParser.parse turns into null are dropped, so one bad header
                // does not block the others.
                CookieEntry cookie = CookieParser.parse(url, (String) headerValues.get(i));
                if (cookie != null) {
                    if (parsed == null) {
                        parsed = new ArrayList<>();
                    }
                    parsed.add(cookie);
                }
            }
            if (parsed != null) {
                cookies = Collections.unmodifiableList(parsed);
            }
            if (cookies != null) {
                result = cookies;
            }
            // The store is only called when at least one cookie parsed.
            if (!result.isEmpty()) {
                cookieStore.saveFromResponse(url, result);
            }
        }
    }
}
