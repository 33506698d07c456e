/*
 * Checks input with fixed regular expressions that must match the whole text.
 */
package com.zaldevex.literature.util;

import java.util.regex.Pattern;

/**
 * Checks of what a user types.
 */
public class Validator {

    /**
     * 5 to 15 characters, each a CJK ideograph, a Latin letter, a digit, an underscore or a
     * hyphen.
     */
    private static final Pattern USERNAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_-]{5,15}$");
    /**
     * 5 to 15 characters, none of them whitespace.
     */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{5,15}$");
    /**
     * A local part, an @, then at least two dot-separated labels.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isUsername(String username) {
        return USERNAME.matcher(username).matches();
    }

    public static boolean isPassword(String password) {
        return PASSWORD.matcher(password).matches();
    }

    public static boolean isEmail(String email) {
        return EMAIL.matcher(email).matches();
    }
}
