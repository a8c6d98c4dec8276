/*
 * Runs one of three coroutine bodies chosen by variant. Variant 0 launches two child coroutines in
 * the receiving scope. Variant 1 encrypts a text under a fresh content key, wraps that key for
 * each active device, signs the bundle and returns it. Any other variant checks a downloaded
 * package against updateInfo's SHA-256, this app's package name, the expected version code and
 * this app's signing certificate. create copies the stored inputs into a fresh instance, and
 * invoke calls create and then invokeSuspend on the copy.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

public final class UpdateInstaller extends SuspendLambda implements ActionCallback {
    /**
     * 0 and 1 select their own bodies in create, invoke and invokeSuspend; every other value takes
     * the package-check path.
     */
    public final int variant;
    /**
     * Inputs kept untyped and cast per variant. For the package check they are a string compared
     * with updateInfo.sha256, the UpdateInfo, the downloaded File and a Context.
     */
    public final Object first;
    public final Object second;
    public final Serializable third;
    public final Object fourth;
    /**
     * For variant 1 this is the text to encrypt, set by its constructor; for the others it is the
     * CoroutineScope that create stores.
     */
    public Object receiver;

    /**
     * Variant-1 constructor: the first string is kept in receiver, so create for variant 1
     * rebuilds from receiver and does not put the scope there.
     */
    public UpdateInstaller(String str, String str2, String str3, ValueRef ref, ValueRef ref2, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.receiver = str;
        this.first = str2;
        this.second = str3;
        this.third = ref;
        this.fourth = ref2;
    }

    /**
     * Constructor for every other variant; receiver stays null until create stores the scope.
     */
    public UpdateInstaller(Object obj, Object obj2, Serializable serializable, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = serializable;
        this.fourth = obj3;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Variant 0 and the default branch, which always builds variant 2, store obj as the copy's
        // receiver; variant 1 ignores obj.
        switch (this.variant) {
            case 0:
                UpdateInstaller updateInstaller = new UpdateInstaller((CheckRequest) this.first, (DeviceList) this.second, (Config) this.third, (Status) this.fourth, continuation, 0);
                updateInstaller.receiver = obj;
                return updateInstaller;
            case 1:
                return new UpdateInstaller((String) this.receiver, (String) this.first, (String) this.second, (ValueRef) this.third, (ValueRef) this.fourth, continuation);
            default:
                UpdateInstaller updateInstaller2 = new UpdateInstaller((String) this.first, (UpdateInfo) this.second, (File) this.third, (Context) this.fourth, continuation, 2);
                updateInstaller2.receiver = obj;
                return updateInstaller2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy from create with Unit as the resumed value; the default branch
        // discards invokeSuspend's result and returns Unit.
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((UpdateInstaller) create(continuation, coroutineScope)).invokeSuspend(unit);
            case 1:
                return ((UpdateInstaller) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                ((UpdateInstaller) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.variant;
            Object obj2 = this.second;
            Object obj3 = this.fourth;
            Serializable serializable = this.third;
            Object obj4 = this.first;
            switch (i) {
                case 0: {
                    // throwOnFailure rethrows if the resumed value is a failure, before any work
                    // starts; each branch begins this way.
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    CheckRequest checkRequest = (CheckRequest) obj4;
                    // Two children are launched in the same scope: RegisterLambda with the
                    // request, device list and config, then SuspendBody with the request and
                    // status. The second launch's return value is the result.
                    ObjectsUtil.launch(coroutineScope, null, null, new RegisterLambda(checkRequest, (DeviceList) obj2, (Config) serializable, null, 3), 3);
                    return ObjectsUtil.launch(coroutineScope, null, null, new SuspendBody(checkRequest, (Status) obj3, null, 11), 3);
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    SecureRandom secureRandom = EcCrypto.RANDOM;
                    String str = (String) this.receiver;
                    String str2 = (String) obj4;
                    String str3 = (String) obj2;
                    // third holds an ArticleData that supplies the key id and the signing key;
                    // fourth holds an iterable of DeviceEntry.
                    ArticleData articleData = (ArticleData) ((ValueRef) serializable).value;
                    String str4 = articleData.keyId;
                    PrivateKey privateKey = articleData.signingKey;
                    Object obj5 = ((ValueRef) obj3).value;
                    ArrayList arrayList = new ArrayList();
                    // Only active devices are kept, and each becomes a Recipient of its id and
                    // public key.
                    for (Object obj6 : (Iterable) obj5) {
                        if (((DeviceEntry) obj6).active) {
                            arrayList.add(obj6);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(ListUtils.copyList(arrayList));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        DeviceEntry deviceEntry = (DeviceEntry) it.next();
                        arrayList2.add(new Recipient(deviceEntry.id, deviceEntry.publicKey));
                    }
                    SecureRandom secureRandom2 = EcCrypto.RANDOM;
                    str.getClass();
                    str2.getClass();
                    str3.getClass();
                    // With no active devices the body fails through CoroutineErrors.fail before
                    // any random bytes or keys are generated.
                    if (arrayList2.isEmpty()) {
                        CoroutineErrors.fail("No devices to encrypt to");
                        return null;
                    }
                    // The context is built from the second and third strings and the key id. Its
                    // UTF-8 bytes go to every aesGcm call, and the context string also heads the
                    // signed text.
                    String buildContext = EcCrypto.buildContext(str2, str3, str4);
                    Charset charset = Charsets.UTF8;
                    byte[] bytes = buildContext.getBytes(charset);
                    bytes.getClass();
                    // A fresh 32-byte content key and 12-byte nonce encrypt the JSON object {"t":
                    // text} once; the same content key is then encrypted separately for each
                    // recipient.
                    byte[] bArr = new byte[32];
                    SecureRandom secureRandom3 = EcCrypto.RANDOM;
                    secureRandom3.nextBytes(bArr);
                    byte[] bArr2 = new byte[12];
                    secureRandom3.nextBytes(bArr2);
                    String jSONObject = new JSONObject().put("t", str).toString();
                    jSONObject.getClass();
                    byte[] bytes2 = jSONObject.getBytes(charset);
                    bytes2.getClass();
                    byte[] aesGcm = EcCrypto.aesGcm(1, bArr, bArr2, bytes, bytes2);
                    // One freshly generated key pair serves all recipients; its encoded public key
                    // enters each key derivation and is returned Base64-encoded.
                    KeyPair generateKeyPair = EcCrypto.generateKeyPair();
                    byte[] encoded = generateKeyPair.getPublic().getEncoded();
                    ArrayList arrayList3 = new ArrayList(ListUtils.copyList(arrayList2));
                    Iterator it2 = arrayList2.iterator();
                    // For each recipient, a key is derived from the generated private key, the
                    // recipient's decoded public key, the generated public key bytes and the
                    // recipient id. The content key is encrypted under it with a new 12-byte
                    // nonce, and id, nonce and result are stored Base64-encoded in a WrappedKey.
                    while (it2.hasNext()) {
                        Recipient recipient = (Recipient) it2.next();
                        PrivateKey privateKey2 = generateKeyPair.getPrivate();
                        privateKey2.getClass();
                        String str5 = recipient.publicKey;
                        String str6 = recipient.id;
                        PublicKey decodePublicKey = EcCrypto.decodePublicKey(str5);
                        encoded.getClass();
                        byte[] deriveMessageKey = EcCrypto.deriveMessageKey(privateKey2, decodePublicKey, encoded, str6);
                        byte[] bArr3 = new byte[12];
                        EcCrypto.RANDOM.nextBytes(bArr3);
                        arrayList3.add(new WrappedKey(str6, Objects.requireNonNull(EcCrypto.ENCODER.encodeToString(bArr3)), Objects.requireNonNull(EcCrypto.ENCODER.encodeToString(EcCrypto.aesGcm(1, deriveMessageKey, bArr3, bytes, bArr)))));
                    }
                    encoded.getClass();
                    Base64.Encoder encoder = EcCrypto.ENCODER;
                    String encodeToString = encoder.encodeToString(encoded);
                    encodeToString.getClass();
                    String encodeToString2 = encoder.encodeToString(bArr2);
                    encodeToString2.getClass();
                    String encodeToString3 = encoder.encodeToString(aesGcm);
                    encodeToString3.getClass();
                    // The signed text joins with newlines the context, the Base64 public key,
                    // content nonce and ciphertext, and the wrapped keys joined by commas. It is
                    // signed with SHA256withECDSA using the ArticleData signing key.
                    Signature instance = Signature.getInstance("SHA256withECDSA");
                    instance.initSign(privateKey);
                    StringBuilder sb = new StringBuilder();
                    sb.append(buildContext);
                    sb.append("\n");
                    sb.append(encodeToString);
                    sb.append("\n");
                    sb.append(encodeToString2);
                    sb.append("\n");
                    sb.append(encodeToString3);
                    sb.append("\n");
                    sb.append(CollectionUtils.joinToString(arrayList3, ",", null, null, new Callback(23), 30));
                    String sb2 = sb.toString();
                    sb2.getClass();
                    byte[] bytes3 = sb2.getBytes(Charsets.UTF8);
                    bytes3.getClass();
                    instance.update(bytes3);
                    byte[] sign = instance.sign();
                    sign.getClass();
                    // Reads the two INTEGERs (r and s) out of the DER-encoded signature
                    byte b = sign[1];
                    // sign[1] is the outer length. When its high bit is set, its low 7 bits count
                    // the extra length bytes, so the first INTEGER tag sits at 2 plus that count;
                    // otherwise it sits at 2. For example, sign[1] = 0x44 gives offset 2 and
                    // sign[1] = 0x81 gives offset 3.
                    int i2 = (b & 128) != 0 ? 2 + (b & Byte.MAX_VALUE) : 2;
                    // Each INTEGER must start with tag 2, or the signature is rejected with 'Bad
                    // DER signature'.
                    if (sign[i2] != 2) {
                        CoroutineErrors.fail("Bad DER signature");
                        return null;
                    }
                    // A one-byte length follows the tag, and that many bytes are copied. For
                    // example, a tag at 2 and length 33 at 3 copy bytes 4 to 36, and the second
                    // tag is expected at 37.
                    int i3 = i2 + 1;
                    byte b2 = sign[i3];
                    int i4 = i3 + 1;
                    int i5 = b2 + i4;
                    byte[] copyRange = ByteUtils.copyRange(sign, i4, i5);
                    if (sign[i5] != 2) {
                        CoroutineErrors.fail("Bad DER signature");
                        return null;
                    }
                    int i6 = i5 + 1;
                    byte b3 = sign[i6];
                    int i7 = i6 + 1;
                    byte[] copyRange2 = ByteUtils.copyRange(sign, i7, b3 + i7);
                    // r and s each pass through normalizeScalar and are concatenated in that order
                    // before Base64 encoding.
                    String encodeToString4 = encoder.encodeToString(ByteUtils.concat(EcCrypto.normalizeScalar(copyRange), EcCrypto.normalizeScalar(copyRange2)));
                    encodeToString4.getClass();
                    return new E2eMode(str4, encodeToString, encodeToString2, encodeToString3, encodeToString4, arrayList3);
                }
                default: {
                    Context context = (Context) obj3;
                    File file = (File) serializable;
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    String str7 = (String) obj4;
                    UpdateInfo updateInfo = (UpdateInfo) obj2;
                    long j = updateInfo.versionCode;
                    // Checks run in order: checksum, parseable archive, this app's package name,
                    // updateInfo.versionCode, then signing certificate. Each rejection calls
                    // delete on the downloaded file before throwing SecurityException.
                    if (!Checksums.matches(str7, updateInfo.sha256)) {
                        file.delete();
                        throw new SecurityException("Download rejected: its SHA-256 doesn't match the server's. Nothing was installed.");
                    }
                    PackageManager packageManager = context.getPackageManager();
                    // On API level 33 and later the flags come from PackageFlags.all(); earlier
                    // levels pass the int flag 134217728 directly, the same value used below for
                    // the installed package.
                    PackageInfo packageArchiveInfo = Build.VERSION.SDK_INT >= 33 ? packageManager.getPackageArchiveInfo(file.getPath(), PackageFlags.all()) : packageManager.getPackageArchiveInfo(file.getPath(), 134217728);
                    if (packageArchiveInfo == null) {
                        file.delete();
                        throw new SecurityException("Download rejected: it isn't a valid Android package.");
                    } else if (!ObjectsUtil.equal(packageArchiveInfo.packageName, context.getPackageName())) {
                        file.delete();
                        throw new SecurityException(StringHelpers.concat("Download rejected: it is ", packageArchiveInfo.packageName, ", not this app."));
                    } else if (packageArchiveInfo.getLongVersionCode() != j) {
                        file.delete();
                        throw new SecurityException("Download rejected: versionCode " + packageArchiveInfo.getLongVersionCode() + " doesn't match " + j + ".");
                    } else {
                        ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                        if (applicationInfo != null) {
                            applicationInfo.sourceDir = file.getPath();
                            applicationInfo.publicSourceDir = file.getPath();
                        }
                        UpdateManager updateManager = UpdateManager.INSTANCE;
                        // The installed app and the archive are compared by certificate digest. A
                        // digest that can't be obtained for either side counts as a rejection, as
                        // does any difference.
                        String certificateDigest = UpdateManager.getCertificateDigest(UpdateManager.getInstalledPackageInfo(context, 134217728));
                        String certificateDigest2 = UpdateManager.getCertificateDigest(packageArchiveInfo);
                        if (certificateDigest == null || certificateDigest2 == null) {
                            file.delete();
                            throw new SecurityException("Download rejected: its signing certificate couldn't be verified against this app's.");
                        }
                        if (!certificateDigest.equals(certificateDigest2)) {
                            file.delete();
                            throw new SecurityException("Download rejected: it is signed with a different key than this app.");
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Everything thrown above, SecurityException and the checked signature exceptions
            // alike, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
