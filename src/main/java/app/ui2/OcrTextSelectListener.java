package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment;

/**
 * Listener of the items in the ocr text selector.
 */
public final class OcrTextSelectListener implements DialogInterface.OnClickListener {

    /** Reference of outer class. */
    public final OcrPhotoFragment fragment;

    /** Items shown in the selector dialog */
    public final String[] items;

    /**
     * Constructor of this class.
     *
     * @param fragment the fragment that this listener belongs to
     * @param items the items set for this alert dialog
     */
    public OcrTextSelectListener(OcrPhotoFragment fragment, String[] items) {
        this.fragment = fragment;
        this.items = items;
    }

    /** Pass the selected text back to the previous screen and go back. */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        OcrPhotoFragment fragment = this.fragment;
        String[] items = this.items;
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullParameter(items, "$items");
        androidx.navigation.NavBackStackEntry entry = fragment.getNavController().getPreviousBackStackEntry();
        if (entry != null) {
            androidx.lifecycle.SavedStateHandle handle = entry.getSavedStateHandle();
            if (handle != null) {
                handle.set("OCR_SELECTED_TEXT", items[which]);
            }
        }
        fragment.getNavController().navigateUp();
    }
}
