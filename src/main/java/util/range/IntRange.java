/*
 * Closed integer range from first to last with step 1, both ends included; any range with first
 * greater than last is empty.
 */
package util.range;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0);
    public static final IntRange NONE = null;

    public boolean contains(int item) {
        return this.first <= item && item <= this.last;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // All empty ranges are equal whatever their bounds, so 5..3 equals EMPTY (1..0);
            // hashCode returns -1 for every empty range to match.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                int i = this.first;
                IntRange range = (IntRange) other;
                if (i != range.first || this.last != range.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, 2..5 hashes to 2*31 + 5 = 67.
        return isEmpty() ? -1 : (this.first * 31) + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int start, int end) {
        super(start, end, 1);
    }
}
