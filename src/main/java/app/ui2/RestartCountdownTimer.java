/*
 * Counts down from a given duration in one-second ticks. On each tick it writes the whole seconds
 * left into the fragment and refreshes its text, and at the end it calls onCountdownFinished.
 */
package app.ui2;

import android.os.CountDownTimer;

import valdatix.mobile.fstlib.ui.fragment.RestartTimerFragment;

public final class RestartCountdownTimer extends CountDownTimer {
    public final RestartTimerFragment fragment;

    public RestartCountdownTimer(RestartTimerFragment restartTimerFragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.fragment = restartTimerFragment;
    }

    @Override
    public void onFinish() {
        RestartTimerFragment restartTimerFragment = this.fragment;
        int defaultIndex = RestartTimerFragment.DEFAULT_INDEX;
        restartTimerFragment.onCountdownFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        RestartTimerFragment restartTimerFragment = this.fragment;
        // Integer division drops the fraction, so 4500 ms left shows as 4 seconds.
        restartTimerFragment.secondsRemaining = millisUntilFinished / 1000;
        restartTimerFragment.updateCountdownText();
    }
}
