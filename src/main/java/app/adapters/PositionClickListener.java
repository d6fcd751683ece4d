/*
 * Passes a SelectionAdapter row's position, fixed when the row was bound, to the adapter's
 * listener function.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {

    public final SelectionAdapter adapter;
    public final int position;

    public PositionClickListener(SelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        SelectionAdapter self = adapter;
        int pos = position;

        Intrinsics.checkNotNullParameter(self, "this$0");
        // The position is boxed to an Integer for the Kotlin function, and the listener is read at
        // click time.
        self.listener.invoke(pos);
    }
}
