package app.function;

import kotlin.Function;

/**
 * A functional interface that takes eight arguments.
 */
public interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Function<R>, kotlin.jvm.functions.Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> {
}
