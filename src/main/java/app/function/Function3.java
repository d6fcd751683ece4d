package app.function;

import kotlin.Function;

/**
 * A functional interface that takes three arguments.
 */
public interface Function3<P1, P2, P3, R> extends Function<R>, kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    /**
     * Invokes the function.
     */
    public abstract R invoke(P1 p1, P2 p2, P3 p3);
}
