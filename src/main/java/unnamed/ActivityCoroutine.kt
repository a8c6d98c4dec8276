package unnamed

import android.app.Activity

class ActivityCoroutine(
    val activity: Activity, val sideLabel: String, val sidePriceText: String, val variant: Int
) {
    suspend fun run(): Unit {
        // Every variant value starts checkout with the same arguments.
        when (variant) {
            0 -> startPayment(activity, sideLabel, sidePriceText)
            else -> startPayment(activity, sideLabel, sidePriceText)
        }
    }
}
