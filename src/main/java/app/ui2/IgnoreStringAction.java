/*
 * Shared one-argument function that requires a non-null String argument and returns
 * VoidResult.INSTANCE with no other effect. A non-String argument throws ClassCastException.
 */
package app.ui2;

import app.function.UnaryFunction;

import checks.NullChecks;

import color.ArityFunction;

import results.VoidResult;

final public class IgnoreStringAction
        extends ArityFunction implements UnaryFunction {
    public static final IgnoreStringAction INSTANCE = new IgnoreStringAction();

    public IgnoreStringAction() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        NullChecks.checkParameter((String) value, "it");
        return VoidResult.INSTANCE;
    }
}
