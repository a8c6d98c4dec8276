package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeUtils {
    public static void applyKeyHash(int keyHash, Composer composer, Function2 setKeyHash, Composer applier, Function1 block) {
        NodeUtils.set(setKeyHash, composer, keyHash);
        NodeUtils.init(applier, block);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
