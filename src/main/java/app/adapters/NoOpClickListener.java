/*
 * Ignores every click; SelectionAdapter puts the shared INSTANCE on disabled rows so that a tap on
 * them does nothing.
 */
package app.adapters;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
	public static final NoOpClickListener INSTANCE = new NoOpClickListener();

	public NoOpClickListener() {

	}

	@Override
	public final void onClick(View view) {
	}
}
