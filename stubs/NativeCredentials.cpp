// Stand-in for the product's native licence engine, which can't be had here and isn't rebuilt.
// It holds only the natives that com.ixvevio.core.licensing.Credentials calls, and answers as a
// licence server that always refuses: no key is accepted, no licence is ever valid, no days
// remain and no feature is licensed. Before any key the type is 0 (no licence); once a key has
// been offered and refused it is 255 (invalid licence).
#include <jni.h>

#define JNI_METHOD(name) JNICALL Java_com_ixvevio_core_cpp_IxveVioCoreNativeJNI_NativeCredentials_1##name

static jint licenseType = 0;

extern "C" {

JNIEXPORT jstring JNI_METHOD(getLicenseFeatureNameAndroid2d)(JNIEnv *env, jclass) {
    return env->NewStringUTF("Android2D");
}

JNIEXPORT jstring JNI_METHOD(getLicenseFeatureNameAndroid3d)(JNIEnv *env, jclass) {
    return env->NewStringUTF("Android3D");
}

JNIEXPORT jboolean JNI_METHOD(mergeRuntimeLicenseKeyW)(JNIEnv *, jclass, jstring) {
    licenseType = 255;
    return JNI_FALSE;
}

JNIEXPORT jboolean JNI_METHOD(checkLicenseValid)(JNIEnv *, jclass) {
    return JNI_FALSE;
}

JNIEXPORT jint JNI_METHOD(getLicenseDaysRemaining)(JNIEnv *, jclass) {
    return 0;
}

JNIEXPORT jint JNI_METHOD(getLicenseType)(JNIEnv *, jclass) {
    return licenseType;
}

JNIEXPORT jint JNI_METHOD(hasFeature)(JNIEnv *, jclass, jstring) {
    return 0;
}

}
