package app.function;

import kotlin.Function;

/**
 * A functional interface that takes two arguments.
 */
public interface Function2<P1, P2, R> extends Function<R>, kotlin.jvm.functions.Function2<P1, P2, R> {
    /**
     * Invokes the function.
     */
    public abstract R invoke(P1 p1, P2 p2);
}
