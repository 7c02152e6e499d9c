/*
 * Encrypts and decrypts strings with AES, using a 16-byte key that initKey builds from
 * PRIVATE_KEY, and also builds a numeric signature from an MD5 digest. encrypt produces Base64
 * text with '+' and '/' swapped for '-' and '_', and decrypt reverses those steps. Both return
 * their input unchanged on any exception.
 */
package com.cyririx.encryptlib;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtil {

    public static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
    /**
     * AES加密算法
     */
    private static final String ALGORITHM = "AES/ECB/PKCS7Padding";
    /**
     * 密钥位数
     */
    private static final int KEY_BIT_SIZE = 128;


    private static final Charset CHAR_SET = Charset.forName("utf-8");

    /**
     * Reads four bytes from offset as a big-endian signed int, and & 0xFF stops each byte from
     * sign-extending. For example, 0x01,0x02,0x03,0x04 gives 16909060, and a first byte of 0x80 or
     * above gives a negative value.
     */
    private static int bytesToInt(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 24)
                | ((bytes[offset + 1] & 0xFF) << 16) |
                ((bytes[offset + 2] & 0xFF) << 8) |
                (bytes[offset + 3] & 0xFF);
    }

    /**
     * AES解密
     */
    public static String decrypt(String sSrc) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);// "算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, initKey());
            // Undoes the character swap made in encrypt so the Base64 decoder sees standard
            // characters.
            String normalized = sSrc.replace('-', '+');
            normalized = normalized.replace('_', '/');
            byte[] encrypted = Base64.decode(normalized.getBytes(CHAR_SET), Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted);
            return new String(original, CHAR_SET);
        } catch (Exception e) {
            Log.d("SecurityTools", "敏感数据解密错误 " + e.getMessage());
            // Any failure, including input that was never encrypted, returns the input itself, so
            // callers cannot tell a failed decrypt from a success.
            return sSrc;
        }
    }

    /**
     * 加密
     */
    public static String encrypt(String sSrc) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);// "算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, initKey());
            byte[] encrypted = cipher.doFinal(sSrc.getBytes(CHAR_SET));
            // NO_WRAP keeps line breaks out of the output. Any '=' padding stays in place.
            String encryptedStringNoWrap = new String(Base64.encode(encrypted, Base64.NO_WRAP), CHAR_SET);
            // The '-' and '_' swap keeps the text usable in URLs, and decrypt maps it back.
            encryptedStringNoWrap = encryptedStringNoWrap.replace('+', '-');
            encryptedStringNoWrap = encryptedStringNoWrap.replace('/', '_');
            return encryptedStringNoWrap;
        } catch (Exception e) {
            Log.d("SecurityTools", "敏感数据加密错误 " + e.getMessage());
            return sSrc;
        }
    }


    public static String encryptSgin(String s) {
        // The digest input is "q=", then the argument, then the key, encoded as UTF-8.
        final String originalStr = "q=" + s + PRIVATE_KEY;
        byte[] bytes = new byte[0];
        try {
            bytes = MessageDigest.getInstance("MD5").digest(originalStr.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If getInstance or getBytes threw, bytes is still the empty array, so this throws instead
        // of going on.
        if (bytes.length != 16) {
            throw new IllegalArgumentException("MD5加密结果字节数组错误");
        }
        // The 16-byte digest is split into four big-endian ints and each is made non-negative.
        // Their decimal forms are then joined, so the length of the result varies with the digest.
        int bInt1 = Math.abs(bytesToInt(bytes, 0));
        int bInt2 = Math.abs(bytesToInt(bytes, 4));
        int bInt3 = Math.abs(bytesToInt(bytes, 8));
        int bInt4 = Math.abs(bytesToInt(bytes, 12));

        return String.format(Locale.CHINA, "%d%d%d%d", bInt1, bInt2, bInt3, bInt4);
    }


    private static SecretKeySpec initKey() {

        byte[] temp = PRIVATE_KEY.getBytes(CHAR_SET);

        // AES-128 needs exactly 16 key bytes. A 10-byte key gets six zero bytes appended, and a
        // 20-byte key loses its last four.
        byte[] raw = new byte[KEY_BIT_SIZE / 8];

        // 密钥不足16字节时补0，超出部分截断
        for (int i = 0; i < KEY_BIT_SIZE / 8; i++) {

            if (temp.length > i) {
                raw[i] = temp[i];
            } else {
                raw[i] = 0x00;
            }
        }
        return new SecretKeySpec(raw, "AES");
    }
}
