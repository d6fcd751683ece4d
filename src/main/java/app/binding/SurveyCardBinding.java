package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SurveyCardBinding implements ViewBinding {
    // 0 for the frame-rooted layout, 1 for the card-rooted layout.
    public final int variant;

    /**
     * Typed Object because the two variants use different root and child view types. Callers cast
     * according to variant.
     */
    public final Object rootView;

    public final ImageView ivSurvey;

    public final ImageView ivSurveyBtn;

    public final Object inclSurvey;

    public final Object tvSurveyTitle;

    public final Object tvSurveyDescription;

    public SurveyCardBinding(FrameLayout rootView, ImageView ivSurvey, ImageView ivSurveyBtn,
            ImageView inclSurvey, AppCompatTextView tvSurveyTitle, AppCompatTextView tvSurveyDescription) {
        variant = 0;
        this.rootView = rootView;
        this.ivSurvey = ivSurvey;
        this.ivSurveyBtn = ivSurveyBtn;
        this.inclSurvey = inclSurvey;
        this.tvSurveyTitle = tvSurveyTitle;
        this.tvSurveyDescription = tvSurveyDescription;
    }

    /**
     * Each cast matches the constructor that set variant, so it cannot fail for instances built
     * here.
     */
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (FrameLayout) rootView;
            default:
                return (CardView) rootView;
        }
    }

    // The frame-rooted variant is the CT3500 list row (fst_item_ct3500_list_inside); its views
    // under the names Ct3500ListAdapter reads.
    public FrameLayout getContainer() {
        return (FrameLayout) rootView;
    }

    public ImageView getBtnArrowCtList() {
        return ivSurvey;
    }

    public ImageView getBtnEditCtList() {
        return ivSurveyBtn;
    }

    public ImageView getImgCTList() {
        return (ImageView) inclSurvey;
    }

    public AppCompatTextView getTxtBottom() {
        return (AppCompatTextView) tvSurveyTitle;
    }

    public AppCompatTextView getTxtTop() {
        return (AppCompatTextView) tvSurveyDescription;
    }

  /**
   * The parameter order differs from the frame-rooted constructor. The argument types decide which
   * variant a call builds.
   */
  public SurveyCardBinding(CardView rootView,
          ConstraintLayout inclSurvey,
                            ImageView ivSurvey,
                            TextView tvSurveyTitle,
                            ImageView ivSurveyBtn,
                            TextView tvSurveyDescription) {
        variant = 1;
        this.rootView = rootView;
        this.inclSurvey = inclSurvey;
        this.ivSurvey = ivSurvey;
        this.tvSurveyTitle = tvSurveyTitle;
        this.ivSurveyBtn = ivSurveyBtn;
        this.tvSurveyDescription = tvSurveyDescription;
    }
}
