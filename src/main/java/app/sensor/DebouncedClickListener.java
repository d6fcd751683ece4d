package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import android.os.SystemClock;
import android.view.View;
import kotlin.Unit;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1<View, Unit> action;
    public int intervalMillis;
    /**
     * This starts at 0, and elapsedRealtime counts from boot, so the first click passes once
     * uptime exceeds the interval.
     */
    public long lastClickTime;

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Ignore clicks that arrive within the interval of the last accepted one
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.intervalMillis) {
            return;
        }
        // Only accepted clicks restart the window: at 1000 ms, clicks at 0, 600 and 1100 run at 0
        // and 1100.
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.action.invoke(v);
    }

    // Bit 0 of the mask selects the default interval of 1000 ms
    public DebouncedClickListener(int i, Function1 function1, int mask) {
        int mIntervalMillis = (mask & 1) != 0 ? 1000 : i;
        this.intervalMillis = mIntervalMillis;
        this.action = function1;
    }

}
