/*
 * Composable body for the checkout form, run with a box scope, a Composer and change flags. While
 * no package is loaded it shows a single hint. Once one is loaded it draws three panels in order:
 * the contact fields, the package with the chosen gateway, and the payment section. After them it
 * may show an error notice. All form values are MutableStates owned by the caller and shared with
 * the panels; only the coupon state is remembered here.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentFormContent implements Function3 {
    public final MutableState result;
    public final PaymentConfig config;
    public final MutableState gateway;
    public final AppServices services;
    public final String packageId;
    public final MutableState name;
    public final MutableState email;
    public final MutableState phone;
    public final MutableState address;
    public final List gateways;
    public final CoroutineScope scope;
    public final Activity activity;
    public final MutableState reference;
    public final MutableState note;
    public final MutableState error;
    public final MutableState submitting;

    public PaymentFormContent(MutableState result, PaymentConfig config, MutableState gateway, AppServices services, String packageId, MutableState name, MutableState email, MutableState phone, MutableState address, List gateways, CoroutineScope scope, Activity activity, MutableState reference, MutableState note, MutableState error, MutableState submitting) {
        this.result = result;
        this.config = config;
        this.gateway = gateway;
        this.services = services;
        this.packageId = packageId;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.gateways = gateways;
        this.scope = scope;
        this.activity = activity;
        this.reference = reference;
        this.note = note;
        this.error = error;
        this.submitting = submitting;
    }

    @Override
    public Object invoke(Object boxScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // With changed = 16 the first argument is false, so Compose may skip the whole body when
        // nothing it reads has changed. With 0 or 17 the body runs.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The coupon state lives in this group's remembered slot. The first composition finds the
        // empty marker and stores a state holding "", and later recompositions get that same
        // state. Adding another remembered value before it would shift the slots.
        Object coupon = composer.rememberedValue();
        if (coupon == ComposerEmptyHolder.empty) {
            coupon = ComposerUtils.mutableStateOf("");
            composer.updateRememberedValue(coupon);
        }
        // result must hold a ServicePackage or null, and error a String or null; any other type
        // throws here.
        ServicePackage servicePackage = (ServicePackage) result.getValue();
        String message = (String) error.getValue();
        // Until the package arrives, the hint shows the error message when it is not blank, and
        // "Loading package..." otherwise.
        if (servicePackage == null) {
            composer.startReplaceGroup(-1208417126);
            AppComponents.drawHint(StringUtils.isBlank(message) ? "Loading package..." : message, 14.0f, null, 0L, composer, 48, 12);
            // This group is closed before the early return so the Composer's group nesting stays
            // balanced.
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1208402583);
        AppComponents.drawPanel(null, 0L, 0L, 0.0f, null, 0.0f, AnimationSpecs.composableLambda(-1532077471, new ScreenContent3(services, config, packageId, name, email, phone, address), composer), composer, 1572864, 63);
        AppComponents.drawPanel(null, 0L, 0L, 0.0f, null, 0.0f, AnimationSpecs.composableLambda(-1532060184, new LandingPageContent(servicePackage, config, gateway, 5), composer), composer, 1572864, 63);
        // PaymentSection is the only panel that receives the coupon and submitting states. The
        // coupon text survives recompositions while this content stays composed.
        AppComponents.drawPanel(null, 0L, 0L, 0.0f, null, 0.0f, AnimationSpecs.composableLambda(-1532043897, new PaymentSection(config, gateways, servicePackage, services, scope, activity, gateway, reference, note, (MutableState) coupon, submitting, name, email, phone, address), composer), composer, 1572864, 63);
        // Both branches open a group, even the one that draws nothing, so the next endReplaceGroup
        // always has a match. The last endReplaceGroup closes the group opened before the panels.
        if (StringUtils.isBlank(message)) {
            composer.startReplaceGroup(-1208371020);
        } else {
            composer.startReplaceGroup(-1208374409);
            AppComponents.drawDangerNotice(message, composer, 0);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
