/*
 * Lets Java code rethrow the failure held in a Kotlin Result value, if there is one.
 */
package unnamed;

public final class HttpKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
