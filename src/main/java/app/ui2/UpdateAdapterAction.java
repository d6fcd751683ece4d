package app.ui2;

import app.function.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Calls syncDoorConfig on the held fragment for any non-null String. The string's content is
 * ignored.
 */
final public class UpdateAdapterAction extends Lambda implements UnaryFunction {
    public final PT6100ConfigFragment fragment;

    public UpdateAdapterAction(PT6100ConfigFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String) value, "it");
        PT6100ConfigFragment.syncDoorConfig(fragment);
        return Unit.INSTANCE;
    }
}
