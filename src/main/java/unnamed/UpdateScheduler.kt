/*
 * Gathers unrelated helpers in one class, with kind choosing the behaviour of accept and toString.
 * accept sends a one-way binder call to an SMS retriever service, carrying a result callback tied
 * to the given task source. processPendingItems filters items and then relies on
 * scheduleUpdateWork, which fetches the latest update info and either posts an update notification
 * or enqueues unique background work. The companion object adds standalone utilities: packing four
 * 15-bit values into a Long and reading them back, binding a work record to a prepared statement,
 * and a per-view InsetsHolder cache remembered in a composer.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Parcel
import android.view.View
import com.valtano.app.update.UpdateNowWorker
import java.util.LinkedHashSet
import org.json.JSONObject

class UpdateScheduler : ServiceCall, CreationKey, TaskHandler {
    @JvmField
    val kind: Int

    constructor() {
        // The no-argument constructor fixes kind at 13, which falls to the default branches of
        // both accept and toString.
        kind = 13
    }

    constructor(owner: OwnerRef, kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun accept(o: Any?, o1: Any?) {
        val client = o as SmsClient
        val source = o1 as TaskSource
        when (kind) {
            // Kind 17 sends transaction code 1 with only the callback in the parcel. Every other
            // kind sends code 2 and writes a null string ahead of the callback, so the field order
            // must match what the service reads.
            17 -> {
                val service = client.p() as SmsRetrieverService
                val callback = SmsResultCallback(source, 1)
                val parcel = Parcel.obtain()
                // The interface token is written first, as binder parcels require, so that the
                // receiving side can check the parcel is meant for that interface.
                parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
                parcel.writeStrongBinder(callback)
                service.transactOneway(parcel, 1)
            }

            else -> {
                val service = client.p() as SmsRetrieverService
                val callback = SmsResultCallback(source, 0)
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
                parcel.writeString(null)
                parcel.writeStrongBinder(callback)
                service.transactOneway(parcel, 2)
            }
        }
    }

    suspend fun processPendingItems(
        context: Context, repository: Repository, settings: Settings, itemsToBePending: List<TrackedItem>
    ) {
        // Only items that JsonUtils.isPendingItem accepts are handled; an empty selection returns
        // before any update lookup.
        val itemsShouldBePending =
            itemsToBePending.filter { JsonUtils.isPendingItem(it) }
        if (itemsShouldBePending.isEmpty()) return
        val updateInfo: UpdateInfo? = scheduleUpdateWork(context, repository, settings)
        // Items are notified one by one only when no update info was found; when update info
        // exists, no item notification is posted.
        if (updateInfo == null) {
            itemsShouldBePending.forEach { ItemNotifier.notifyItem(context, it) }
        }
    }

    suspend fun scheduleUpdateWork(
        context: Context, repository: Repository, settings: Settings
    ): UpdateInfo? {
        // without update info there is nothing to schedule
        val updateInfo: UpdateInfo = UpdateChecker.instance.fetchLatest(context, repository) ?: return null
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // A missing ConnectivityManager counts as metered, so the wifi-only setting then rules out
        // the automatic path.
        val IS_MOBILE_DATA_ENABLED = connectivityManager?.run { isActiveNetworkMetered } ?: true
        val autoUpdate = (settings.prefs as SharedPreferences).getBoolean("auto_update", true)

        // Because && binds tighter than ||, the notification path is taken when auto update is
        // off, installs cannot be requested, or wifi-only is set on a metered network. Example:
        // with auto update on, installs allowed, wifi-only on and a metered network, the code
        // still only notifies.
        if (!autoUpdate || !context.packageManager.canRequestPackageInstalls() || (settings.prefs as SharedPreferences).getBoolean(
                "update_wifi_only", false
            ) && IS_MOBILE_DATA_ENABLED
        ) {
            AppUtils.notifyUpdate(context, updateInfo)

        } else {
            val builder: RequestBuilder = OneTimeRequestBuilder(UpdateNowWorker::class.java)
            val triggers = LinkedHashSet<Any?>()
            val networkRequest = NetworkRequestHolder(null)
            val constraints = WorkConstraints(
                networkRequest, NetworkKind.CONNECTED, false, false, false, false, -1L, -1L,
                CollectionUtils.toSet(triggers)
            )
            val request: OneTimeRequest =
                (builder.setConstraints(constraints) as OneTimeRequestBuilder).build() as OneTimeRequest
            WorkScheduler.getInstance(context).enqueueUniqueWork("valtano-update-now", ExistingPolicy.KEEP, request)

        }
        // Returned on both paths, so a non-null result tells processPendingItems that update info
        // was found, whichever action was taken.
        return updateInfo
    }

    override fun toString(): String {
        return when (kind) {
            7 -> {
                // Kinds 7 and 8 print a key label made of the hash code in hexadecimal and the
                // short name of Application or String; other kinds use the default toString.
                val s = hashCode().toString(16)
                "CreationExtras.Key@" + s + "<" + ClassRefs.of(Application::class.java).shortName() + ">"
            }

            8 -> {
                val s = hashCode().toString(16)
                "CreationExtras.Key@" + s + "<" + ClassRefs.of(String::class.java).shortName() + ">"
            }

            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: UpdateScheduler? = null

        @JvmStatic
        fun systemInsets(type: Int, name: String): TypedInsets {
            return TypedInsets(type, name)
        }

        @JvmStatic
        fun unpackComponent(packed: Long, index: Int): Int {
            // Reverses pack by shifting the chosen 15-bit slot down and masking it; for example,
            // index 2 shifts by 30. The marker bit is never returned, because the mask drops it.
            return (packed shr (index * 15)).toInt() and 0x7fff
        }

        @JvmStatic
        fun valueInsets(type: Int, name: String): ValueInsets {
            return ValueInsets(InsetsValues(0, 0, 0, 0), name)
        }

        @JvmStatic
        fun bindWorkRecord(statement: BindStatement, o: Any?) {
            val record = o as WorkRecord
            val id = record.id
            // bindText takes the index before the value, while bindLong and bindBlob take the
            // value before the index, so any new column must follow the argument order of the call
            // it uses.
            statement.bindText(1, id)
            statement.bindLong(WorkConverters.stateToInt(record.state).toLong(), 2)
            statement.bindText(3, record.workerClassName)
            statement.bindText(4, record.inputMergerClassName)
            statement.bindBlob(DataBytes.toByteArray(record.input), 5)
            statement.bindBlob(DataBytes.toByteArray(record.output), 6)
            statement.bindLong(record.initialDelay.toLong(), 7)
            statement.bindLong(record.intervalDuration.toLong(), 8)
            statement.bindLong(record.flexDuration.toLong(), 9)
            statement.bindLong(record.runAttemptCount.toLong(), 10)
            // Ordinals 0 and 1 map to themselves. Any other ordinal goes to Failures.noWhenBranch,
            // and the method returns before binding parameter 11 onward.
            val backoffCode: Int = when (record.backoffPolicy.ordinal) {
                0 -> 0
                1 -> 1
                else -> {
                    Failures.noWhenBranch()
                    return
                }
            }
            statement.bindLong(backoffCode.toLong(), 11)
            statement.bindLong(record.backoffDelayDuration.toLong(), 12)
            statement.bindLong(record.lastEnqueueTime.toLong(), 13)
            statement.bindLong(record.minimumRetentionDuration.toLong(), 14)
            statement.bindLong(record.scheduleRequestedAt.toLong(), 15)
            statement.bindLong(if (record.expedited) 1L else 0L, 16)
            val quotaCode: Int = when (record.outOfQuotaPolicy.ordinal) {
                0 -> 0
                1 -> 1
                else -> {
                    Failures.noWhenBranch()
                    return
                }
            }
            statement.bindLong(quotaCode.toLong(), 17)
            statement.bindLong(record.periodCount.toLong(), 18)
            statement.bindLong(record.generation.toLong(), 19)
            statement.bindLong(record.nextScheduleTimeOverride.toLong(), 20)
            statement.bindLong(record.nextScheduleTimeOverrideGeneration.toLong(), 21)
            statement.bindLong(record.stopReason.toLong(), 22)
            val traceTag: String? = record.traceTag
            if (traceTag == null) {
                statement.bindNull(23)
            } else {
                statement.bindText(23, traceTag)
            }
            val interruptionBackoff: Boolean? = record.interruptionBackoff
            // Kept as three states: true binds 1, false binds 0, and null binds NULL.
            val interruptionCode: Int? = if (interruptionBackoff != null) {
                if (interruptionBackoff) 1 else 0
            } else {
                null
            }
            if (interruptionCode == null) {
                statement.bindNull(24)
            } else {
                statement.bindLong(interruptionCode.toLong(), 24)
            }
            val constraints = record.constraints
            statement.bindLong(WorkConverters.networkTypeToInt(constraints.requiredNetworkType).toLong(), 25)
            statement.bindBlob(WorkConverters.networkRequestToBytes(constraints.networkRequest), 26)
            statement.bindLong(if (constraints.requiresCharging) 1L else 0L, 27)
            statement.bindLong(if (constraints.requiresDeviceIdle) 1L else 0L, 28)
            statement.bindLong(if (constraints.requiresBatteryNotLow) 1L else 0L, 29)
            statement.bindLong(if (constraints.requiresStorageNotLow) 1L else 0L, 30)
            statement.bindLong(constraints.contentTriggerUpdateDelay.toLong(), 31)
            statement.bindLong(constraints.contentTriggerMaxDelay.toLong(), 32)
            statement.bindBlob(WorkConverters.triggersToBytes(constraints.contentUriTriggers), 33)
            // the id is bound a second time for the WHERE clause
            statement.bindText(34, id)
        }

        @JvmStatic
        fun currentHolder(composer: UiComposer): InsetsHolder {
            val view = composer.consume(UiLocals.localView) as View
            val holder = getOrCreate(view)
            // Because or does not short-circuit, composer.changed is called for both holder and
            // view on every run.
            val changed = composer.changed(holder) or composer.changed(view)
            var remembered = composer.rememberedValue()
            // The disposal callback is rebuilt only when holder or view changed or nothing was
            // remembered yet; otherwise the remembered one is reused.
            if (changed || remembered === ComposeSlots.empty) {
                remembered = IndexedLambda(13, holder, view)
                composer.updateRememberedValue(remembered)
            }
            Effects.disposableEffect(holder, remembered as SingleArgFunction, composer)
            return holder
        }

        @JvmStatic
        fun parseProfile(json: JSONObject): UserProfile {
            return UserProfile.fromJson(json)
        }

        @JvmStatic
        fun getOrCreate(view: View): InsetsHolder {
            val holders = InsetsHolder.holders
            val holder: InsetsHolder
            // Lookup and insert happen under one lock on the shared map, so callers that go
            // through here for the same view get the same holder.
            synchronized(holders) {
                var o: Any? = holders[view]
                if (o == null) {
                    o = InsetsHolder(view)
                    holders[view] = o
                }
                holder = o as InsetsHolder
            }
            return holder
        }

        // packs four 15-bit values; the top bit marks the value as set
        @JvmStatic
        fun pack(first: Int, second: Int, third: Int, fourth: Int): Long {
            // Example: pack(1, 2, 3, 4) gives 1 + 2·2^15 + 3·2^30 + 4·2^45 with the sign bit set.
            // Inputs above 0x7fff keep only their low 15 bits, so unpackComponent returns them
            // truncated.
            return ((second and 0x7fff).toLong() shl 15) or (first and 0x7fff).toLong() or
                    ((third and 0x7fff).toLong() shl 30) or ((fourth and 0x7fff).toLong() shl 45) or
                    Long.MIN_VALUE
        }

        @JvmStatic
        fun toCharSequence(o: Any): CharSequence {
            if (o is CharSequence) {
                return o
            }
            return o.toString()
        }
    }
}
