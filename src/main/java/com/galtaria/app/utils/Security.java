package com.galtaria.app.utils;

import java.nio.charset.StandardCharsets;

public class Security {

    private Security() {
    }

    /**
     * Turns hex digits, two a byte, into the UTF-8 text they encode: "6f6b" gives "ok".
     */
    public static String convertHexToString(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
