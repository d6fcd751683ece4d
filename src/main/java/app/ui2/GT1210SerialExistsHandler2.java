/*
 * One-argument callback that casts its argument to the serial number already in use and passes it,
 * with the fragment captured at construction, to GT1210Fragment.showDuplicateSensorError.
 */
package app.ui2;

import app.function.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;

public final class GT1210SerialExistsHandler2 extends Lambda implements Function1 {
    public final GT1210Fragment fragment;
    public GT1210SerialExistsHandler2(GT1210Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        String serialNumberAlreadyExists = (String) value;
        // Kotlin's check throws NullPointerException naming the parameter if the value is null,
        // before the fragment is used.
        Intrinsics.checkNotNullParameter(serialNumberAlreadyExists, "serialNumberAlreadyExists");
        GT1210Fragment.showDuplicateSensorError(fragment, serialNumberAlreadyExists);
        return Unit.INSTANCE;
    }
}
