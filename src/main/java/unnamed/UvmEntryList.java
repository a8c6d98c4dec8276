/*
 * Parcelable list of UvmEntry values that can be written as nested JSON arrays or into a Parcel,
 * with equality that ignores order and duplicates.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class UvmEntryList extends ParcelableBase {
    public static final Parcelable.Creator<UvmEntryList> CREATOR = new IndexedCreator(17);

    public final List entries;

    public UvmEntryList(ArrayList entries) {
        this.entries = entries;
    }

    /**
     * Each entry becomes a three-element array of verification method, protection type and matcher
     * protection type at its list position; a null list gives an empty array, and a JSONException
     * is rethrown as a RuntimeException.
     */
    public final JSONArray toJson() {
        try {
            var entriesJSON = new JSONArray();
            List entryList = this.entries;
            if (entryList == null) {
                return entriesJSON;
            }
            for (int i = 0; i < entryList.size(); ++i) {
                var entry = (UvmEntry) entryList.get(i);
                var entryJSON = new JSONArray();
                entryJSON.put(entry.verificationMethod);
                entryJSON.put(entry.protectionType);
                entryJSON.put(entry.matcherProtectionType);
                entriesJSON.put(i, entryJSON);
            }
            return entriesJSON;
        } catch (JSONException e) {
            throw new RuntimeException("Error encoding UvmEntries to JSON object", e);
        }
    }

    @Override
    public final boolean equals(Object o) {
        List entries;
        if (!(o instanceof UvmEntryList)) {
            return false;
        }
        List otherEntries = ((UvmEntryList)o).entries;
        // Equality is mutual containment, so order and duplicate counts are ignored: [A, A, B]
        // equals [B, A]; two null lists are equal, one null list is not.
        if (this.entries == null && otherEntries == null) {
            return true;
        }
        if (this.entries == null) return false;
        if (otherEntries == null) return false;
        if (!(entries = this.entries).containsAll(otherEntries)) return false;
        if (!otherEntries.containsAll(entries)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.entries;
        // Hashing a HashSet of the entries also ignores order and duplicates, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new Object[]{list == null ? null : new HashSet(list)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = JsonUtils.beginHeader(parcel, 20293);
        // The entries go out as field 1 between beginHeader and finishHeader, which takes the
        // start position that beginHeader returned.
        JsonUtils.writeList(parcel, 1, this.entries);
        JsonUtils.finishHeader(parcel, headerStart);
    }
}
