/*
 * Decrypts license bytes through native libsodium calls, taking the keys, nonce and ciphertext as
 * hex strings. Loading the class loads the native library and initializes sodium, so every decrypt
 * call runs after that setup. Hex decoding, a nonce size check and zero padding prepare the
 * inputs. The native result code then decides between returning plaintext and throwing.
 */
package com.ixvevio.core.licensing;

import com.ixvevio.core.utility.NativeLibraryHelper;

import java.util.Arrays;

final class LibsodiumNativeWrapper {

    static {
        // Runs once when the class is first used, before any native method can be called.
        NativeLibraryHelper.tryLoadLibrary("core");
        initSodium();
    }

    private static native int initSodium();

    public static byte[] decryptLicense(
            String publicKeyString,
            String secretKeyString,
            String nonce,
            String ciphertext)
    {
        // Format as byte arrays
        byte[] serverPublicKey = decodeHexString(publicKeyString);
        byte[] privateKey = decodeHexString(secretKeyString);
        byte[] nonceBytes = decodeHexString(nonce);
        byte[] ciphertextBytes = decodeHexString(ciphertext);

        // Twenty-four bytes means exactly 48 hex characters, which matches the split the decoder
        // makes.
        requireSize(nonceBytes, 24);

        // Add an extra set of zero padding bytes in the front of the
        // array that will be there for decryption, but cropped off afterwards.
        int cryptoBoxZeroBytes = 16;
        // Example: a 100-byte ciphertext becomes a 116-byte buffer with 16 leading zero bytes, and
        // the output buffer gets the same 116 bytes.
        byte[] padded = padFront(cryptoBoxZeroBytes, ciphertextBytes);

        byte[] padded2 = new byte[padded.length];

        // This is the actual decryption step.
        requireZeroResult(decrypt(padded2, padded, padded2.length, nonceBytes, serverPublicKey, privateKey),
                "Decryption failed. Ciphertext failed verification.");

        // Crop off the extra padding bytes at the front
        int cryptoBoxBeforenmBytes = 32;

        // The returned array is 32 bytes shorter than the buffer, so 116 bytes yield 84. A
        // ciphertext under 16 bytes leaves a buffer shorter than 32, and copyOfRange throws.
        return dropPrefix(cryptoBoxBeforenmBytes, padded2);
    }

    private static byte[] decodeHexString(String hexString)
    {
        // A null string decodes to an empty array rather than throwing.
        char[] hex = hexString == null ? new char[0] : hexString.toCharArray();
        return decodeHex(hex);
    }

    private static byte[] decodeHex(char[] data)
    {
        int len = data == null ? 0 : data.length;

        // An odd length is rejected because every byte needs two characters.
        if ((len & 0x01) != 0)
        {
            throw new RuntimeException("Odd number of characters.");
        }

        byte[] out = new byte[len >> 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++)
        {
            // Example: 'a3' gives 10 shifted left by 4, which is 160; OR 3 gives 163, stored as
            // the byte -93.
            int f = hexDigitValue(data[j], j) << 4;
            j++;
            f = f | hexDigitValue(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }

        return out;
    }

    private static int hexDigitValue(char c, int index)
    {
        // Character.digit accepts both upper and lower case, and the index in the error is the
        // character's position in the string.
        int d = Character.digit(c, 16);
        if (d == -1)
        {
            throw new RuntimeException("Illegal hexadecimal character " + c + " at index " + index);
        }
        return d;
    }

    private static byte[] padFront(int padLength, byte[] ciphertextBytes)
    {
        byte[] padded = new byte[padLength + ciphertextBytes.length];

        Arrays.fill(padded, (byte)0);
        System.arraycopy(ciphertextBytes,0, padded, padLength, ciphertextBytes.length);

        return padded;
    }

    private static byte[] dropPrefix(int prefixLength, byte[] original)
    {
        byte[] result = Arrays.copyOfRange(original, prefixLength, original.length);

        return result;
    }

    private static void requireSize(byte[] bytes, int expectedLength)
    {
        if (bytes == null || bytes.length != expectedLength)
        {
            throw new RuntimeException("Invalid size: "+ bytes.length);
        }
    }

    private static boolean requireZeroResult(int result, String errorMessage) {
        if (result != 0) throw new RuntimeException(errorMessage);
        return true;
    }

    private static native int decrypt(byte[] clearText, byte[] cipherText, int cipherTextSize, byte[] nonce, byte[] serverPublicKey, byte[] privateKey);
}
