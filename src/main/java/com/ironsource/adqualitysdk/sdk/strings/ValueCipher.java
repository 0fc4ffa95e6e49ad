/*
 * Builds one AES key per instance by hashing the four inputs, joined with '|', through SHA-256. It
 * encrypts strings with AES-GCM under a new random 12-byte IV on each call, and decrypts them
 * again. encrypt writes Base64 of the IV followed by the ciphertext with its 128-bit tag, which is
 * exactly the layout decrypt splits apart, so the two must change together.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts stored values (AES-GCM) with a key made of the SDK's key, the app, the device and the store's name. */
final class ValueCipher {
    private final SecretKeySpec key;

    static final class DecodeException extends Exception {
        DecodeException(Throwable cause) {
            super(cause);
        }
    }

    ValueCipher(String sdkKey, String packageName, String deviceId, String name) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((sdkKey + '|' + packageName + '|' + deviceId + '|' + name).getBytes(StandardCharsets.UTF_8));
            // The 32-byte digest makes this an AES-256 key; any change to one of the four inputs
            // gives a different key, and values stored under the old key no longer decrypt.
            key = new SecretKeySpec(digest, "AES");
        } catch (GeneralSecurityException e) {
            // Missing algorithm support turns into an unchecked exception, so the constructor
            // declares nothing.
            throw new IllegalStateException(e);
        }
    }

    final String encrypt(String value) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        // A new IV is needed on every call, because reusing an IV with the same GCM key breaks
        // both its secrecy and its tag.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // The IV is stored in front of the data so that decrypt can find it: a 5-byte value gives
        // 12 + 5 + 16 tag = 33 bytes before Base64.
        byte[] out = new byte[iv.length + data.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(data, 0, out, iv.length, data.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    final String decrypt(String value) throws DecodeException {
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are read back as the IV. A changed input or a wrong key fails the
            // tag check in doFinal.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new DecodeException(e);
        }
    }
}
