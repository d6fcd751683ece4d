package app.ui2;

/**
 * Room type converter for the `flashConfiguration` column, which DeviceDao_Impl writes as the
 * array's values joined by ", ".
 */
public final class Converters {

    /** "1, 0, 2" gives {1, 0, 2}; an empty text gives an empty array and null stays null. */
    public int[] toIntArray(String value) {
        if (value == null) {
            return null;
        }
        if (value.trim().isEmpty()) {
            return new int[0];
        }
        String[] items = value.split(",");
        int[] result = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            result[i] = Integer.parseInt(items[i].trim());
        }
        return result;
    }
}
