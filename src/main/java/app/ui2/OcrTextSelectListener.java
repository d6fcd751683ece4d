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
        androidx.navigation.e_2 entry = fragment.getNavController().g();
        if (entry != null) {
            androidx.lifecycle.d0_2 handle = entry.a();
            if (handle != null) {
                handle.c("OCR_SELECTED_TEXT", items[which]);
            }
        }
        fragment.getNavController().j();
    }
}
