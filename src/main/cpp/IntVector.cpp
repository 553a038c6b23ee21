// JNI side of com.ixvevio.core.cpp.IntVector: a std::vector<int> whose address is the Java long.
#include <jni.h>
#include <vector>

typedef std::vector<int> IntVector;

#define JNI_METHOD(name) JNICALL Java_com_ixvevio_core_cpp_IxveVioCoreNativeJNI_##name

static IntVector *self(jlong pointer) {
    return reinterpret_cast<IntVector *>(pointer);
}

// Throws IndexOutOfBoundsException, as a java.util.List must, when index is not in [0, limit).
static bool checkIndex(JNIEnv *env, jint index, jint limit) {
    if (index >= 0 && index < limit) {
        return true;
    }
    env->ThrowNew(env->FindClass("java/lang/IndexOutOfBoundsException"), "vector index out of range");
    return false;
}

static jint sizeOf(jlong pointer) {
    return static_cast<jint>(self(pointer)->size());
}

extern "C" {

JNIEXPORT jlong JNI_METHOD(new_1IntVector_1_1SWIG_10)(JNIEnv *, jclass) {
    return reinterpret_cast<jlong>(new IntVector());
}

JNIEXPORT jlong JNI_METHOD(new_1IntVector_1_1SWIG_11)(JNIEnv *, jclass, jlong other, jobject) {
    return reinterpret_cast<jlong>(new IntVector(*self(other)));
}

JNIEXPORT jlong JNI_METHOD(new_1IntVector_1_1SWIG_12)(JNIEnv *, jclass, jint count, jint value) {
    return reinterpret_cast<jlong>(new IntVector(count, value));
}

JNIEXPORT void JNI_METHOD(delete_1IntVector)(JNIEnv *, jclass, jlong pointer) {
    delete self(pointer);
}

JNIEXPORT jlong JNI_METHOD(IntVector_1capacity)(JNIEnv *, jclass, jlong pointer, jobject) {
    return static_cast<jlong>(self(pointer)->capacity());
}

JNIEXPORT void JNI_METHOD(IntVector_1reserve)(JNIEnv *, jclass, jlong pointer, jobject, jlong count) {
    self(pointer)->reserve(count);
}

JNIEXPORT jboolean JNI_METHOD(IntVector_1isEmpty)(JNIEnv *, jclass, jlong pointer, jobject) {
    return self(pointer)->empty();
}

JNIEXPORT void JNI_METHOD(IntVector_1clear)(JNIEnv *, jclass, jlong pointer, jobject) {
    self(pointer)->clear();
}

JNIEXPORT jint JNI_METHOD(IntVector_1doSize)(JNIEnv *, jclass, jlong pointer, jobject) {
    return sizeOf(pointer);
}

JNIEXPORT void JNI_METHOD(IntVector_1doAdd_1_1SWIG_10)(JNIEnv *, jclass, jlong pointer, jobject, jint value) {
    self(pointer)->push_back(value);
}

JNIEXPORT void JNI_METHOD(IntVector_1doAdd_1_1SWIG_11)(JNIEnv *env, jclass, jlong pointer, jobject, jint index, jint value) {
    if (checkIndex(env, index, sizeOf(pointer) + 1)) {
        self(pointer)->insert(self(pointer)->begin() + index, value);
    }
}

JNIEXPORT jint JNI_METHOD(IntVector_1doRemove)(JNIEnv *env, jclass, jlong pointer, jobject, jint index) {
    if (!checkIndex(env, index, sizeOf(pointer))) {
        return 0;
    }
    const jint removed = (*self(pointer))[index];
    self(pointer)->erase(self(pointer)->begin() + index);
    return removed;
}

JNIEXPORT jint JNI_METHOD(IntVector_1doGet)(JNIEnv *env, jclass, jlong pointer, jobject, jint index) {
    return checkIndex(env, index, sizeOf(pointer)) ? (*self(pointer))[index] : 0;
}

JNIEXPORT jint JNI_METHOD(IntVector_1doSet)(JNIEnv *env, jclass, jlong pointer, jobject, jint index, jint value) {
    if (!checkIndex(env, index, sizeOf(pointer))) {
        return 0;
    }
    const jint old = (*self(pointer))[index];
    (*self(pointer))[index] = value;
    return old;
}

JNIEXPORT void JNI_METHOD(IntVector_1doRemoveRange)(JNIEnv *env, jclass, jlong pointer, jobject, jint fromIndex, jint toIndex) {
    // 0 <= fromIndex <= toIndex <= size, as java.util.List.subList takes them.
    if (checkIndex(env, fromIndex, toIndex + 1) && checkIndex(env, toIndex, sizeOf(pointer) + 1)) {
        self(pointer)->erase(self(pointer)->begin() + fromIndex, self(pointer)->begin() + toIndex);
    }
}

}
