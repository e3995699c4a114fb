package com.atmarkplant.cocos2dx.jni;

public class AndroidJNI {
    /** Tells the game that the camera's photo is saved (the game's C side loads it). */
    public static native void CamaraCallback();
}
