/*
 * Checks for an update and installs it in one background run, and turns a failed install into a
 * WorkManager retry.
 */
package com.valtano.app.update

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valtano.app.ValtanoApp
import kotlinx.coroutines.CancellationException
import unnamed.UpdateFailed
import unnamed.UpdateManager

/**
 * Downloads, verifies and installs the latest update in the background (queued by UpdateScheduler when automatic
 * updates are on and allowed); a failed check or install is retried on the next run.
 */
class UpdateNowWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val app = applicationContext as ValtanoApp
        return try {
            // A null check result ends the run as a success, so nothing is retried.
            val info = UpdateManager.checkForUpdates(app, app.getApi()) ?: return Result.success()
            UpdateManager.performUpdate(app, app.getApi(), info)
            // The outcome is read from UpdateManager.status after performUpdate returns; an
            // UpdateFailed status asks for a retry.
            if (UpdateManager.status.value is UpdateFailed) Result.retry() else Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
