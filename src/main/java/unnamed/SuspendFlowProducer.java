/*
 * Runs one of nine unrelated suspendable jobs chosen by stage: shrinking a picked photo to JPEG
 * bytes, swapping a tracked job, running blocking or coroutine work to completion, styling the
 * system bars, building a conversation preview, collecting app version details, and two WebView
 * updates. invoke builds a fresh instance through create for the given scope and continuation,
 * then runs it through resume with Unit. resume reads arg1 and arg2, whose meaning depends on the
 * stage. Each stage returns or throws within that one resume call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.valtano.app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The stage is fixed at construction and selects the branch in create, invoke and resume. arg1 and
 * arg2 stay writable because create stores the scope into one of them after construction for
 * stages 1, 2, 5 and 6.
 */
public final class SuspendFlowProducer extends SuspendStageLambda implements Function2<Object, Object, Object> {
        /**
         * arg1 holds the scope for stages 1, 2 and 5 and the first captured value for the other
         * stages. arg2 holds the scope for stage 6 and the second captured value otherwise.
         */
        public Object arg1;
        public Object arg2;
        public final int stage;

        public SuspendFlowProducer(Object obj, Object obj2, Continuation continuation, int stage) {
            super(2, continuation);
            this.stage = stage;
            this.arg1 = obj;
            this.arg2 = obj2;
        }

        /**
         * Builds a new instance for the same stage carrying this one's captured values, so each
         * invoke runs on fresh state. For stages 1, 2 and 5, obj (the scope invoke passes) goes
         * into arg1; for stage 6 it goes into arg2.
         */
        @Override
        public final Continuation create(Continuation continuation, Object obj) {
            switch (this.stage) {
                case 0:
                    return new SuspendFlowProducer((Context) this.arg1, (Uri) this.arg2, continuation, 0);
                case 1: {
                    SuspendFlowProducer producer = new SuspendFlowProducer((SuspendSnapshot) this.arg2, continuation, 1);
                    producer.arg1 = obj;
                    return producer;
                }
                case 2: {
                    SuspendFlowProducer producer = new SuspendFlowProducer((BlockingAction) this.arg2, continuation, 2);
                    producer.arg1 = obj;
                    return producer;
                }
                case 3:
                    return new SuspendFlowProducer((AppServices) this.arg1, (MainActivity) this.arg2, continuation, 3);
                case 4:
                    return new SuspendFlowProducer((MessageThread) this.arg1, (ArticleData) this.arg2, continuation, 4);
                case 5: {
                    SuspendFlowProducer producer = new SuspendFlowProducer((Function2) this.arg2, continuation, 5);
                    producer.arg1 = obj;
                    return producer;
                }
                case 6: {
                    SuspendFlowProducer producer = new SuspendFlowProducer((Context) this.arg1, continuation);
                    producer.arg2 = obj;
                    return producer;
                }
                case 7:
                    return new SuspendFlowProducer((AppServices) this.arg1, (MutableState) this.arg2, continuation, 7);
                default:
                    return new SuspendFlowProducer((String) this.arg1, (MutableState) this.arg2, continuation, 8);
            }
        }

        /**
         * Stages 3, 7 and 8 drop resume's result and return Unit. The others return it: photo
         * bytes, a boolean, the action's result, preview text, the block's value or an
         * AppVersionInfo.
         */
        @Override
        public final Object invoke(Object obj, Object obj2) {
            int i = this.stage;
            Unit unit = Unit.INSTANCE;
            CoroutineScope scope = (CoroutineScope) obj;
            Continuation continuation = (Continuation) obj2;
            switch (i) {
                case 0:
                    return ((SuspendFlowProducer) create(continuation, scope)).resume(unit);
                case 1:
                    return ((SuspendFlowProducer) create(continuation, scope)).resume(unit);
                case 2:
                    return ((SuspendFlowProducer) create(continuation, scope)).resume(unit);
                case 3:
                    ((SuspendFlowProducer) create(continuation, scope)).resume(unit);
                    return unit;
                case 4:
                    return ((SuspendFlowProducer) create(continuation, scope)).resume(unit);
                case 5:
                    return ((SuspendFlowProducer) create(continuation, scope)).resume(unit);
                case 6:
                    return ((SuspendFlowProducer) create(continuation, scope)).resume(unit);
                case 7:
                    ((SuspendFlowProducer) create(continuation, scope)).resume(unit);
                    return unit;
                default:
                    ((SuspendFlowProducer) create(continuation, scope)).resume(unit);
                    return unit;
            }
        }

