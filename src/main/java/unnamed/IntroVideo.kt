/*
 * Shows the intro film in a 16:9 black rounded box and keeps a copy of it in the app cache. On
 * first composition, ready mirrors whether the cached file already exists. If it does not, a
 * launched effect downloads the file off the main thread and sets ready from the result. Only once
 * ready is true are the TextureView and the sound button composed. The mute flag and the current
 * MediaPlayer are state shared between that button and the surface listener.
 */
@file:JvmName("IntroVideo")

package unnamed

import android.media.MediaPlayer
import android.view.TextureView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.VolumeOff
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Where the site serves the intro film. */
private const val VIDEO_PATH = "/intro.mp4"

/**
 * The 25-second intro film: fetched once into the cache, then looping on a TextureView, muted until the
 * sound button is tapped. A file the player can't play is deleted, so it is fetched again next time.
 */
@Composable
fun draw(modifier: Modifier?) {
    val services = Routes.servicesKey.current as AppServices
    val context = LocalContext.current
    val file = remember { File(context.cacheDir, "intro.mp4") }
    // This is only the initial value: a file fetched later flips it through the effect below, and
    // a failed download leaves the box plain black.
    val ready = remember { mutableStateOf(file.exists()) }
    val muted = remember { mutableStateOf(true) }
    val player = remember { mutableStateOf<MediaPlayer?>(null) }
    // Keyed on the remembered file, so the download runs once each time this enters composition,
    // not on every recomposition.
    LaunchedEffect(file) {
        if (!file.exists()) ready.value = download(services.api.http, file)
    }
    // fillMaxWidth followed by aspectRatio sets the height from the width: a box 360 dp wide is
    // 202.5 dp tall.
    Box((modifier ?: Modifier).fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(16.dp)).background(Color.Black)) {
        if (ready.value) {
            AndroidView(
                factory = { TextureView(it).apply { surfaceTextureListener = VideoSurfaceListener(file, muted, player) } },
                modifier = Modifier.matchParentSize()
            )
            // Flips the shared flag and applies it at once when a player is held. With no player
            // yet, only the flag changes.
            IconButton(
                onClick = {
                    muted.value = !muted.value
                    val volume = if (muted.value) 0f else 1f
                    player.value?.setVolume(volume, volume)
                },
                modifier = Modifier.align(Alignment.BottomEnd)
            ) {
                Icon(
                    if (muted.value) Icons.AutoMirrored.Outlined.VolumeOff else Icons.AutoMirrored.Outlined.VolumeUp,
                    contentDescription = if (muted.value) "Sound on" else "Sound off",
                    tint = Color.White
                )
            }
        }
    }
}

/** Writes the film to a side file first, so a broken download never leaves a partial video behind. */
private suspend fun download(http: ApiClient, file: File): Boolean = withContext(Dispatchers.IO) {
    // The part file sits next to the target in the cache directory, so the final rename stays
    // within one directory.
    val part = File(file.parentFile, file.name + ".part")
    try {
        http.httpClient.newCall(Request.Builder().url(http.resolveUrl(VIDEO_PATH)).build()).execute().use { response ->
            val body = response.body
            // return@withContext ends the whole download with false before anything is written,
            // and use still closes the response.
            if (!response.isSuccessful || body == null) return@withContext false
            part.outputStream().use { body.byteStream().copyTo(it) }
        }
        // The rename's Boolean is the result, so a failed rename reports false even though the
        // part file is complete.
        part.renameTo(file)
    } catch (e: java.io.IOException) {
        // Any IOException, from the call, the copy or either stream, removes the partial file and
        // reports false.
        part.delete()
        false
    }
}
