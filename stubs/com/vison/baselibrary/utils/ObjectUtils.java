// Stand-in for the maker's base library (com.vison.baselibrary), which no registry serves.
package com.vison.baselibrary.utils;

public class ObjectUtils {

    /**
     * Two lower-case hex digits a byte.
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }
}
