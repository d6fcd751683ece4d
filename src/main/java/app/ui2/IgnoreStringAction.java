package app.ui2;

import app.function.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Accepts any non-null String and always returns VoidResult.INSTANCE, changing nothing.
 */
final public class IgnoreStringAction
        extends Lambda implements UnaryFunction {
    public static final IgnoreStringAction INSTANCE = new IgnoreStringAction();

    public IgnoreStringAction() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // A non-String argument fails the cast before the null check.
        Intrinsics.checkNotNullParameter((String) value, "it");
        return Unit.INSTANCE;
    }
}
