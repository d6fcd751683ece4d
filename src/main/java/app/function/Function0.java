package app.function;

import kotlin.Function;

/**
 * A functional interface that takes zero arguments.
 */
public interface Function0<R> extends Function<R>, kotlin.jvm.functions.Function0<R> {
    /**
     * Invokes the function.
     */
    public abstract R invoke();
}
