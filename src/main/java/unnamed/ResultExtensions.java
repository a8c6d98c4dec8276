/*
 * Returns the exception held in a kotlin.Result failure box, and null for any other object,
 * including success values.
 */
package unnamed;

import kotlin.Result;

public final class ResultExtensions {
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Result.Failure) {
            return ((Result.Failure) result).exception;
        }
        return null;
    }
}
