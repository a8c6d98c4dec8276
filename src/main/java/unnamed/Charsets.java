package unnamed;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset CHARSET = kotlin.text.Charsets.UTF_8;
}
