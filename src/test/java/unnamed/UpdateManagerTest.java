/*
 * Checks the refusals of UpdateManager's private verifyDownload by feeding it a ten-byte file that
 * is not an APK. Each case changes one input, either the expected size or the digest, so that a
 * single check fails. The last case passes every earlier check and is refused only as an invalid
 * APK.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the version code and the expected size vary; every other field is fixed.
     */
    private static UpdateInfo info(long versionCode, long size) {
        return new UpdateInfo("1", versionCode, "1.1", "com.valtano.app", null, "", size, "valtano.apk", "", false, "", "/api/android/download");
    }

    private static String sha256(File file) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file.toPath()));
        // Signum 1 keeps the number non-negative. %064x pads it to 64 lower-case hex digits, so a
        // digest that starts with zero bytes keeps them.
        return String.format("%064x", new BigInteger(1, digest));
    }

    /** Runs UpdateManager.verifyDownload and returns the message it fails with. */
    private String rejection(File apk, String digest, UpdateInfo info) throws Exception {
        // verifyDownload is a Kotlin suspend function, so the reflected signature ends with a
        // Continuation. runBlocking supplies that continuation below.
        Method verify = UpdateManager.class.getDeclaredMethod("verifyDownload", Context.class, File.class, String.class, UpdateInfo.class, Continuation.class);
        verify.setAccessible(true);
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                try {
                    return verify.invoke(UpdateManager.INSTANCE, app, apk, digest, info, continuation);
                } catch (InvocationTargetException e) {
                    // Unwrapping the reflection wrapper lets the original exception's message
                    // reach the catch below.
                    throw (RuntimeException) e.getCause();
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        // null means verifyDownload returned without throwing.
        return null;
    }

    @Test
    public void rejectsIncompleteOrUnchecksummedOrAlteredFiles() throws Exception {
        File file = new File(app.getFilesDir(), "valtano-11.apk");
        Files.write(file.toPath(), "not an apk".getBytes());
        String digest = sha256(file);
        assertEquals("The downloaded update is incomplete.", rejection(file, digest, info(11, file.length() + 1)));
        assertEquals("The download server didn't provide an update checksum.", rejection(file, "", info(11, file.length())));
        // The correct digest in upper case counts as no checksum at all, so only lower-case hex is
        // accepted.
        assertEquals("The download server didn't provide an update checksum.", rejection(file, digest.toUpperCase(), info(11, file.length())));
        // Every occurrence of the first hex digit becomes a, or b if it already was a. This gives
        // a well-formed but wrong digest.
        assertEquals("The downloaded update failed integrity verification.", rejection(file, digest.replace(digest.charAt(0), digest.charAt(0) == 'a' ? 'b' : 'a'), info(11, file.length())));
        assertEquals("The downloaded file is not a valid APK.", rejection(file, digest, info(11, file.length())));
    }
}
