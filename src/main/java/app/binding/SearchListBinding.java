/*
 * Holds a search list screen: a frame-layout root containing a linear layout, a result list and a
 * search field. All of them are stored as public fields, and the frame is returned as the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public final class SearchListBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final LinearLayout fstSuperScanLayout;

    public final RecyclerView fstSuperScanRecyclerview;

    public final TextInputLayout tilSearch;

  /**
   * Each argument goes to the field of the same name, so no view is shared between fields.
   */
  public SearchListBinding(FrameLayout rootView,
          LinearLayout fstSuperScanLayout,
        RecyclerView fstSuperScanRecyclerview,
        TextInputLayout tilSearch) {
        this.rootView = rootView;
        this.fstSuperScanLayout = fstSuperScanLayout;
        this.fstSuperScanRecyclerview = fstSuperScanRecyclerview;
        this.tilSearch = tilSearch;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
