/*
 * Shows a software update's progress as a countdown. Each tick turns the elapsed time into a
 * percentage, which goes to the progress bar and the status text. When the countdown finishes, the
 * bar is set to 100, the completion text is shown, and a dialog with a single OK button opens.
 */
package app.ui2;

import android.os.CountDownTimer;

import com.valdatix.iot.mobile.fst.R;

import app.binding.LinearProgressBinding;
import kotlin.jvm.internal.Intrinsics;
import valdatix.mobile.fstlib.ui.fragment.SoftwareUpdateFragment;

public final class SoftwareUpdateCountdownTimer extends CountDownTimer {
    public final SoftwareUpdateFragment fragment;

    public SoftwareUpdateCountdownTimer(SoftwareUpdateFragment softwareUpdateFragment, long millisInFuture) {
        // Ticks are requested every 10 ms across the given total time.
        super(millisInFuture, 10L);
        this.fragment = softwareUpdateFragment;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        SoftwareUpdateFragment softwareUpdateFragment = this.fragment;
        int defaultCode = SoftwareUpdateFragment.defaultCode;
        ((LinearProgressBinding) softwareUpdateFragment.binding).progressBar.setProgress(100);
        ((LinearProgressBinding) softwareUpdateFragment.binding).statusText.setText(softwareUpdateFragment.getString(R.string.fst_update_completed_msg));
        // The dialog is built on requireActivity, which throws IllegalStateException if the
        // fragment is detached when the timer finishes.
        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(softwareUpdateFragment.requireActivity(), 0);
        String title = softwareUpdateFragment.getString(R.string.fst_software_update_title);
        dialogBuilder.setTitle(title);
        String message = softwareUpdateFragment.getString(R.string.fst_device_disconnected_msg);
        dialogBuilder.setMessage(message);
        // A null listener means OK only closes the dialog.
        dialogBuilder.setPositiveButton(android.R.string.ok, null);
        dialogBuilder.show();
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        Intrinsics.stringPlus("millisUntilFinished: ", Long.valueOf(millisUntilFinished));
        SoftwareUpdateFragment softwareUpdateFragment = this.fragment;
        long totalMillis = softwareUpdateFragment.getTimeoutMillis();
        // The percentage is elapsed time over total time, in whole percent. It is computed in long
        // arithmetic before the int cast. Example: a total of 20000 with 15000 left gives (5000 *
        // 100) / 20000 = 25. A total of 0 makes the division throw ArithmeticException.
        int percentage = (int) (((totalMillis - millisUntilFinished) * 100) / totalMillis);
        ((LinearProgressBinding) softwareUpdateFragment.binding).statusText.setText(this.fragment.getString(R.string.fst_dfu_uploading_percentage, Integer.valueOf(percentage)));
        ((LinearProgressBinding) this.fragment.binding).progressBar.setProgress(percentage);
    }
}
