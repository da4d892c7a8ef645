package com.bravilio.presentacion.helpers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with PKCS5 padding. The 256-bit key is the SHA-256 of the key text, and the IV the first
 * 16 bytes of the SHA-256 of the IV text; the result is Base64 on one line.
 */
public class CryptLib {

    public String encrypt(String texto, String llave, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(resumen(llave), "AES"),
                new IvParameterSpec(Arrays.copyOf(resumen(iv), 16)));
        return Base64.encodeToString(cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private byte[] resumen(String texto) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(texto.getBytes(StandardCharsets.UTF_8));
    }
}
