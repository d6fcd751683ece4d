package app.function;

import app.lang.Function;

/**
 * A functional interface that takes zero arguments.
 */
public interface Function0<R> extends Function<R> {
    /**
     * Invokes the function.
     */
    public abstract R invoke();
}
