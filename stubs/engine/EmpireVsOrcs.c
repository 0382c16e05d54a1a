/*
 * Stand-in for the game's native engine, libEmpireVsOrcs.so (not in this repository, not rebuilt).
 * It implements only the native methods that the Java side calls: each prints what it received,
 * a grant of coins or crystals is always accepted, and the renderer draws nothing.
 */
#include <jni.h>
#include <stdio.h>

static void print_string(JNIEnv *env, const char *what, jstring s) {
	const char *chars = s == NULL ? NULL : (*env)->GetStringUTFChars(env, s, NULL);
	fprintf(stderr, "engine: %s %s\n", what, chars == NULL ? "(none)" : chars);
	fflush(stderr);
	if (chars != NULL) {
		(*env)->ReleaseStringUTFChars(env, s, chars);
	}
}

JNIEXPORT void JNICALL Java_com_valberia_helper_AppUtils_nativeSetUpdateInfo(JNIEnv *env, jclass cls, jstring info) {
	print_string(env, "more games", info);
}

JNIEXPORT jboolean JNICALL Java_com_valberia_helper_AppUtils_onIAPSuccess(JNIEnv *env, jclass cls, jint productIndex, jint value) {
	fprintf(stderr, "engine: granted product %d, value %d\n", productIndex, value);
	fflush(stderr);
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_valberia_render_GameActivity_nativeSetApkPath(JNIEnv *env, jclass cls, jstring path) {
	print_string(env, "assets from", path);
}

JNIEXPORT void JNICALL Java_com_valberia_render_GameRenderer_nativeInit(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_com_valberia_render_GameRenderer_nativeResize(JNIEnv *env, jclass cls, jint width, jint height) {
}

JNIEXPORT void JNICALL Java_com_valberia_render_GameRenderer_nativeRender(JNIEnv *env, jclass cls) {
}
