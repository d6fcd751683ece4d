package app.ui2;

import app.function.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * One-argument function that requires a non-null String and always returns VoidResult.INSTANCE.
 */
public final class LogStringAction
        extends Lambda implements UnaryFunction {
    public static final LogStringAction INSTANCE = new LogStringAction();

    public LogStringAction() {
        super(1);
    }

    @Override
    public Object invoke(Object s) {
        // A non-String argument fails the cast before the null check.
        Intrinsics.checkNotNullParameter((String) s, "it");
        return Unit.INSTANCE;
    }
}
