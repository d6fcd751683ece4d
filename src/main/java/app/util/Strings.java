package app.util;

/**
 * Outlined string building: the text followed by the number, in a builder of the given capacity.
 */
public final class Strings {
    public static String concat(int capacity, String text, int value) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }
}
