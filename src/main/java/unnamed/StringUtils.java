package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static List chunked(int size, CharSequence text) {
        return StringsKt.chunked(text, size);
    }
}