        /**
         * Every stage calls HttpKt.throwOnFailure on obj before doing its work. The outer catch
         * rethrows any throwable, checked ones included, through sneakyThrow without wrapping.
         */
        @Override
        public final Object resume(Object obj) {
            try {
                switch (this.stage) {
                    case 0: {
                        HttpKt.throwOnFailure(obj);
                        // Stage 0 opens the Uri twice. The first pass, with inJustDecodeBounds,
                        // only fills outWidth and outHeight; the second decodes pixels with the
                        // chosen inSampleSize.
                        ContentResolver contentResolver = ((Context) this.arg1).getContentResolver();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        Uri uri = (Uri) this.arg2;
                        InputStream openInputStream = contentResolver.openInputStream(uri);
                        if (openInputStream != null) {
                            try {
                                BitmapFactory.decodeStream(openInputStream, null, options);
                            } catch (Throwable th) {
                                // On failure the stream is closed through closeFinally with the
                                // original throwable and then rethrown; on success it is closed
                                // directly.
                                ResultHelper.closeFinally(openInputStream, th);
                                throw th;
                            }
                            openInputStream.close();
                        }
                        // largest power-of-two sample size that keeps the longer side at 1600 px or more
                        int i = 1;
                        while (true) {
                            int max = Math.max(options.outWidth, options.outHeight);
                            int doubled = i * 2;
                            // Example: for 6000 × 4000, doubling to 2 gives 3000, so i becomes 2.
                            // Doubling to 4 gives 1500, below 1600, so the loop stops at 2.
                            if (max / doubled < 1600) {
                                break;
                            }
                            i = doubled;
                        }
                        InputStream openInputStream2 = contentResolver.openInputStream(uri);
                        if (openInputStream2 != null) {
                            Bitmap bitmap;
                            try {
                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                options2.inSampleSize = i;
                                bitmap = BitmapFactory.decodeStream(openInputStream2, null, options2);
                            } catch (Throwable th) {
                                ResultHelper.closeFinally(openInputStream2, th);
                                throw th;
                            }
                            openInputStream2.close();
                            if (bitmap != null) {
                                // Any remaining excess is removed by scaling both sides by 1600
                                // over the longer side, keeping the aspect ratio. The 3000 × 2000
                                // decode from the example becomes 1600 × 1066, while bitmaps
                                // already within 1600 keep their size.
                                float max2 = 1600.0f / Math.max(bitmap.getWidth(), bitmap.getHeight());
                                if (max2 < 1.0f) {
                                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * max2), (int) (bitmap.getHeight() * max2), true);
                                }
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                byte[] byteArray;
                                try {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
                                    byteArray = byteArrayOutputStream.toByteArray();
                                } catch (Throwable th) {
                                    ResultHelper.closeFinally(byteArrayOutputStream, th);
                                    throw th;
                                }
                                byteArrayOutputStream.close();
                                return byteArray;
                            }
                        }
                        // Reached when the second openInputStream returns null or decoding yields
                        // no bitmap.
                        throw new ApiException(400, "That photo couldn't be read.");
                    }
                    case 1: {
                        HttpKt.throwOnFailure(obj);
                        CoroutineScope coroutineScope = (CoroutineScope) this.arg1;
                        SuspendSnapshot suspendSnapshot = (SuspendSnapshot) this.arg2;
                        // Stage 1 takes the previous Job out of jobRef before launching, and hands
                        // it to CursorBlinkBody instead of leaving it in the reference.
                        Job previousJob = (Job) suspendSnapshot.jobRef.getAndSet(null);
                        AtomicReference atomicReference = suspendSnapshot.jobRef;
                        Job job = Objects2.launchDefault(coroutineScope, null, null, (Function2) new CursorBlinkBody(previousJob, suspendSnapshot), 3);
                        boolean z = false;
                        while (true) {
                            // Returns true when the new job lands in the empty reference. If the
                            // compare-and-set fails but the reference reads null, it tries again.
                            // If another job is already stored, it returns false and leaves that
                            // job in place.
                            if (atomicReference.compareAndSet(null, job)) {
                                z = true;
                            } else if (atomicReference.get() == null) {
                                continue;
                            }
                            return z;
                        }
                    }
                    case 2: {
                        HttpKt.throwOnFailure(obj);
                        CoroutineContext j = ((CoroutineScope) this.arg1).getCoroutineContext();
                        BlockingAction action = (BlockingAction) this.arg2;
                        try {
                            // keeps the InterruptedException handler valid for the compiler
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // Stage 2 passes blockingCoroutine to JobUtils.invokeOnCompletion for
                            // the Job of the scope's context, and keeps the returned value in
                            // cancelHandle.
                            BlockingCoroutine blockingCoroutine = new BlockingCoroutine();
                            blockingCoroutine.cancelHandle = JobUtils.invokeOnCompletion(JobUtils.jobOf(j), true, blockingCoroutine);
                            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = BlockingCoroutine.STATE;
                            while (true) {
                                // State 0 is confirmed with a compare-and-set and re-read if it
                                // changed. States 2 and 3 go straight to the action; any other
                                // value goes to BlockingCoroutine.invalidState.
                                int i2 = atomicIntegerFieldUpdater.get(blockingCoroutine);
                                if (i2 != 0) {
                                    if (i2 != 2 && i2 != 3) {
                                        BlockingCoroutine.invalidState(i2);
                                        throw null;
                                    }
                                } else if (!atomicIntegerFieldUpdater.compareAndSet(blockingCoroutine, i2, 0)) {
                                    continue;
                                }
                                try {
                                    return action.invoke();
                                } finally {
                                    // clearInterrupt runs whether the action returns or throws.
                                    blockingCoroutine.clearInterrupt();
                                }
                            }
                        } catch (InterruptedException e) {
                            // An interrupt is reported as a CancellationException, with the
                            // InterruptedException as its cause.
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                        }
                    }
                    case 3: {
                        HttpKt.throwOnFailure(obj);
                        BarStyle barStyle;
                        // Stage 3 picks one BarStyle from the dark-theme flag and passes that same
                        // style for both style arguments of EdgeToEdgeHelper.enable.
                        if (((AppServices) this.arg1).getDarkTheme().getValue()) {
                            DarkModeDetector detector = new DarkModeDetector(4);
                            barStyle = new BarStyle(0, 0, 2, detector);
                        } else {
                            DarkModeDetector detector = new DarkModeDetector(3);
                            barStyle = new BarStyle(0, 0, 1, detector);
                        }
                        EdgeToEdgeHelper.enable((MainActivity) this.arg2, barStyle, barStyle);
                        return Unit.INSTANCE;
                    }
                    case 4: {
                        HttpKt.throwOnFailure(obj);
                        MessageThread conversation = (MessageThread) this.arg1;
                        // Stage 4 prefers lastLegacyText. It decrypts only when that is null and
                        // lastE2e carries ciphertext, using the conversation id, last sender id,
                        // ArticleData and sender signing key.
                        String str2 = conversation.lastLegacyText;
                        if (str2 != null) {
                            return str2;
                        }
                        E2eEnvelope e2eMode = conversation.lastE2e;
                        if (e2eMode != null) {
                            String cipherText = e2eMode.ciphertext;
                            if (cipherText != null) {
                                SecureRandom random = EcCrypto.RANDOM;
                                String id = conversation.id;
                                ArticleData articleData = (ArticleData) this.arg2;
                                MessageResult result = SecureMessengerKt.decryptMessage(e2eMode, id, conversation.lastSenderId, articleData, conversation.lastSenderSignKey);
                                // A DecryptedMessage gives its text and an UnavailableMessage
                                // gives a fixed label; any other result type goes to
                                // Failures.noWhenBranchMatched.
                                if (result instanceof DecryptedMessage) {
                                    return ((DecryptedMessage) result).text;
                                }
                                if (result instanceof UnavailableMessage) {
                                    return "Encrypted message";
                                }
                                Failures.noWhenBranchMatched();
                                return null;
                            }
                        }
                        // Reached when there is neither legacy text nor an envelope with
                        // ciphertext.
                        return "No messages yet";
                    }
                    case 5: {
                        HttpKt.throwOnFailure(obj);
                        // Stage 5 uses the scope's Job as the parent of a coroutine launched in
                        // AppGlobalScope with CoroutineStartMode.UNDISPATCHED. RunnerLambda ties
                        // the block's outcome to completable.
                        CoroutineContext.Element element = ((CoroutineScope) this.arg1).getCoroutineContext().get(JobKeys.JOB);
                        Job parentJob = (Job) element;
                        CompletableResult completable = ResultHelper.createCompletable();
                        Function2 block = (Function2) this.arg2;
                        RunnerLambda runnerLambda = new RunnerLambda(completable, block, null, 17);
                        Objects2.launch(AppGlobalScope.INSTANCE, parentJob, CoroutineStartMode.UNDISPATCHED, runnerLambda);
                        // block the calling thread until the started coroutine has a result
                        while (completable.getState() instanceof IncompleteState) {
                            Object value;
                            try {
                                // keeps the InterruptedException handler valid for the compiler
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                // runBlocking waits on AwaitLambda for completable under
                                // parentJob. An InterruptedException re-checks the state and waits
                                // again instead of failing.
                                value = Objects2.runBlocking(parentJob, new AwaitLambda(completable, null, 10));
                            } catch (InterruptedException e) {
                                continue;
                            }
                            return value;
                        }
                        // When completable is already done at the first check, the loop is skipped
                        // and the result is read here. A FailedState rethrows its cause; any other
                        // finished state is unboxed.
                        Object state = completable.getState();
                        if (!(state instanceof IncompleteState)) {
                            if (state instanceof FailedState) {
                                throw ((FailedState) state).cause;
                            }
                            return ResultHelper.unboxState(state);
                        }
                        Failures.illegalState("This job has not completed yet");
                        return null;
                    }
                    case 6: {
                        CoroutineScope coroutineScope2 = (CoroutineScope) this.arg2;
                        HttpKt.throwOnFailure(obj);
                        UpdateManager updateManager = UpdateManager.INSTANCE;
                        Context context = (Context) this.arg1;
                        // 134217728 is PackageManager.GET_SIGNING_CERTIFICATES
                        PackageInfo packageInfo = UpdateManager.getPackageInfo2(context, 134217728);
                        Object installingPackageName;
                        try {
                            // Stage 6 asks for the installer through getInstallSourceInfo on API
                            // 30 and newer, and through getInstallerPackageName below that. Any
                            // throwable becomes a Failure, and the installer is then reported as
                            // null.
                            if (Build.VERSION.SDK_INT >= 30) {
                                installingPackageName = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
                            } else {
                                installingPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                            }
                        } catch (Throwable th) {
                            installingPackageName = new Failure(th);
                        }
                        String str3 = installingPackageName instanceof Failure ? null : (String) installingPackageName;
                        String packageName = context.getPackageName();
                        // A missing versionName is reported as "?".
                        String str4 = packageInfo.versionName;
                        if (str4 == null) {
                            str4 = "?";
                        }
                        long longVersionCode = packageInfo.getLongVersionCode();
                        UpdateManager updateManager2 = UpdateManager.INSTANCE;
                        String sourceDir = context.getApplicationInfo().sourceDir;
                        // The APK file at applicationInfo.sourceDir is hashed by
                        // computeFileSha256, and the signing data in packageInfo is reduced by
                        // getCertificateDigest. Both go into the result with the package name,
                        // version and installer.
                        String fileHash = UpdateManager.computeFileSha256(new File(sourceDir));
                        String certificateDigest = UpdateManager.getCertificateDigest(packageInfo);
                        return new AppVersionInfo(packageName, str4, longVersionCode, fileHash, certificateDigest, str3);
                    }
                    case 7: {
                        HttpKt.throwOnFailure(obj);
                        WebView webView = (WebView) ((MutableState) this.arg2).getValue();
                        // Stage 7 does nothing while the state holds no WebView or the WebView has
                        // no settings. Otherwise the cache mode follows AppServices.getOnline.
                        if (webView != null) {
                            WebSettings settings = webView.getSettings();
                            if (settings != null) {
                                settings.setCacheMode(((AppServices) this.arg1).getOnline() ? -1 : 1);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    default: {
                        HttpKt.throwOnFailure(obj);
                        WebView webView2 = (WebView) ((MutableState) this.arg2).getValue();
                        if (webView2 != null) {
                            // Stage 8 runs arg1 as script in the stored WebView with no result
                            // callback, and skips it when no WebView is stored yet.
                            webView2.evaluateJavascript((String) this.arg1, null);
                        }
                        return Unit.INSTANCE;
                    }
                }
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        /**
         * Used by create for stages 1, 2 and 5, which leave arg1 empty until create stores the
         * scope there.
         */
        public SuspendFlowProducer(Object arg2, Continuation continuation, int stage) {
            super(2, continuation);
            this.stage = stage;
            this.arg2 = arg2;
        }

        /**
         * Used for stage 6 only; create fills arg2 with the scope afterwards.
         */
        public SuspendFlowProducer(Context context, Continuation continuation) {
            super(2, continuation);
            this.stage = 6;
            this.arg1 = context;
        }

        // rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
