package app.function;

import kotlin.Function;

/**
 * A functional interface that takes one argument.
 */
public interface Function1<P1, R> extends Function<R>, kotlin.jvm.functions.Function1<P1, R> {
    /**
     * Invokes the function.
     */
    public abstract R invoke(P1 p1);
}
