/*
 * Kotlin function object that forwards a serial number string to
 * GT1210Fragment.showDuplicateSensorError together with the fragment it was built with.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import valdatix.mobile.fstlib.ui.fragment.GT1210Fragment;

public final class GT1210SerialExistsHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final GT1210Fragment fragment;

    public GT1210SerialExistsHandler(GT1210Fragment gT1210Fragment) {
        // Arity 1 is passed to Kotlin's Lambda base, matching the single String parameter.
        super(1);
        this.fragment = gT1210Fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String p1) {
        String serialNumberAlreadyExists = p1;
        GT1210Fragment.showDuplicateSensorError(this.fragment, serialNumberAlreadyExists);
        // Unit.INSTANCE is returned because the Function1 type declares a Unit result.
        return Unit.INSTANCE;
    }
}
