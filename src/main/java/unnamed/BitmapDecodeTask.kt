/*
 * Runs one image decode while holding a permit from a DecodePermits object, with the permit
 * acquired before the work and released in a finally block. Which path runs depends on which
 * constructor built the task. The first constructor's path hands the work to a DecodeCall on
 * DecodeContexts.DEFAULT. The second constructor's path decodes an ImageDecoder.Source directly
 * and closes the given AutoCloseable afterwards. Both paths return a DecodeResult.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import kotlinx.coroutines.withContext

class BitmapDecodeTask {
    /**
     * The first constructor stores opOriginator as the closeable and cancelable as the dispatcher.
     * Its closeable is never closed by this class.
     */
    constructor(data: ImageData, dataScope: DecodeSettings, cancelable: DecodePermits, opOriginator: SourceOrigin) {
        this.kind = 0
        this.source = data
        this.scope = dataScope
        this.closeable = opOriginator
        this.dispatcher = cancelable
    }
    constructor(source: ImageDecoder.Source, closeable: AutoCloseable, scope: DecodeSettings, dispatcher: DecodePermits) {
        this.kind = 1
        this.source = source
        this.closeable = closeable
        this.scope = scope
        this.dispatcher = dispatcher
    }

    suspend fun decode(): Any {
        // kind is fixed by the constructor: 0 takes the DecodeCall path and 1 takes the
        // ImageDecoder path.
        return if (kind == 0) decodeSuspending() else decodeImage()
    }

    private suspend fun decodeSuspending(): Any {
        dispatcher.acquire()
        try {
            // The cast fails with ClassCastException if the call returns anything other than a
            // DecodeResult. The permit is still released in that case.
            return withContext(DecodeContexts.DEFAULT) { DecodeCall(3, this@BitmapDecodeTask).invoke() } as DecodeResult
        } finally {
            dispatcher.release()
        }
    }

    private suspend fun decodeImage(): Any {
        dispatcher.acquire()
        try {
            val cls = closeable as AutoCloseable?
            cls.use {
                val flags = DecodeFlags()
                val bitmap: Bitmap = ImageDecoder.decodeBitmap(source as ImageDecoder.Source, HeaderListener(this@BitmapDecodeTask, flags))
                // flags.sampled is read only after decodeBitmap returns, so it holds whatever
                // HeaderListener set while reading the header.
                return DecodeResult(BitmapImage(bitmap), flags.sampled)
            }
        } finally {
            dispatcher.release()
        }
    }

    val kind: Int
    val source: Any
    val scope: DecodeSettings
    val closeable: Any?
    val dispatcher: DecodePermits
}
