/*
 * Fetches an update APK through the app's OkHttp client and shows messages to the user.
 * downloadFile streams the body into a side file and reports progress after each read. It then
 * moves the side file onto the target, so the target only receives a download that was read to its
 * end. The checksum it returns is left for the caller to compare. showMessage can be called from
 * any thread.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import java.io.File
import java.io.IOException
import okhttp3.Request

/** The package installer's session results come back to the app as this broadcast. */
object UpdateInstallReceiver {
    const val ACTION_INSTALL_UPDATE = "com.valtano.app.action.INSTALL_UPDATE"
}

/** The response header the download server puts the APK's SHA-256 (lowercase hex) in. */
const val UPDATE_CHECKSUM_HEADER = "X-Checksum-SHA256"

/**
 * Downloads [url] into [target] (through a `.part` file, renamed once complete), reporting
 * (downloaded, total) to [progress]; total is -1 when the server sends no length. Returns the
 * checksum the server sent, or "" when it sent none.
 */
fun downloadFile(client: ApiClient, url: String, target: File, progress: (Long, Long) -> Unit): String {
    target.parentFile?.mkdirs()
    val partial = File(target.path + ".part")
    val request = Request.Builder().url(url).get().build()
    // use closes the response on every path, including the throws below.
    client.httpClient.newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw IOException("The update download failed (HTTP ${response.code}).")
        }
        // A header that holds only spaces also ends up as an empty result.
        val checksum = response.header(UPDATE_CHECKSUM_HEADER)?.trim().orEmpty()
        val body = response.body ?: throw IOException("The update download was empty.")
        val total = body.contentLength()
        var downloaded = 0L
        body.byteStream().use { input ->
            partial.outputStream().use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE * 8)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    downloaded += read
                    // Runs on the calling thread once per chunk. Reads can return fewer bytes than
                    // the buffer holds, so the step size varies, and with no length every call
                    // passes -1 as the total.
                    progress(downloaded, total)
                }
            }
        }
        // Removes any earlier file at the target so it can't block the rename.
        target.delete()
        if (!partial.renameTo(target)) {
            partial.delete()
            throw IOException("The update could not be saved.")
        }
        return checksum
    }
}

/** Shows [message] as a toast on the main thread. */
fun showMessage(context: Context, message: String) {
    // Posting to the main looper lets background download code call this.
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
    }
}
