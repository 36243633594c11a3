package com.cyvatra.app.common.utils;

/**
 * Pattern checks for password rules.
 */
public class RegUtils {

    /**
     * True if s is non-empty and holds only the letters A-Z / a-z.
     */
    public static boolean isLetter(String s) {
        // Only ASCII letters count. Accented or full-width letters return false.
        return s != null && s.matches("^[A-Za-z]+$");
    }

    /**
     * True if s is non-empty and holds only the digits 0-9.
     */
    public static boolean isNumber(String s) {
        return s != null && s.matches("^[0-9]+$");
    }
}
