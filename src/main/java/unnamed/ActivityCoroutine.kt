package unnamed

import android.app.Activity

class ActivityCoroutine(
    val activity: Activity, val id: String, val password: String, val variant: Int
) {
    suspend fun run(): Unit {
        // Every variant value offers the same credentials to the system password store.
        when (variant) {
            0 -> storeCredentials(activity, id, password)
            else -> storeCredentials(activity, id, password)
        }
    }
}
