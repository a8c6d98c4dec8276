/*
 * Pairs an activity result contract with the callback for its results. Both are set once in the
 * constructor and exposed as final fields.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class ServiceRegistryPair {
    public final ActivityResultContract layoutConfig;

    public final ActivityResultCallback provider;


    public ServiceRegistryPair(ActivityResultCallback provider, ActivityResultContract layoutConfig) {
        this.provider = provider;
        this.layoutConfig = layoutConfig;
    }
}
