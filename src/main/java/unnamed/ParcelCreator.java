/*
 * Parcelable creator for two types, chosen by the final type field. Type 0 rebuilds a FormState
 * from a count-prefixed list of values; any other value builds ParcelableValues from the parcel.
 * Both createFromParcel forms and newArray switch on the same field, so one instance always
 * produces one type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {

    public final int type;

    public ParcelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                return readFromParcel(parcel, null);
            default:
                return new ParcelableValues(parcel, (ClassLoader) null);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new FormState[i];
            default:
                return new ParcelableValues[i];
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (type) {
            case 0:
                return readFromParcel(parcel, classLoader);
            default:
                return new ParcelableValues(parcel, classLoader);
        }
    }

    /**
     * Reads an int count, then that many values with readValue; a count of 3 adds three values to
     * the builder. A count of 0 returns an empty FormState without using the builder. A negative
     * count skips the loop and builds from an empty list.
     */
    public static FormState readFromParcel(Parcel parcel, ClassLoader classLoader) {
        if (classLoader == null) {
            // Falls back to this class's loader so readValue can still resolve Parcelable classes
            // when no loader is given.
            classLoader = (ClassLoader) ParcelCreator.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        if (readInt == 0) {
            return new FormState();
        }
        ListBuilder listBuilder = ParcelConfig.builderFactory.newBuilder();
        for (int i = 0; i < readInt; i++) {
            listBuilder.add(parcel.readValue(classLoader));
        }
        return new FormState(listBuilder.build());
    }
}
