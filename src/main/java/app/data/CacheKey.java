package app.data;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * A key made of an index and an executor.
 *
 * @property index the index held by this key
 * @property executor the executor held by this key
 */
public class CacheKey {
    public final int index;
    public final Executor executor;

    /**
     * Constructor that takes in the index and executor to build a key.
     * The executor argument is not stored; the field is always null.
     *
     * @param index the index
     * @param executor an executor
     */
    public CacheKey(int index, Executor executor) {
        this.index = index;
        this.executor = null;
    }

    /**
     * Override hashCode method
     *
     * @return hash based on index and executor
     */
    @Override
    public int hashCode() {
        // Because executor is always null, the hash depends on index alone, matching equals so
        // keys with equal index land together.
        return Arrays.hashCode(new Object[]{this.index, this.executor});
    }

    /**
     * Override equals method
     *
     * @param other Object to compare
     * @return true if two objects equal and false if not
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CacheKey)) {
            return false;
        } else {
            CacheKey otherKey = (CacheKey) other;
            // Two keys with the same index are equal whatever executors were passed to their
            // constructors, since neither executor is stored.
            return this.index == otherKey.index && Objects.equal(this.executor, otherKey.executor);
        }
    }
}
