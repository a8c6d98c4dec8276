/*
 * A Parcelable holder for one string, compared and hashed by that string alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TokenParcelable extends ParcelableBase {
    public final String value;
    public static final Parcelable.Creator<TokenParcelable> CREATOR = new TokenCreator(9);

    public TokenParcelable(String value) {
        super();
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if(!(object instanceof TokenParcelable)) {
            return false;
        }
        TokenParcelable other = (TokenParcelable) object;
        return ResultHelper.equal(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{this.value};
        // Hashes a one-element array, so a null value hashes to 31 instead of throwing.
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // endHeader needs the position that beginHeader returned to close the block, so the value,
        // written as field 1, must sit between the two calls.
        int headerPosition = JsonUtils.beginHeader(parcel, 20293);
        JsonUtils.writeString(parcel, 1, this.value);
        JsonUtils.endHeader(parcel, headerPosition);
    }
}
