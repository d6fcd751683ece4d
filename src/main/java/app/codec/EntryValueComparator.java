package app.codec;

import java.util.Comparator;
import java.util.Map;

/**
 * Comparator that compares map entries by their Integer value in ascending order.
 */
public final class EntryValueComparator implements Comparator<Map.Entry<?, Integer>> {
    public static final EntryValueComparator INSTANCE = new EntryValueComparator();

    @Override
    public int compare(Map.Entry<?, Integer> a, Map.Entry<?, Integer> b) {
        // A null value on either side throws NullPointerException; smaller values sort first.
        return a.getValue().compareTo(b.getValue());
    }
}
