/*
 * Block run inside a coroutine by the settings screen. invoke reads the release-notes flow from
 * the fragment's view model and emits the localized title into it. It returns emit's result
 * unchanged, so the call can suspend through the given continuation until the value is delivered.
 */
package app.ui2;

import com.valdatix.iot.mobile.fst.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import valdatix.mobile.fstlib.ui.fragment.NewSettingFragment;

/**
 * Coroutine block launched as the settings open the release notes: emits their title for the
 * toolbar.
 */
public final class ReadableDocumentOneJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NewSettingFragment fragment;

    /**
     * The continuation passed here is not stored; invoke receives its own when the coroutine runs
     * it.
     */
    public ReadableDocumentOneJob(NewSettingFragment fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return fragment.viewModelDelegate.getValue().getReleaseNotes().emit(fragment.getString(R.string.fst_title_release_notes), completion);
    }
}
