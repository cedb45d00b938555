package com.zallelia.core.utils;

/**
 * String helpers taking regular expressions, as the callers of the framework use them.
 *
 */
public class JDKCompatibility {

    /**
     * Replaces each match of a regular expression.
     * @param text the text to change
     * @param regex the regular expression to look for
     * @param replacement the replacement, where backslashes escape
     * @return the text with each match replaced
     */
    public static String replaceAllString(String text, String regex, String replacement) {
        return text.replaceAll(regex, replacement);
    }

    /**
     * Tells whether the whole text matches a regular expression.
     * @param text the text to check
     * @param regex the regular expression
     * @return <code>true</code> when the whole text matches
     */
    public static boolean matchString(String text, String regex) {
        return text.matches(regex);
    }

}
