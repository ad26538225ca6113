package com.daldalix.support;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Hex and ASCII conversions of telegram bytes: hex strings use two upper-case digits a byte.
 */
public final class ByteUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    public static boolean isHexDigit(char c) {
        return Character.digit(c, 16) >= 0;
    }

    public static boolean areHexDigits(char... chars) {
        for (char c : chars)
            if (!isHexDigit(c))
                return false;
        return true;
    }

    /** Throws when the text is longer than the maximum length. */
    public static void hasMaxLength(String text, int maxLength) {
        if (text.length() > maxLength)
            throw new IllegalArgumentException("'" + text + "' is longer than " + maxLength);
    }

    public static boolean isAscii(String text) {
        for (int i = 0; i < text.length(); i++)
            if (text.charAt(i) > 0x7F)
                return false;
        return true;
    }

    public static String bytesToHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }

    public static String toHex(byte[] bytes) {
        return bytes == null ? "" : bytesToHex(bytes);
    }

    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0 || !areHexDigits(hex.toCharArray()))
            throw new IllegalArgumentException("Not a hex string: " + hex);
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++)
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    public static String asciiToHex(String ascii) {
        return bytesToHex(ascii.getBytes(StandardCharsets.US_ASCII));
    }

    public static String hexToAscii(String hex) {
        return new String(hexToBytes(hex), StandardCharsets.US_ASCII);
    }

    /** The text with each character outside printable ASCII written as \xNN. */
    public static String encode(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c >= 0x20 && c < 0x7F)
                out.append(c);
            else
                out.append(String.format(Locale.US, "\\x%02X", (int) c));
        }
        return out.toString();
    }

    /** The text with leading zeros up to the length. */
    public static String pad(String text, int length) {
        StringBuilder out = new StringBuilder(length);
        for (int i = text.length(); i < length; i++)
            out.append('0');
        return out.append(text).toString();
    }
}
