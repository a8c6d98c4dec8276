package unnamed;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusLambda implements Function1 {
    public final int id;
    public final Function1 onFocusChange;

    public FocusLambda(int id, Function1 onFocusChange) {
        this.id = id;
        this.onFocusChange = onFocusChange;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 10:
                this.onFocusChange.invoke(Boolean.valueOf(((FocusState) obj).isFocused()));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
