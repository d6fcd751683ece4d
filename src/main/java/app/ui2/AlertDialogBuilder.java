package app.ui2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A Material dialog builder whose title, message and item list are set through params, the way
 * AlertDialog.Builder keeps them; they are applied when the dialog is created (show creates it).
 */
public final class AlertDialogBuilder extends MaterialAlertDialogBuilder {

    public final Params params = new Params();

    public AlertDialogBuilder(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    @Override
    public AlertDialog create() {
        if (params.mTitle != null) {
            setTitle(params.mTitle);
        }
        if (params.mMessage != null) {
            setMessage(params.mMessage);
        }
        if (params.mItems != null) {
            setItems(params.mItems, params.mOnClickListener);
        }
        return super.create();
    }

    /** The dialog's title, message, items and the listener told which item was picked. */
    public static final class Params {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
    }
}
