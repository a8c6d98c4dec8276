/*
 * Wraps one value of any type. ready reads Constants2.foreground fresh on every access.
 */
package unnamed

/** A boxed result value. [ready] tells whether the app is in the foreground, where live updates run. */
class ResultBox(@JvmField val value: Any?) {
    companion object {
        @JvmStatic
        val ready: Boolean
            get() = Constants2.foreground
    }
}
