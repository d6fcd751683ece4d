/*
 * Shared one-argument callback that casts its argument to String, runs a not-null check on it,
 * then discards it and returns Unit.INSTANCE.
 */
package app.ui2;

import app.function.Function1;
import checks.Intrinsics;
import color.FunctionBase;
import lang.Unit;

public final class IgnoreStringActionC extends FunctionBase implements Function1 {
    /**
     * Holds no state, so one INSTANCE serves every caller.
     */
    public static final IgnoreStringActionC INSTANCE = new IgnoreStringActionC();
    public IgnoreStringActionC() {
        super(1);
    }

    @Override
    public Object invoke(Object message) {
        String serial = (String) message;
        Intrinsics.checkNotNullParameter(serial, "it");
        return Unit.INSTANCE;
    }
}
