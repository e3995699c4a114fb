/*
 * Stand-in for Firebase Remote Config (a Google service not rebuilt here). The server is a properties file
 * named by the system property "remoteconfig.file": fetchAndActivate succeeds and activates its values when
 * it can be read, else fails as offline and keeps the active values.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<>(true);
    }

    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        try (Reader reader = new FileReader(System.getProperty("remoteconfig.file", ""))) {
            fetched.load(reader);
        } catch (IOException offline) {
            return new Task<>(false);
        }
        active = fetched;
        return new Task<>(true);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.getProperty(key));
    }
}
