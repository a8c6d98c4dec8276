/*
 * A single holder class whose int tag and untyped payload are set by whichever constructor built
 * it. The payload might be arc-spline segments, shared preferences, a preference store, a Parcel,
 * a Magnifier, a View, a call chain, a list of work constraint controllers, a connection pool or a
 * velocity tracker. Each instance method casts the payload to the one type it expects, so it works
 * only on an instance built with that kind of object; any other payload throws ClassCastException.
 * A static parser turns path-data strings into PathNode lists and borrows a handle's float[]
 * payload as a reusable number buffer. A synchronized getInstance keeps one lazily built
 * preference-backed instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Magnifier;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.animation.core.ArcSpline;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.compose.ui.graphics.vector.FastFloatParserKt;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.constraints.NetworkRequestConstraintController;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.constraints.trackers.Trackers;

import com.valtano.app.ValtanoApp;

import kotlin.ResultKt;
import kotlin.collections.EmptySet;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each callback interface method casts the payload to its own expected type, so only the methods
 * matching the constructor used are meaningful on a given instance.
 */
public class MagnifierHandle implements CredentialManagerCallback, ActivityResultCallback, ResultHandler, Callback3, Provider {
    /**
     * Lazily created by getInstance(Context) through the Context constructor, so its payload is
     * the preference store.
     */
    public static MagnifierHandle instance;
    /**
     * Set once per constructor; among the methods here, only toString reads it, to choose
     * angle-bracket formatting for tag 23.
     */
    public final int type;
    /**
     * Payload whose runtime class depends on the constructor; the path parser may replace a
     * float[] here with a larger copy.
     */
    public Object value;

    /**
     * Builds spline segments between consecutive key times: each points row lists coordinates as
     * x,y pairs, and each pair becomes one ArcSpline.Arc per segment.
     */
    public MagnifierHandle(int[] modes, float[] times, float[][] points) {
        this.type = 3;
        // One segment lies between each pair of neighbouring times, so times {0, 0.5, 1} gives two
        // segments and needs three points rows and two modes.
        int segmentCount = times.length - 1;
        ArcSpline.Arc[][] segments = new ArcSpline.Arc[segmentCount][];
        // arcMode carries over from segment to segment so that mode 3 can alternate; mode is what
        // the current segment uses, and an unlisted mode code reuses the previous segment's mode.
        int arcMode = 1;
        int mode = 1;
        int next;
        for (int index = 0; index < segmentCount; index = next) {
            // Mode 3 flips the arc direction relative to the last arc segment: starting from
            // arcMode 1, modes {3, 3, 3} give 2, 1, 2. Modes 1 and 2 reset the direction that a
            // later 3 flips from.
            switch (modes[index]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    arcMode = 1;
                    mode = arcMode;
                    break;
                case 2:
                    arcMode = 2;
                    mode = arcMode;
                    break;
                case 3:
                    if (arcMode != 1) {
                        arcMode = 1;
                    } else {
                        arcMode = 2;
                    }
                    mode = arcMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
            }
            float[] startPoints = points[index];
            // next is both the index of the end key and the loop's next index.
            next = index + 1;
            float[] endPoints = points[next];
            float startTime = times[index];
            float endTime = times[next];
            // One arc per coordinate pair, rounded up: four floats give two arcs.
            ArcSpline.Arc[] row = new ArcSpline.Arc[((startPoints.length / 2) + (startPoints.length % 2))];
            for (int column = 0; column < row.length; column++) {
                int offset = column * 2;
                // Each arc moves one (x, y) pair from the start row to the end row over
                // [startTime, endTime].
                row[column] = new ArcSpline.Arc(mode, startTime, endTime, startPoints[offset], startPoints[offset + 1], endPoints[offset], endPoints[offset + 1]);
            }
            segments[index] = row;
        }
        // Stored as Arc[segment][pair].
        this.value = segments;
    }

    /**
     * The class-level synchronized block uses the same monitor as the synchronized static method,
     * so it only re-enters that lock. Only the application context is passed on, so the singleton
     * holds no reference to an activity.
     */
    public static synchronized MagnifierHandle getInstance(Context context) {
        MagnifierHandle result;
        synchronized (MagnifierHandle.class) {
            context = context.getApplicationContext();
            if (instance == null) {
                instance = new MagnifierHandle(context);
            }
            result = instance;
        }
        return result;
    }

