package com.altaza.chatpliao.callback;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.common.UrlConfig;

/**
 * Encrypts and decrypts the data field of the HTTP envelope: AES/ECB/PKCS5Padding over the UTF-8
 * text, Base64 of the cipher bytes. The key is UrlConfig.getAesKey() (16 bytes), which the backend
 * stand-in shares.
 */
public class AESEncrypt {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static SecretKeySpec key() {
        return new SecretKeySpec(UrlConfig.getAesKey().getBytes(StandardCharsets.UTF_8), "AES");
    }

    /**
     * @return Base64 of the encrypted UTF-8 bytes, or null when the input is null or encryption
     * fails
     */
    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return the decrypted text, or null when the input is null, not Base64, or does not decrypt
     * with the key (JsonConvert then leaves data out of the response)
     */
    public static String decrypt(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key());
            byte[] out = cipher.doFinal(Base64.getDecoder().decode(base64.trim()));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
