package com.daldalix.support;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Objects;
import java.util.Random;

import timber.log.Timber;

/**
 * Helper class that offers static methods for validating, building and parsing strings.
 */
public final class StringHelper {


    /**
     * A shared pad buffer that padLeft grows when a longer pad is needed; it is not synchronized.
     */
    private static String padding = "                                                            ";


    /**
     * Returns whether a haystack string contains a needle string, ignoring case sensitivity.
     *
     * @param haystack the haystack string
     * @param needle the needle string
     *
     * @return true if the needle is contained.
     */
    public static boolean containsIgnoreCase(@Nullable final String haystack, @Nullable final String needle) {
        return haystack != null
                && needle != null
                && haystack.toLowerCase().contains(needle.toLowerCase());
    }

    private static final String PRINTABLE_CHARS = "!\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[]^_`abcdefghijklmnopqrstuvwxyz{|}~";
    /**
     * Draws 0 and 1 both map to index 0, so the last character is never chosen.
     */
    private static int randomIndex() {
        // The drawn number is shifted down by one; a draw of zero stays zero.
        int random = new Random().nextInt(PRINTABLE_CHARS.length());
        int index = random - 1;
        if (index == -1) {
            return random;
        }
        return index;
    }

    /**
     * Generates a String of random printable characters.
     */
    public static String randomString(int max_length) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < max_length; i++) {
            buffer.append(PRINTABLE_CHARS.charAt(randomIndex()));
        }
        final String randomString = buffer.toString();
        return buffer.toString();
    }

    /**
     * Gets a plural string based on its 0th, 1st or nth resources.
     * for example:
     * <string name="string_zero">no device</string>
     * <string name="string_one">one device</string>
     * <string name="string_other">%d devices</string>
     * @param count numbers of objects in the group.
     * @param stringZero the string built for a group with no objects.
     * @param stringOne the string built for a group with one object.
     * @param stringMany the string built for groups with more than one objects. It needs a String.format
     *                   for the number of objects in the group. Example:"%d devices"
     * @param context the current Context.
     * @return the plural built.
     *
     */
    public static String getPluralString(int count, int stringZero, int stringOne, int stringMany, Context context) {
        if (count == 0) {
            return context.getString(stringZero);
        } else {
            if (count == 1) {
                return context.getString(stringOne);
            } else{
                // The count is passed as a format argument to fill the "%d" in the many-form
                // string.
                return context.getString(stringMany, count);
            }
        }
    }

    /**
     * Returns the string resource with the given name if it exists.
     * Can be used to query for a translation based on it's programmer-defined name.
     *
     * @param name the string resource's name
     * @param context the current Context.
     * @return The string resource, or the name itself if no such resource exists.
     */
    public static String getStringByName(@NonNull String name, @NonNull Context context) {
        int id = context.getResources().getIdentifier(Objects.requireNonNull(name), "string", context.getPackageName());

        // getIdentifier returns 0 when no resource exists, in which case the name itself is
        // returned.
        if (id == 0) {
            Timber.e("No translation found for : %s", name);
            return name;
        }

        return Objects.requireNonNull(context.getResources().getString(id));
    }

    /**
     * Checks if a string has a minimum length.
     *
     * @param text      the string.
     * @param minLength the lowest possible length.
     * @return true if the string has the minimum length.
     */
    public static boolean hasMinLength(final String text, final int minLength) {
        return !TextUtils.isEmpty(text) && text.trim().length() >= minLength;
    }

    /**
     * Checks if a string is not blank.
     *
     * @param text the string.
     * @return true if the string has at least one character that isn't a whitespace character.
     */
    public static boolean isNotBlank(final String text) {
        return text != null && !isBlank(text);
    }

    /**
     * Returns whether the supplied string consists of characters, that are allowed by the input mask.
     * These are:
     *   A-Z
     *   a-z
     *   0-9
     *   German umlauts, French accented letters and ß
     *
     * @param s the string that should be checked.
     * @return true in case all characters are allowed.
     */
    public static boolean isAllowedCharset(String s) {
        for (int i = 0; i < s.length(); i++) {
            // Characters are tested one at a time against the allowed list; a null string throws.
            if (!("ßàâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöü0123456789").contains((Character.toString(s.charAt(i))))) {
                Timber.e("String contains a character that is not allowed: %s", Character.toString(s.charAt(i)));
                return false;
            }
        }
        return true;
    }


    /**
     * Returns whether the supplied string is a valid Email.
     *
     * @param text the string that should be checked.
     * @return true in case the supplied string is a valid Email.
     */
    public static boolean isValidEmail(String text) {
        if (isBlank(text)) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * Checks if a string is blank.
     *
     * @param text the string.
     * @return true if the string is null, empty or consists of whitespace only.
     */
    public static boolean isBlank(final String text) {
        return TextUtils.isEmpty(text) || text.trim().equals("");
    }

    /**
     * Returns whether the supplied string consists of digits
     * These are:
     *   0-9
     *
     * @param s the string that should be checked.
     * @return true in case all characters are digits.
     */
    public static boolean isDigitsOnly(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (!("0123456789").contains((Character.toString(s.charAt(i))))) {
                Timber.e("String contains a character that is not allowed: %s", Character.toString(s.charAt(i)));
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if a string has a maximum length
     *
     * @param text The string.
     * @param maxLength The highest possible length.
     * @return true If the string has no more than the maximum length.
     */
    public static boolean hasMaxLength(final String text, final int maxLength) {
        return text.length() <= maxLength;
    }

    /** The value as upper-case hex, at least two digits. */
    public static String intToHex(int value) {
        return String.format(java.util.Locale.US, "%02X", value);
    }

    /** Throws when the text is null. */
    public static void validate(final String text) {
        if (text == null)
            throw new IllegalArgumentException("text is null");
    }

    /**
     * Joins together the items of the given Collection by using the given separator
     * between two elements.
     *
     * @param items the items.
     * @param separator the separator between two elements.
     * @return the new String.
     */
    public static String joinStrings(@Nullable Collection<String> items, @NonNull String separator) {
        return joinWithSeparator(items, separator, item -> item);
    }

    /**
     * Joins together the items of the given Collection by using the given separator
     * between two elements.
     *
     * @param items     the items.
     * @param separator the separator between two elements.
     * @return the new String.
     */
    @NonNull
    public static <T> String joinWithSeparator(@Nullable Collection<T> items,
                                               @NonNull String separator,
                                               @NonNull Function<T, String> toString) {

        if (items == null || items.isEmpty()) {
            return "";
        } else {
            final String result =
                    CollectionUtil.mapAndReduce(
                            items,
                            toString,
                            (string, item) -> item == null ? string :
                                    string + Objects.requireNonNull(separator) + item);
            if (result == null) {
                return "";
            } else {
                return result;
            }
        }
    }

    /**
     * Joins together the items of the given Collection by using the given separator
     * between two elements. Returns the default String, if the Collection is null or empty.
     *
     * @param items      the items.
     * @param separator  the separator between two elements.
     * @param defaultStr the String that should be returned for empty or null arrays.
     * @return the new String.
     */
    public static String joinOrDefault(
            @Nullable Collection<String> items,
            @NonNull String separator,
            @Nullable String defaultStr) {

        if (items == null || items.isEmpty()) {
            return defaultStr;
        }

        return joinStrings(items, separator);
    }


    /**
     * Creates a text that has a clickable part.
     * @param text the original text.
     * @param clickableText the substring of the text that should be clickable.
     * @param listener a listener that is called when the text is clicked.
     * @return the text with a clickable part.
     */
    public static CharSequence createClickableText(
            @NonNull String text,
            @NonNull String clickableText,
            @NonNull View.OnClickListener listener) {
        Spanned spannedText = Html.fromHtml(Objects.requireNonNull(text));
        // Clickable texts shorter than two characters are rejected and the text is returned
        // without a span.
        if (Objects.requireNonNull(clickableText).length() < 2) {
            Timber.e("A clickable word in a text could not be assigned properly!");
            return spannedText;
        }
        SpannableString newString = new SpannableString(spannedText);
        int clickableWordPosition = TextUtils.indexOf(
                Html.fromHtml(text),
                Html.fromHtml(clickableText));
        if (clickableWordPosition == -1) {
            return spannedText;
        }
        newString.setSpan(
                new ClickableLinkSpan(Objects.requireNonNull(listener)),
                clickableWordPosition,
                clickableWordPosition + Html.fromHtml(clickableText).length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return newString;
    }


    /**
     * Enables link clicks in a TextView.
     *
     * @param view TextView
     */
    public static void enableLinkClicks(TextView view) {
        if (!(view.getMovementMethod() instanceof LinkMovementMethod)) {
            // The movement method is set only if links are clickable and none is set yet.
            if (view.getLinksClickable()) {
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Sets a text with a clickable part on a TextView and enables link clicks.
     *
     * @param view          the TextView.
     * @param text          the original text.
     * @param clickableText the substring of the text that should be clickable.
     * @param listener      a listener that is called when the text is clicked.
     */
    public static void setClickableText(
            @NonNull TextView view,
            @NonNull String text,
            @NonNull String clickableText,
            @NonNull View.OnClickListener listener) {
        view.setText(createClickableText(text, clickableText, listener));
        enableLinkClicks(view);
    }

    /**
     * A span that represents a clickable word in a text.
     */
    private static class ClickableLinkSpan extends ClickableSpan {

        private final View.OnClickListener listener;

        ClickableLinkSpan(@NonNull View.OnClickListener listener) {
            this.listener = Objects.requireNonNull(listener);
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }
    }


    /**
     * Adds left padding to the supplied String up to a certain width, by filling the String up with
     * spaces (' ') at the beginning. In case the supplied String already exceeds the width it is
     * shortened accordingly and returned.
     *
     * @param str         the String, that should be padded to the given width.
     * @param widthInChar the width that should be achieved by padding.
     * @return the supplied String with leading spaces up to the given width.
     */
    public static String padLeft(final @NonNull String str, final int widthInChar) {

        final int len = str.length();
        if (len == widthInChar) {
            return str;
        }
        // Longer strings are truncated, e.g. "abcdef" at width 3 gives "abc".
        if (len > widthInChar) {
            return str.substring(0, widthInChar);
        }

        final int diff = widthInChar - len;

        // The shared padding is grown to at least diff spaces and then reused by later calls.
        if (padding.length() < diff) {
            final StringBuilder p = new StringBuilder();
            p.append(padding);
            for (int i = 0; i < diff - padding.length(); i++) {
                p.append(" ");
            }
            padding = p.toString();
        }

        return padding.substring(0, diff) + str;
    }
}
