/*
 * One-argument callback that rejects a null or non-String argument, otherwise ignores it and runs
 * syncDoorConfig on its PT6100ConfigFragment. It then returns VoidResult.INSTANCE.
 */
package app.ui2;

import app.function.UnaryFunction;

import checks.NullChecks;

import color.ArityFunction;

import results.VoidResult;

final public class UpdateAdapterAction extends ArityFunction implements UnaryFunction {
    public final PT6100ConfigFragment fragment;

    public UpdateAdapterAction(PT6100ConfigFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        NullChecks.checkParameter((String) value, "it");
        PT6100ConfigFragment.syncDoorConfig(fragment);
        return VoidResult.INSTANCE;
    }
}
