/*
 * One-argument function that only checks its argument is a non-null String, then returns
 * VoidResult.INSTANCE.
 */
package app.ui2;

import app.function.UnaryFunction;

import checks.NullChecks;

import color.ArityFunction;

import results.VoidResult;

public final class LogStringAction
        extends ArityFunction implements UnaryFunction {
    public static final LogStringAction INSTANCE = new LogStringAction();

    public LogStringAction() {
        super(1);
    }

    @Override
    public Object invoke(Object s) {
        NullChecks.checkParameter((String) s, "it");
        return VoidResult.INSTANCE;
    }
}