    /**
     * Parses a path-data string into PathNode commands. thisBuilder.value must be a float[] of
     * length at least one; it serves as the argument buffer and, once grown, stays grown for later
     * calls. For example, "M0 0L10 0z" yields MoveTo(0,0), LineTo(10,0) and Close.
     */
    public static ArrayList parsePathData(MagnifierHandle thisBuilder, String str) {
        ArrayList arrayList = new ArrayList<>();
        int length = str.length();
        int start;
        // Trims characters at or below space (code 32) from both ends, so the scan below never
        // starts or ends on whitespace.
        for (start = 0; start < length && Objects2.compare(str.charAt(start), 32) <= 0; start++) {}
        for (; length > start && Objects2.compare(str.charAt(length - 1), 32) <= 0; length--) {}
        int count = 0;
        while (start < length) {
            int pos;
            char command;
            // skip ahead to the next command letter ('e' belongs to a number)
            while (true) {
                pos = start + 1;
                command = str.charAt(start);
                // OR-ing with 0x20 folds ASCII capitals to lower case; the product is at most zero
                // exactly when the letter lies between 'a' (97) and 'z' (122), and 101 ('e') is
                // excluded.
                int lower = command | 0x20;
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // If no command letter remains before the end, the trailing characters are
                // dropped, and setting start to pos ends the outer loop.
                if (pos >= length) {
                    command = '\0';
                    break;
                }
                start = pos;
            }
            if (command != '\0') {
                int lower = command | 0x20;
                // Close commands take no arguments, so number reading is skipped for them.
                if (lower != 122) {
                    for (; pos < length && Objects2.compare(str.charAt(pos), 32) <= 0; pos++) {}
                    boolean isArc = lower == 97;
                    // The argument count starts again for each command letter.
                    count = 0;
                    float number;
                    do {
                        long packed;
                        // arc flags are single characters and may not be separated
                        if (isArc && 3 <= count && count < 5) {
                            packed = FastFloatParserKt.nextFloat(str, pos, Math.min(pos + 1, length));
                        } else {
                            packed = FastFloatParserKt.nextFloat(str, pos, length);
                        }
                        // The parser's result packs the index after the number into the high 32
                        // bits and the float's bits into the low 32; this code treats NaN as no
                        // number, which ends the argument loop.
                        pos = (int) (packed >>> 32);
                        number = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        if (!Float.isNaN(number)) {
                            float[] buffer = (float[]) thisBuilder.value;
                            int nextCount = count + 1;
                            buffer[count] = number;
                            // The buffer doubles once a store fills its last slot: with length 2,
                            // storing at index 1 makes nextCount 2, which copies into a new array
                            // of 4. That array replaces thisBuilder.value.
                            if (nextCount >= buffer.length) {
                                System.arraycopy(buffer, 0, thisBuilder.value = new float[nextCount * 2], 0, buffer.length);
                            }
                            count = nextCount;
                        }
                        // Spaces, control characters and commas between numbers are skipped.
                        for (; pos < length && (Objects2.compare(str.charAt(pos), 32) <= 0 || str.charAt(pos) == ','); pos++) {}
                    } while (pos < length && !Float.isNaN(number));
                }
                // Re-read after parsing because growth may have swapped the array.
                float[] args = (float[]) thisBuilder.value;
                // Used only by M and m, whose first pair is the move and whose later pairs, from
                // index 2, become line segments.
                int index = 2;
                switch (command) {
                    case 'A':
                        {
                            // Arguments are consumed in whole groups of seven, and a partial group
                            // is dropped: a count of 9 gives one ArcTo and leaves two numbers
                            // unused.
                            int last = count - 7;
                            for (int k = 0; k <= last; k += 7) {
                                // Any flag value other than zero counts as true.
                                arrayList.add(new PathNode.ArcTo(args[k], args[k + 1], args[k + 2], Float.compare(args[k + 3], 0.0f) != 0,
                                        Float.compare(args[k + 4], 0.0f) != 0, args[k + 5], args[k + 6]));
                            }
                            break;
                        }
                    case 'C':
                        {
                            int last = count - 6;
                            for (int k = 0; k <= last; k += 6) {
                                arrayList.add(new PathNode.CurveTo(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]));
                            }
                            break;
                        }
                    case 'H':
                        {
                            int last = count - 1;
                            for (int k = 0; k <= last; k++) {
                                arrayList.add(new PathNode.HorizontalTo(args[k]));
                            }
                            break;
                        }
                    case 'L':
                        {
                            int last = count - 2;
                            for (int k = 0; k <= last; k += 2) {
                                arrayList.add(new PathNode.LineTo(args[k], args[k + 1]));
                            }
                            break;
                        }
                    case 'M':
                        {
                            // Extra pairs after a move become lines: "M1 2 3 4" gives MoveTo(1,2)
                            // and then LineTo(3,4). A move with fewer than two numbers adds
                            // nothing.
                            int last = count - 2;
                            if (last >= 0) {
                                arrayList.add(new PathNode.MoveTo(args[0], args[1]));
                                for (; index <= last; index += 2) {
                                    arrayList.add(new PathNode.LineTo(args[index], args[index + 1]));
                                }
                            }
                            break;
                        }
                    case 'Q':
                        {
                            int last = count - 4;
                            for (int k = 0; k <= last; k += 4) {
                                arrayList.add(new PathNode.QuadTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                            }
                            break;
                        }
                    case 'S':
                        {
                            int last = count - 4;
                            for (int k = 0; k <= last; k += 4) {
                                arrayList.add(new PathNode.ReflectiveCurveTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                            }
                            break;
                        }
                    case 'T':
                        {
                            int last = count - 2;
                            for (int k = 0; k <= last; k += 2) {
                                arrayList.add(new PathNode.ReflectiveQuadTo(args[k], args[k + 1]));
                            }
                            break;
                        }
                    case 'V':
                        {
                            int last = count - 1;
                            for (int k = 0; k <= last; k++) {
                                arrayList.add(new PathNode.VerticalTo(args[k]));
                            }
                            break;
                        }
                    case 'Z':
                    case 'z':
                        {
                            arrayList.add(PathNode.Close.INSTANCE);
                            break;
                        }
                    case 'a':
                        {
                            int last = count - 7;
                            for (int k = 0; k <= last; k += 7) {
                                arrayList.add(new PathNode.RelativeArcTo(args[k], args[k + 1], args[k + 2], Float.compare(args[k + 3], 0.0f) != 0,
                                        Float.compare(args[k + 4], 0.0f) != 0, args[k + 5], args[k + 6]));
                            }
                            break;
                        }
                    case 'c':
                        {
                            int last = count - 6;
                            for (int k = 0; k <= last; k += 6) {
                                arrayList.add(new PathNode.RelativeCurveTo(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]));
                            }
                            break;
                        }
                    case 'h':
                        {
                            int last = count - 1;
                            for (int k = 0; k <= last; k++) {
                                arrayList.add(new PathNode.RelativeHorizontalTo(args[k]));
                            }
                            break;
                        }
                    case 'l':
                        {
                            int last = count - 2;
                            for (int k = 0; k <= last; k += 2) {
                                arrayList.add(new PathNode.RelativeLineTo(args[k], args[k + 1]));
                            }
                            break;
                        }
                    case 'm':
                        {
                            int last = count - 2;
                            // Works like M, but produces relative move and line nodes.
                            if (last >= 0) {
                                arrayList.add(new PathNode.RelativeMoveTo(args[0], args[1]));
                                for (; index <= last; index += 2) {
                                    arrayList.add(new PathNode.RelativeLineTo(args[index], args[index + 1]));
                                }
                            }
                            break;
                        }
                    case 'q':
                        {
                            int last = count - 4;
                            for (int k = 0; k <= last; k += 4) {
                                arrayList.add(new PathNode.RelativeQuadTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                            }
                            break;
                        }
                    case 's':
                        {
                            int last = count - 4;
                            for (int k = 0; k <= last; k += 4) {
                                arrayList.add(new PathNode.RelativeReflectiveCurveTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                            }
                            break;
                        }
                    case 't':
                        {
                            int last = count - 2;
                            for (int k = 0; k <= last; k += 2) {
                                arrayList.add(new PathNode.RelativeReflectiveQuadTo(args[k], args[k + 1]));
                            }
                            break;
                        }
                    case 'v':
                        {
                            int last = count - 1;
                            for (int k = 0; k <= last; k++) {
                                arrayList.add(new PathNode.RelativeVerticalTo(args[k]));
                            }
                            break;
                        }
                    default:
                        // Every ASCII letter except 'e' counts as a command above, so a letter
                        // without a case here, such as 'b', raises this exception.
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
                // Scanning resumes where argument parsing stopped.
                start = pos;
            } else {
                start = pos;
            }
        }
        return arrayList;
    }

    /**
     * This method and the preference accessors below need a SharedPreferences payload; apply()
     * updates memory at once and writes to disk asynchronously.
     */
    public void setLastSyncedDeviceUser(String user) {
        ((SharedPreferences) this.value).edit().putString("last_synced_device_user", user).apply();
    }

    public void setPendingProfileEdit(String edit) {
        ((SharedPreferences) this.value).edit().putString("pending_profile_edit", edit).apply();
    }

    public void setPendingReadAllAt(String readAllAt) {
        ((SharedPreferences) this.value).edit().putString("pending_read_all_at", readAllAt).apply();
    }

    public void setPendingReadNotificationIds(Set set) {
        ((SharedPreferences) this.value).edit().putStringSet("pending_read_notification_ids", set).apply();
    }

    /**
     * A null view makes this a no-op. A text-editor view, or one in edit mode, takes focus itself;
     * otherwise the currently focused view in the same hierarchy is used, with the content root as
     * the fallback. Work is posted only when that view's window has focus, so it runs later on the
     * UI thread.
     */
    public void requestViewFocus() {
        View view = (View) this.value;
        if (view != null) {
            View focused;
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                focused = view;
            } else {
                focused = view.getRootView().findFocus();
            }
            if (focused == null) {
                focused = view.getRootView().findViewById(android.R.id.content);
            }
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(new ViewRunnable(11, focused));
            }
        }
    }

    /**
     * Shifts the state's transform by (dx, dy).
     */
    public void moveBy(float dx, float dy) {
        ((ViewState) this.value).getTransform().translate(dx, dy);
    }

    /**
     * sourceCenter packs x as float bits in its high 32 bits and y in its low 32.
     */
    public void showMagnifier(long sourceCenter, long magnifierCenter) {
        ((Magnifier) this.value).show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)));
    }

    /**
     * Locks this handle's monitor and also the store's own lock, so the clear is serialized with
     * other code that holds that lock; the finally block releases it even if clearing throws.
     */
    public synchronized void clearPreferences() {
        PreferenceStore store = (PreferenceStore) this.value;
        ReentrantLock reentrantLock = store.lock;
        reentrantLock.lock();
        try {
            store.preferences.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Tries connection plans from the call chain until one is ready or connects. TLS is attempted
     * only when TCP yields neither a follow-up plan nor a failure. A follow-up plan goes to the
     * front of the deferred plans, so it is tried next. The first IOException is kept and later
     * ones are added as suppressed, then all are thrown together once hasNext(null) reports no
     * more plans.
     */
    @Override
    public Result3 executeCall() {
        try {
            IOException iOException = null;
            while (!((CallChain) this.value).call.canceled) {
                try {
                    RealResponse realResponse = ((CallChain) this.value).next();
                    if (!realResponse.isReady()) {
                        ResponseResult resultResponse = realResponse.connectTcp();
                        if (resultResponse.nextPlan == null && resultResponse.throwable == null) {
                            resultResponse = realResponse.connectTls();
                        }
                        RealResponse nextResponse = resultResponse.nextPlan;
                        Throwable failure = resultResponse.throwable;
                        if (failure != null) {
                            // An IOException thrown here is caught below and counts as one failed
                            // plan; any other throwable reaches the outer catch.
                            throw failure;
                        }
                        if (nextResponse != null) {
                            ((CallChain) this.value).deferredPlans.addFirst(nextResponse);
                            continue;
                        }
                    }
                    return realResponse.handleSuccess();
                } catch (IOException e) {
                    if (iOException == null) {
                        iOException = e;
                    } else {
                        iOException.addSuppressed(e);
                    }
                    if (!((CallChain) this.value).hasNext(null)) {
                        throw iOException;
                    }
                }
            }
            // sneakyThrow always throws, so the return that follows only satisfies the compiler.
            sneakyThrow(new IOException("Canceled"));
            return null;
        } catch (Throwable thrown) {
            // Rethrows every failure unchanged, checked ones included, even though the method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public CallChain getCall() {
        return (CallChain) this.value;
    }

    /**
     * Resumes the waiting coroutine with a failure result, but only while it is still active,
     * because a continuation that has completed or been cancelled must not be resumed again.
     */
    @Override
    public void onError(Object obj) {
        GetCredentialException event = (GetCredentialException) obj;
        // Dereferences the argument, so a null one fails here at once.
        event.getClass();
        CancellableContinuation host = (CancellableContinuation) this.value;
        if (host.isActive()) {
            host.resumeWith(ResultKt.createFailure(event));
        }
    }

    /**
     * Picks the colour in three steps: the interaction source's colour, then the style's colour,
     * then the value of ColorLocal. Any value other than 16 counts as set and is returned.
     */
    @Override
    public long getTextColor() {
        InvalidatingNode node = (InvalidatingNode) this.value;
        long d = node.interactionSource.getColor();
        if (d != 16L) {
            return d;
        }
        Style style = Style.of(MapBuilders.currentValueOf(node, StyleLocal.KEY));
        if (style != null) {
            long color = style.color;
            if (color != 16L) {
                return color;
            }
        }
        return ((ColorMath) MapBuilders.currentValueOf(node, ColorLocal.KEY)).value;
    }

    /**
     * Pending launches are taken oldest first, so each result pairs with the earliest recorded
     * (who, requestCode). With nothing pending, the result is logged and dropped; if that fragment
     * can no longer be found, it is logged and not delivered.
     */
    @Override
    public void onActivityResult(Object obj) {
        ActivityResult requestFragment = (ActivityResult) obj;
        FragmentManagerState fragmentManagerViewModel = (FragmentManagerState) this.value;
        StringIntPair pollFirst = (StringIntPair) fragmentManagerViewModel.launchedFragments.pollFirst();
        if (pollFirst == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = pollFirst.who;
        int requestCode = pollFirst.requestCode;
        Fragment fragment = fragmentManagerViewModel.fragmentStore.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
        } else {
            fragment.onActivityResult(requestCode, requestFragment.getResultCode(), requestFragment.getData());
        }
    }

    public void onAttachFragment(int i, Fragment2 node, String key, Bundle bundle) {
    }

    /**
     * velocity packs the x and y limits, and both must be above zero; a NaN limit fails the check
     * too, because it is negated.
     */
    public long getMaximumFlingVelocity(long velocity) {
        VelocityTracker tracker = (VelocityTracker) this.value;
        tracker.getClass();
        if (!(Velocity.getX(velocity) > 0.0f) || !(Velocity.getY(velocity) > 0.0f)) {
            Errors.illegalState("maximumVelocity should be a positive value. You specified=" + Velocity.describe(velocity));
        }
        return Velocity.calculate(tracker, velocity);
    }

    /**
     * Returns the stored Offset whatever the index.
     */
    @Override
    public Point get(int i) {
        return (Offset) this.value;
    }

    public Fragment2 getFragment(int i) {
        return null;
    }

    /**
     * Reads one long; if its low six bits (mask 0x3f) are 16 or more they are increased by one,
     * and otherwise the value is returned unchanged. Low bits 20 become 21, while low bits 5 stay
     * 5.
     */
    public long readPackedLong() {
        int tag = ColorMath.tag;
        long packed = ((Parcel) this.value).readLong();
        long lowBits = 0x3fL & packed;
        return lowBits < 16L ? packed : (packed & ~0x3fL) | (lowBits + 1L);
    }

    /**
     * A marker byte of 1 or 2 chooses the unit (1 or 2 shifted left by 32); any other byte gives
     * Unspecified, and no float is read in that case. Byte 2 followed by 1.5 yields
     * FlowCollector.of(1.5, 2L << 32).
     */
    public long readSpacing() {
        Parcel parcel = (Parcel) this.value;
        byte readByte = parcel.readByte();
        long unit = readByte == (byte) 1 ? 4294967296L : readByte == (byte) 2 ? 8589934592L : 0L;
        if (Equality.isSame(unit, 0L)) {
            return Unspecified.VALUE;
        }
        return FlowCollector.of(parcel.readFloat(), unit);
    }

    public Fragment2 getFragmentAt(int i) {
        return null;
    }

    /**
     * The first call stores a random UUID and later calls return that same string; because apply()
     * updates memory at once, an immediate second call already sees it.
     */
    public String getOrCreateDeviceId() {
        String string = ((SharedPreferences) this.value).getString("device_id", null);
        if (string == null) {
            string = UUID.randomUUID().toString();
            ((SharedPreferences) this.value).edit().putString("device_id", string).apply();
            string.getClass();
        }
        return string;
    }

    public String getPendingProfileEdit() {
        return ((SharedPreferences) this.value).getString("pending_profile_edit", null);
    }

    public Set getPendingReadNotificationIds() {
        // A missing key yields the empty set; the returned set should not be modified, as the
        // platform requires for getStringSet results.
        Set stringSet = ((SharedPreferences) this.value).getStringSet("pending_read_notification_ids", EmptySet.INSTANCE);
        return stringSet == null ? EmptySet.INSTANCE : stringSet;
    }

    /**
     * Splits the stored comma-separated string and drops blank entries, so an empty or missing
     * value gives an empty list.
     */
    public ArrayList getShownNotificationIds() {
        String string = ((SharedPreferences) this.value).getString("shown_notification_ids", "");
        string.getClass();
        Iterable parts = StringUtils2.split(string, new char[]{','}, 6);
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : parts) {
            if (!StringUtils2.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Resumes the waiting coroutine with the response only while it is still active.
     */
    @Override
    public void onResult(Object obj) {
        GetCredentialResponse result2 = (GetCredentialResponse) obj;
        result2.getClass();
        CancellableContinuation host = (CancellableContinuation) this.value;
        if (host.isActive()) {
            host.resumeWith(result2);
        }
    }

    /**
     * Packs the width into the high 32 bits and the height into the low 32; the mask stops a
     * negative height from filling the high half. A 100 by 50 magnifier gives (100L << 32) | 50.
     */
    public long getMagnifierSize() {
        Magnifier magnifier = (Magnifier) this.value;
        return (((long) magnifier.getWidth()) << 32) | (((long) magnifier.getHeight()) & 0xffffffffL);
    }

    /**
     * A null view makes this a no-op; "input_method" is the platform's input method service name.
     */
    public void hideKeyboard() {
        View view = (View) this.value;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shrinks the size by the insets on each side and then shifts the origin by (left, top). A 100
     * by 80 size with left 10, top 5, right 20 and bottom 15 becomes 70 by 60, translated by (10,
     * 5).
     */
    public void setSizeFromBounds(float left, float top, float right, float bottom) {
        ViewState state = (ViewState) this.value;
        Canvas transform = state.getTransform();
        float width = Float.intBitsToFloat((int) (state.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (state.getSize() & 0xffffffffL)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(width);
        long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
        // The negated comparisons also catch NaN, not just negative sizes.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0f)
                || !(Float.intBitsToFloat((int) (size & 0xffffffffL)) >= 0.0f)) {
            Errors.illegalArgument("Width and height must be greater than or equal to zero");
        }
        state.setSize(size);
        transform.translate(left, top);
    }

    public void resetSelection() {
        ((SelectionHost) this.value).manager.reset();
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 23:
                // For tag 23 the string payload is shown between angle brackets, so "x" prints as
                // "<x>".
                return StringUtils2.appendWithChar(new StringBuilder("<"), (String) this.value, '>');
            default:
                return super.toString();
        }
    }

    /**
     * Tag 5 builds an OkHttp connection pool that keeps up to five idle connections for five
     * minutes. Tag 20 gives an empty insertion-ordered set and tag 27 a velocity tracker. Any
     * other tag gives a Default that receives this handle, with type already set.
     */
    public MagnifierHandle(int type) {
        this.type = type;
        switch (type) {
            case 5:
                TimeUnit.MINUTES.getClass();
                TaskRunner timer = TaskRunner.INSTANCE;
                timer.getClass();
                this.value = new RealConnectionPool(timer, 5, 5L, TimeUnit.MINUTES);
                return;
            case 20:
                this.value = new LinkedHashSet<>();
                return;
            case 27:
                this.value = new VelocityTracker();
                return;
            default:
                this.value = new Default(this);
                return;
        }
    }

    public boolean onCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Moves to the pivot, scales and moves back, so the pivot stays fixed: with pivot (10, 20) and
     * factor 2, the point (10, 20) maps to itself. Swapping the order would move the pivot.
     */
    public void scaleAbout(float factor, long pivot) {
        Canvas transform = ((ViewState) this.value).getTransform();
        int xBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(xBits);
        int yBits = (int) (pivot & 0xffffffffL);
        transform.translate(pivotX, Float.intBitsToFloat(yBits));
        transform.scale(factor, factor);
        transform.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

    /**
     * Applies a skew of (x, y) around the pivot, using the same translate, act and translate-back
     * order as scaleAbout.
     */
    public void translateAbout(float x, float y, long pivot) {
        Canvas transform = ((ViewState) this.value).getTransform();
        int xBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(xBits);
        int yBits = (int) (pivot & 0xffffffffL);
        transform.translate(pivotX, Float.intBitsToFloat(yBits));
        transform.skew(x, y);
        transform.translate(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
    }

    public SharedPreferences getPreferences() {
        return (SharedPreferences) this.value;
    }

    public String getCachedUser() {
        return ((SharedPreferences) this.value).getString("cached_user", null);
    }

    public void setCachedUser(String user) {
        ((SharedPreferences) this.value).edit().putString("cached_user", user).apply();
    }

    public void setLastDeviceSyncAt(long timestamp) {
        ((SharedPreferences) this.value).edit().putLong("last_device_sync_at", timestamp).apply();
    }

    public void setLastSyncedDeviceSnapshot(String snapshot) {
        ((SharedPreferences) this.value).edit().putString("last_synced_device_snapshot", snapshot).apply();
    }

    /**
     * Reads through the shared preference store. If an account id is stored under the default key,
     * the options saved under a key built from that id are read and checked to see whether they
     * parse as JSON.
     */
    public MagnifierHandle(Context context) {
        this.type = 0;
        this.value = PreferenceStore.getInstance(context);
        ((PreferenceStore) this.value).loadSavedAccount();
        String d = ((PreferenceStore) this.value).read("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(d)) {
            d = ((PreferenceStore) this.value).read(PreferenceStore.buildKey("googleSignInOptions", d));
            if (d != null) {
                try {
                    new JSONObject(d);
                } catch (JSONException e) {
                    // malformed stored options are ignored
                }
            }
        }
    }

    public MagnifierHandle(AdapterDelegate delegate) {
        type = 10;
        value = new Adapter(delegate);
    }

    /**
     * Watches battery charging, battery not low and storage not low, and appends a network
     * controller built on the connectivity service; the list keeps that order.
     */
    public MagnifierHandle(Trackers trackers) {
        this.type = 28;
        trackers.getClass();
        String tag = Logger.tagWithPrefix("WorkConstraintsTracker");
        ArrayList list = CoroutineUtils.listOf(new ConstraintController[]{new BatteryChargingController(trackers.getBatteryChargingTracker()), new BatteryNotLowController(trackers.getBatteryNotLowTracker()), new StorageNotLowController(trackers.getStorageNotLowTracker())});
        Context context = trackers.getContext();
        context.getClass();
        Object systemService = context.getSystemService("connectivity");
        systemService.getClass();
        ConnectivityManager manager = (ConnectivityManager) systemService;
        list.add(new NetworkRequestConstraintController(manager, 1000L));
        this.value = list;
    }

    /**
     * Mode 0 opens a preferences file private to the app.
     */
    public MagnifierHandle(ValtanoApp valtanoApp) {
        this.type = 18;
        this.value = valtanoApp.getSharedPreferences("rc_prefs", 0);
    }

    public MagnifierHandle(WorkDatabase workDatabase) {
        this.type = 13;
        workDatabase.getClass();
        this.value = workDatabase;
    }

    /**
     * The caller must give a tag that matches the object, because the methods choose their cast by
     * the object.
     */
    public MagnifierHandle(int type, Object object) {
        this.type = type;
        this.value = object;
    }

    /**
     * Decodes the Base64 text with default flags into a Parcel and rewinds it to position 0, so
     * readPackedLong and readSpacing consume values in order from the start.
     */
    public MagnifierHandle(String str) {
        type = 7;
        Parcel obtain = Parcel.obtain();
        value = obtain;
        byte[] bytes = Base64.decode(str, 0);
        obtain.unmarshall(bytes, 0, bytes.length);
        obtain.setDataPosition(0);
    }

    public MagnifierHandle(float f, float f2) {
        this.type = 26;
        this.value = new Offset(f, f2, 0.01f);
    }

    /**
     * The flag is not stored, and the payload stays null.
     */
    public MagnifierHandle(int type, boolean flag) {
        this.type = type;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as an unchecked exception, and the cast is erased, so any
        // throwable passes through without a throws clause.
        throw (T) thrown;
    }

    /**
     * Returns the raw payload, whatever its type.
     */
    public Object getData() {
        return this.value;
    }
}
