/*
 * Parcelable pairing of a name and a Bundle, written as one headed block with the name in field 1
 * and the extras in field 2; CREATOR reads it back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class NamedBundle extends BaseParcelable {
    public static final Parcelable.Creator<NamedBundle> CREATOR = new ParcelCreator2(6);
    public final String name;
    public final Bundle extras;

    public NamedBundle(String str, Bundle bundle) {
        super();
        this.name = str;
        this.extras = bundle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        int header = JsonUtils.beginHeader(out, 20293);
        JsonUtils.writeString(out, 1, this.name);
        JsonUtils.writeBundle(out, 2, this.extras);
        // finishHeader takes the position returned by beginHeader, so the two calls must bracket
        // both field writes.
        JsonUtils.finishHeader(out, header);
    }
}
