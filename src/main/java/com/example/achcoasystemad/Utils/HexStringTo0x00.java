package com.example.achcoasystemad.Utils;

public class HexStringTo0x00 {
    /**
     * Two lower-case hex digits per byte, e.g. {0x09, (byte) 0xAB} gives "09ab".
     */
    public static String bytesToHexString(byte[] src) {
        // An empty array gives "".
        StringBuilder sb = new StringBuilder();
        for (byte b : src) {
            // Masking with 0xFF gives 0 to 255, so every byte is exactly two digits.
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
