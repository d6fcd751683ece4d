package util.random;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Implementation of {@link RandomBase} which returns {@link ThreadLocalRandom#current()}
 * as its {@link Random} instance.
 */
public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    /**
     * Returns a pseudorandom value between the given origin (inclusive) and bound (exclusive).
     *
     * @param origin the least value returned
     * @param bound  the upper bound (exclusive)
     * @return a pseudorandom value between the origin (inclusive) and the bound (exclusive)
     * @throws IllegalArgumentException if {@code origin} is greater than or equal to {@code bound}
     */
    @Override
    public int nextInt(int origin, int bound) {
        // Delegates to the calling thread's own generator, so threads share no state and take no
        // lock.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public Random getImpl() {
        // current() belongs to the calling thread. The returned Random should stay on that thread.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // The check throws if current() is null.
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
