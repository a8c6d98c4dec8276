/*
 * Saved-state provider that keeps class names in insertion order without duplicates. When state is
 * saved, it writes them as a string list under one fixed key.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class RestarterRegistry implements SavedStateRegistry.SavedStateProvider {
    public final LinkedHashSet classNames = new LinkedHashSet<>();

    public RestarterRegistry(SavedStateRegistry registry) {
        // Registered under this key, so the saved-state registry calls saveState() when saving.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = BundleKt.bundleOf(new Pair[0]);
        // toList gives a snapshot, so later changes to the set do not reach the bundle; an empty
        // set yields an empty list.
        List list = CollectionsKt.toList(this.classNames);
        // putStringArrayList needs an ArrayList, so any other list type is copied into one.
        bundle.putStringArrayList("classes_to_restore", list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
        return bundle;
    }
}
