/*
 * One-argument callback that casts its argument to the duplicate serial String and passes it, with
 * the fragment captured at construction, to GT1210Fragment.showDuplicateSensorError, then returns
 * Unit.INSTANCE.
 */
package app.ui2;

import app.function.Function1;
import checks.Intrinsics;
import color.FunctionBase;
import lang.Unit;

import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;

public final class GT1210SerialExistsHandlerB2 extends FunctionBase implements Function1 {
    public final GT1210Fragment fragment;
    public GT1210SerialExistsHandlerB2(GT1210Fragment gt1210Fragment) {
        super(1);
        this.fragment = gt1210Fragment;
    }

    @Override
    public Object invoke(Object value) {
        // A non-String argument fails here with ClassCastException before the null check runs.
        String serialNumberAlreadyExists = (String) value;
        Intrinsics.checkNotNullParameter(serialNumberAlreadyExists, "serialNumberAlreadyExists");
        GT1210Fragment.showDuplicateSensorError(fragment, serialNumberAlreadyExists);
        return Unit.INSTANCE;
    }
}
