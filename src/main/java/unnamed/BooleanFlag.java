/*
 * A parcelable holding one boolean, written as a headed block with a single 4-byte field numbered
 * 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanFlag extends ParcelBase {
    public static final Parcelable.Creator<BooleanFlag> CREATOR = new ParcelCreator2(3);
    public final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Throws NullPointerException here if parcel is null.
        parcel.getClass();
        // The block's start is kept so endHeader can close the block after the value.
        int headerStart = JsonUtils.beginHeader(parcel, 20293);
        JsonUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        JsonUtils.endHeader(parcel, headerStart);
    }
}
