/*
 * Yields start, start+step and so on up to end, counting down when step is negative.
 */
package util.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int end;
    public boolean pending;
    public final int step;
    public int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean z = true;
        // The range is empty when start lies past end in the direction of step; next is then set
        // to end and hasNext is false from the outset.
        if (step > 0 ? start > end : start < end) {
            z = false;
        }
        this.pending = z;
        this.next = z ? start : end;
    }

    @Override
    public boolean hasNext() {
        return this.pending;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        // Iteration stops only on an exact hit of end, so end must be reachable from start in
        // whole steps, as in 0, 2, 4, 6 for end 6 and step 2.
        if (i == this.end) {
            if (this.pending) {
                this.pending = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + i;
        }
        return i;
    }
}
