/*
 * One-argument callback that ignores the String it receives, apart from a null check, and calls
 * PT6100ConfigFragment.syncTempConfig on the fragment captured at construction.
 */
package app.ui2;

import app.function.Function1;
import checks.Intrinsics;
import color.FunctionBase;
import lang.Unit;

public final class RefreshFragmentAction extends FunctionBase implements Function1 {
    public final PT6100ConfigFragment fragment;
    public RefreshFragmentAction(PT6100ConfigFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object message) {
        String serial = (String) message;
        Intrinsics.checkNotNullParameter(serial, "it");
        PT6100ConfigFragment fragment;
        fragment = this.fragment;
        // The argument's value plays no part, so any non-null string triggers the same call.
        PT6100ConfigFragment.syncTempConfig(fragment);
        return Unit.INSTANCE;
    }
}
