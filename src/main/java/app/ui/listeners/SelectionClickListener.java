/*
 * Handles the confirm action of the selection dialog: it copies the chosen label into an optional
 * TextView, passes the label to the callback and closes the dialog.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.function.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class SelectionClickListener implements View.OnClickListener {
    public final ObjectRef selectedString;
    public final TextView textView;
    public final Function1 clickListener;
    public final Dialog dialog;

    public SelectionClickListener(ObjectRef selectedString, TextView textView, Function1 clickListener, Dialog dialog) {
        this.selectedString = selectedString;
        this.textView = textView;
        this.clickListener = clickListener;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        ObjectRef selectedString = this.selectedString;
        TextView textView = this.textView;
        Function1 clickListener = this.clickListener;
        Dialog dialog = this.dialog;

        // textView is not checked because it may be null; a null in any of the other three throws
        // here.
        Intrinsics.checkNotNullParameter(selectedString, "$selectedString");
        Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        boolean condition;

        // A null or empty label leaves the TextView unchanged, but the callback below still runs.
        CharSequence it = (CharSequence) selectedString.element;
        if (it != null && it.length() != 0) {
            condition = false;
        } else {
            condition = true;
        }

        // Only overwrite the text when something was selected
        if (!condition && textView != null) {
            textView.setText((CharSequence) selectedString.element);
        }
        // The callback receives the raw holder value, which is the empty string when no item was
        // clicked.
        clickListener.invoke(selectedString.element);
        // The dialog is dismissed after the callback, so the callback runs while the dialog is
        // still showing.
        dialog.dismiss();
    }
}
