/*
 * A no-argument callback for a saved-account row. It carries its captured values and picks which
 * of its two actions to run by its id when it is called.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** id 0 fills the email field with the saved account's email; id 1 forgets the account on this phone. */
public final class SavedAccountLambda implements Function0 {
    public final int id;
    public final SavedLogin account;
    public final MutableState emailState;
    public final AppServices viewModel;

    /**
     * This form leaves viewModel null, so it is for id 0 only. Id 1 needs the two-argument
     * constructor below.
     */
    public SavedAccountLambda(int id, SavedLogin account, MutableState emailState) {
        this.id = id;
        this.account = account;
        this.emailState = emailState;
        this.viewModel = null;
    }

    /**
     * This form always builds id 1 and leaves emailState null, so its instances can only forget
     * the account.
     */
    public SavedAccountLambda(AppServices viewModel, SavedLogin account) {
        this.id = 1;
        this.account = account;
        this.emailState = null;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.emailState.setValue(this.account.email);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.forgetSavedLogin(this.account);
                return Unit.INSTANCE;
            default:
                // Any id other than 0 or 1 fails when the callback runs, not when it is built.
                throw new IllegalStateException("Unknown action id " + this.id);
        }
    }
}
