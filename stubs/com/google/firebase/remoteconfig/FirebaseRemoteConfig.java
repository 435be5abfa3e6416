/*
 * Stand-in for Firebase Remote Config, whose backend can't be reached here: values come from the
 * defaults alone, and a fetch fails.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public FirebaseRemoteConfigSettings settings;
    private final Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Stored but read by nothing here, so the fetch interval has no effect.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        defaults.forEach((key, value) -> this.defaults.put(key, String.valueOf(value)));
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new IllegalStateException("No Remote Config backend answers"));
    }

    /**
     * Returns a copy of the defaults as strings, whereas Firebase maps each key to a
     * FirebaseRemoteConfigValue.
     */
    public Map<String, String> getAll() {
        return new HashMap<>(defaults);
    }

    public String getString(String key) {
        return defaults.getOrDefault(key, "");
    }
}
