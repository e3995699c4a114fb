/* Stand-in for the game's native library libcocos2dcpp (the Cocos2d-x engine and the game's C++ code),
 * which is not part of this project: it only answers the JNI call that the Java side makes into it. */
#include <jni.h>
#include <stdio.h>

/* AndroidJNI.CamaraCallback(): the game would now load files/full_screen_photo.png. */
JNIEXPORT void JNICALL Java_com_atmarkplant_cocos2dx_jni_AndroidJNI_CamaraCallback(JNIEnv *env, jclass cls) {
    fprintf(stderr, "cocos2dcpp: CamaraCallback, the photo is ready\n");
}
