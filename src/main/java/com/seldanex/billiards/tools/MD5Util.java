/*
 * Hashes the buffer with the platform's MD5 digest and writes each of the 16 result bytes as two
 * lower-case hex characters, high half first.
 */
package com.seldanex.billiards.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a byte array as 32 lower-case hex digits (passwords are sent this way).
 */
public class MD5Util {

    public static String getMessageDigest(byte[] buffer) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md = digest.digest(buffer);
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // b >>> 4 widens the byte to a sign-extended int, and the & 0xf mask then keeps
                // only the high four bits; (byte) 0xA7 gives 'a' here and '7' on the next line.
                str[k++] = hexDigits[b >>> 4 & 0xf];
                str[k++] = hexDigits[b & 0xf];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            // The caller gets null when the runtime has no MD5 provider.
            return null;
        }
    }
}
