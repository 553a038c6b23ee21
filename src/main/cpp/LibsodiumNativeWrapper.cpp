// JNI side of com.ixvevio.core.licensing.LibsodiumNativeWrapper, handed on to libsodium.
#include <jni.h>
#include <sodium.h>

extern "C" {

JNIEXPORT jint JNICALL Java_com_ixvevio_core_licensing_LibsodiumNativeWrapper_initSodium(JNIEnv *, jclass) {
    return sodium_init();
}

// The buffers come padded as crypto_box_open expects them: cipherText starts with
// crypto_box_BOXZEROBYTES zero bytes, and clearText, as long as cipherText, receives
// crypto_box_ZEROBYTES zero bytes before the message.
JNIEXPORT jint JNICALL Java_com_ixvevio_core_licensing_LibsodiumNativeWrapper_decrypt(JNIEnv *env, jclass,
        jbyteArray clearText, jbyteArray cipherText, jint cipherTextSize, jbyteArray nonce,
        jbyteArray serverPublicKey, jbyteArray privateKey) {
    jbyte *m = env->GetByteArrayElements(clearText, nullptr);
    jbyte *c = env->GetByteArrayElements(cipherText, nullptr);
    jbyte *n = env->GetByteArrayElements(nonce, nullptr);
    jbyte *pk = env->GetByteArrayElements(serverPublicKey, nullptr);
    jbyte *sk = env->GetByteArrayElements(privateKey, nullptr);

    const int result = crypto_box_open(reinterpret_cast<unsigned char *>(m), reinterpret_cast<unsigned char *>(c),
            cipherTextSize, reinterpret_cast<unsigned char *>(n), reinterpret_cast<unsigned char *>(pk),
            reinterpret_cast<unsigned char *>(sk));

    env->ReleaseByteArrayElements(privateKey, sk, JNI_ABORT);
    env->ReleaseByteArrayElements(serverPublicKey, pk, JNI_ABORT);
    env->ReleaseByteArrayElements(nonce, n, JNI_ABORT);
    env->ReleaseByteArrayElements(cipherText, c, JNI_ABORT);
    env->ReleaseByteArrayElements(clearText, m, 0);
    return result;
}

}
