package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import valdatix.mobile.fstlib.ui.fragment.NewSettingFragment;

/**
 * Coroutine block launched as the settings open the licence agreement: emits its title for the
 * toolbar (licenseAgreementContinuation).
 */
public final class ReadableDocumentTwoJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NewSettingFragment fragment;

    public ReadableDocumentTwoJob(NewSettingFragment fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return LicenseAgreementContinuationKt.licenseAgreementContinuation(fragment, completion);
    }
}
