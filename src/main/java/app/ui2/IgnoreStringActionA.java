/*
 * Shared one-argument callback that casts its argument to String, checks it is not null, ignores
 * it and returns Unit.INSTANCE.
 */
package app.ui2;

import app.function.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IgnoreStringActionA extends Lambda implements Function1 {
    /**
     * Holds no state, so the single INSTANCE can be passed to every caller.
     */
    public static final IgnoreStringActionA INSTANCE = new IgnoreStringActionA();
    public IgnoreStringActionA() {
        super(1);
    }

    @Override
    public Object invoke(Object message) {
        String serial = (String) message;
        Intrinsics.checkNotNullParameter(serial, "it");
        return Unit.INSTANCE;
    }
}
