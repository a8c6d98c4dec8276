/*
 * Click action with two behaviors, fixed by whichever constructor built it. The constructor taking
 * a SnapshotStateList sets mode 1. That mode validates the listing form and, if it passes, marks
 * submission in progress and launches a publishing coroutine. The constructor taking a ViewScope
 * and an Activity sets mode 0, which flips one state through setToggle and hands everything to the
 * sign-up launcher. dependency holds the SnapshotStateList or the ViewScope and is cast back
 * according to mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ListingSubmitAction implements Action0 {
    public final int mode;
    public final AppServices viewModel;
    public final MutableState titleState;
    public final CoroutineScope scope;
    public final MutableState  priceState;
    public final Context context;
    public final MutableState  categoryState;
    public final MutableState  conditionState;
    public final MutableState  locationState;
    public final MutableState  descriptionState;
    public final MutableState  submittingState;
    public final Object dependency;  // mode 0 为 ListingCallback，mode 1 为 FormState

    public ListingSubmitAction(
            AppServices viewModel, CoroutineScope scope, MutableState titleState,
            MutableState  priceState, MutableState  descriptionState, MutableState  submittingState,
            SnapshotStateList dependency, Context context, MutableState  categoryState,
            MutableState  conditionState, MutableState  locationState) {
        super();
        this.mode = 1;
        this.viewModel = viewModel;
        this.scope = scope;
        this.titleState = titleState;
        this.priceState = priceState;
        this.descriptionState = descriptionState;
        this.submittingState = submittingState;
        this.dependency = dependency;
        this.context = context;
        this.categoryState = categoryState;
        this.conditionState = conditionState;
        this.locationState = locationState;
    }

    public ListingSubmitAction(
            CoroutineScope scope, MutableState titleState, AppServices viewModel,
            ViewScope dependency, MutableState priceState, MutableState descriptionState,
            MutableState submittingState, MutableState categoryState, MutableState conditionState,
            MutableState locationState, Activity context) {
        super();
        this.mode = 0;
        this.scope = scope;
        this.titleState = titleState;
        this.viewModel = viewModel;
        this.dependency = dependency;
        this.priceState = priceState;
        this.descriptionState = descriptionState;
        this.submittingState = submittingState;
        this.categoryState = categoryState;
        this.conditionState = conditionState;
        this.locationState = locationState;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        switch(mode) {
            case 1:
                SnapshotStateList form = (SnapshotStateList) this.dependency;
                // Title, price and description are checked in that order, and the first blank one
                // falls through to the error message; category, condition and location are not
                // checked.
                if(!StringUtils.isBlank((String) titleState.getValue())) {
                    if(!StringUtils.isBlank((String) priceState.getValue())) {
                        if(!StringUtils.isBlank((String) descriptionState.getValue())) {
                            // submittingState turns true before the coroutine is launched, so the
                            // UI reflects the submission at once; the coroutine also receives
                            // submittingState.
                            submittingState.setValue(Boolean.TRUE);
                            Objects2.launch(this.scope, null, null, new PublishListingCoroutine(form, this.viewModel, this.context, categoryState, titleState, priceState, descriptionState, conditionState, locationState, submittingState, null), 3);
                            return Unit.INSTANCE;
                        }
                    }
                }

                // Shown with MessageType.Error; nothing is launched and submittingState stays as
                // it was.
                viewModel.cartHolder.showMessage("Add a title, a price and a description.", MessageType.Error, null, null);
                return Unit.INSTANCE;
            default:
                // Mode 0: titleState is the state passed to setToggle and is also handed to
                // launchSignUp along with the other states, in the order that call expects.
                ViewScope callback = (ViewScope) this.dependency;
                AccountScreensKt.setToggle(titleState, true);
                SignUpContentKt.launchSignUp(scope, this.viewModel, callback, (Activity) this.context, descriptionState, locationState, titleState, submittingState, priceState, categoryState, conditionState);
                return Unit.INSTANCE;
        }

    }
}
