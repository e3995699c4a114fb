package com.lansara.kids.toddlers.GarageMechanicRepairCars;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** Starts the game activity as the host does, with the remote config and the ads' no fill that a test sets. */
public class Game {
    /** remoteConfig: the server's properties, null when it can't be reached; noFill: ad unit ids without ads. */
    public static kidsgaragewheelsvehicles start(String remoteConfig, String noFill) throws Exception {
        if (remoteConfig == null) {
            System.clearProperty("remoteconfig.file");
        } else {
            File file = File.createTempFile("remoteconfig", ".properties");
            Files.writeString(file.toPath(), remoteConfig);
            System.setProperty("remoteconfig.file", file.getPath());
        }
        System.setProperty("ads.nofill", noFill);
        kidsgaragewheelsvehicles game = Robolectric.buildActivity(kidsgaragewheelsvehicles.class).setup().get();
        idle();
        return game;
    }

    public static void removeAds() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putInt("remove_ads", 1).commit();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views over the engine's frame: [0] the frame, [1] the banner layer. */
    public static View layer(kidsgaragewheelsvehicles game, int index) {
        return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(index);
    }

    public static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(message));
    }

    /** A private field of the game's (owner null) or of an object. */
    public static Object field(Object owner, String name) throws Exception {
        Field field = (owner == null ? kidsgaragewheelsvehicles.class : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
