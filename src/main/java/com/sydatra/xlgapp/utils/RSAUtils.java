/*
 * Loads an RSA public key from a Base64 X.509 string and encrypts bytes with it using PKCS#1 v1.5
 * padding. Callers load the key with loadPublicKey and then pass it to encryptData, and neither
 * method keeps any state.
 */
package com.sydatra.xlgapp.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（手机号等敏感字段上传前加密）
 */
public class RSAUtils {

    private static final String RSA = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 从 Base64 的 X.509 公钥串加载公钥，串里的换行会被忽略
     */
    public static PublicKey loadPublicKey(String publicKeyStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Android's decoder skips whitespace such as line breaks. Invalid Base64 throws an
        // unchecked IllegalArgumentException.
        byte[] keyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT);
        return KeyFactory.getInstance(RSA).generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * 用公钥加密
     */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) throws GeneralSecurityException {
        // PKCS#1 padding limits one call to the key size in bytes minus 11, for example 117 bytes
        // for a 1024-bit key. Longer data makes doFinal throw.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
