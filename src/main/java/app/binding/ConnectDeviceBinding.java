/*
 * Inflates the device-connection screen and checks that every required view is present. Along the
 * way it builds nested bindings for the included survey card and connecting panel, then hands
 * everything to the constructor. The root is a SwipeRefreshLayout that also serves as the filter
 * refresh view, so several fields point at one object. Lookups run in a fixed order inside labeled
 * blocks, and the first missing view breaks out to its block's handler, which throws a
 * NullPointerException naming that view's resource. The constructor assigns each field once, and
 * many fields are second names for the same views.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.valdatix.iot.mobile.fst.R;

public final class ConnectDeviceBinding implements ViewBinding {
    /**
     * The inflated root, and the same object as srFilter, refreshLayout, indicatorView and
     * rootLayout, because inflate passes the root for both the root and srFilter parameters.
     */
    public final SwipeRefreshLayout rootView;

    public final ChipGroup chipGroup;

    public final HorizontalScrollView hsChips;

    /**
     * Card-rooted survey binding (variant 1), also reachable as surveyBinding and cvSurvey.
     */
    public final SurveyCardBinding inclSurvey;

    public final ConstraintLayout layoutConnectDevice;

    /**
     * Binding for the included connecting panel, also exposed as connectingBinding.
     */
    public final Strings layoutConnectingDevice;

    public final ConstraintLayout layoutNoDeviceFound;

    public final ConstraintLayout layoutScanDevices;

    public final RecyclerView rv;

    public final SwipeRefreshLayout srFilter;

    public final TextInputLayout tilSearch;

    // The names the connect, demo and add-sensor screens and their listeners use for the same views.
    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView deviceList;

    public final TextInputLayout searchLayout;

    public final SurveyCardBinding surveyBinding;

    public final SurveyCardBinding cvSurvey;

    public final Strings connectingBinding;

    /**
     * The SwipeRefreshLayout itself, typed as a plain View.
     */
    public final View indicatorView;

    public final View rootLayout;

  /**
   * Each stored view is assigned once, and the alias fields are filled from the same arguments. A
   * change made through one name is therefore seen through every name for that view.
   */
  public ConnectDeviceBinding(SwipeRefreshLayout rootView,
          Button btnScanForDevice,
                                 ChipGroup chipGroup,
                                 HorizontalScrollView hsChips,
                                 AppCompatImageView imgNoDevice,
                                 AppCompatImageView imgScanDevices,
                                 SurveyCardBinding inclSurvey,
                                 ConstraintLayout layoutConnectDevice,
                                 Strings layoutConnectingDevice,
        ConstraintLayout layoutNoDeviceFound,
        ConstraintLayout layoutScanDevices,
        ProgressBar progressBar,
        RecyclerView rv,
                                 SwipeRefreshLayout srFilter,
                                 TextInputLayout tilSearch,
                                 TextView txtScanningForDevice) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.hsChips = hsChips;
        this.inclSurvey = inclSurvey;
        this.layoutConnectDevice = layoutConnectDevice;
        this.layoutConnectingDevice = layoutConnectingDevice;
        this.layoutNoDeviceFound = layoutNoDeviceFound;
        this.layoutScanDevices = layoutScanDevices;
        this.rv = rv;
        this.srFilter = srFilter;
        this.tilSearch = tilSearch;
        this.refreshLayout = srFilter;
        this.deviceList = rv;
        this.searchLayout = tilSearch;
        this.surveyBinding = inclSurvey;
        this.cvSurvey = inclSurvey;
        this.connectingBinding = layoutConnectingDevice;
        this.indicatorView = srFilter;
        this.rootLayout = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ConnectDeviceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with parent so the root gets layout params from it, but never attaches here.
        // Attaching happens below only when asked, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.fst_fragment_connect_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the last resource ID tried, so a break out of missingId lets the handler
        // name exactly the missing view. For example, a layout without chipGroup fails with the
        // resource name of R.id.chipGroup.
        int id;
        missingId: {
            id = R.id.btnScanForDevice;
            // Each lookup makes its view required, so inflate fails unless the layout provides it.
            Button btnScanForDevice = (Button) ViewBindings.findChildViewById(root, id);
            if (btnScanForDevice == null) {
                break missingId;
            }

            id = R.id.chipGroup;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(root, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.hs_chips;
            HorizontalScrollView hsChips = (HorizontalScrollView) ViewBindings.findChildViewById(root, id);
            if (hsChips == null) {
                break missingId;
            }

            id = R.id.img_no_device;
            AppCompatImageView imgNoDevice = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imgNoDevice == null) {
                break missingId;
            }

            id = R.id.img_scan_devices;
            AppCompatImageView imgScanDevices = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (imgScanDevices == null) {
                break missingId;
            }

            id = R.id.incl_survey;
            // Looked up as a plain View because it is the root of an included layout whose own
            // children are checked in the block below. It must be a CardView for the survey
            // binding.
            View inclSurvey = ViewBindings.findChildViewById(root, id);
            if (inclSurvey == null) {
                break missingId;
            }

            // Views of an included layout are looked up inside it; a missing one
            // is reported with the included layout's resources.
            int surveyId;
            missingSurveyId: {
                surveyId = R.id.fst_constraintlayout2;
                ConstraintLayout surveyContent = (ConstraintLayout) ViewBindings.findChildViewById(inclSurvey, surveyId);
                if (surveyContent == null) {
                    break missingSurveyId;
                }

                surveyId = R.id.fst_imageview2;
                ImageView surveyImage = (ImageView) ViewBindings.findChildViewById(inclSurvey, surveyId);
                if (surveyImage == null) {
                    break missingSurveyId;
                }

                surveyId = R.id.fst_tvSubText;
                TextView surveySubText = (TextView) ViewBindings.findChildViewById(inclSurvey, surveyId);
                if (surveySubText == null) {
                    break missingSurveyId;
                }

                surveyId = R.id.fst_tvSurveyBtn;
                ImageView surveyButton = (ImageView) ViewBindings.findChildViewById(inclSurvey, surveyId);
                if (surveyButton == null) {
                    break missingSurveyId;
                }

                surveyId = R.id.fst_tvSurveyTitle;
                TextView surveyTitle = (TextView) ViewBindings.findChildViewById(inclSurvey, surveyId);
                if (surveyTitle == null) {
                    break missingSurveyId;
                }
                // Uses the card-rooted constructor, so the survey binding has variant 1. By
                // parameter order, the tvSurveyTitle field receives fst_tvSubText and
                // tvSurveyDescription receives fst_tvSurveyTitle.
                SurveyCardBinding binding_inclSurvey = new SurveyCardBinding((CardView) inclSurvey, surveyContent,
                        surveyImage, surveySubText, surveyButton, surveyTitle);

                // Back on the outer layout: these lookups sit inside missingSurveyId only for
                // scope. They still break to missingId, whose handler reads the outer id.
                id = R.id.layout_connect_device;
                ConstraintLayout layoutConnectDevice = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                if (layoutConnectDevice == null) {
                    break missingId;
                }

                id = R.id.layoutConnectingDevice;
                View layoutConnectingDevice = ViewBindings.findChildViewById(root, id);
                if (layoutConnectingDevice == null) {
                    break missingId;
                }

                int connectingId;
                // Same pattern for the included connecting panel: connectingId tracks the lookup
                // in progress, and a missing child is reported with that panel's resources.
                missingConnectingId: {
                    connectingId = R.id.btnCancelConnection;
                    Button btnCancelConnection = (Button) ViewBindings.findChildViewById(layoutConnectingDevice, connectingId);
                    if (btnCancelConnection == null) {
                        break missingConnectingId;
                    }
                    // The panel root must be a ConstraintLayout. The cast runs only after the
                    // cancel button is found, and any other root type throws ClassCastException.
                    ConstraintLayout connectingLayout = (ConstraintLayout) layoutConnectingDevice;

                    connectingId = R.id.tvConnectingTo;
                    TextView tvConnectingTo = (TextView) ViewBindings.findChildViewById(layoutConnectingDevice, connectingId);
                    if (tvConnectingTo == null) {
                        break missingConnectingId;
                    }
                    // The connecting panel root is passed in both the first and third positions.
                    Strings binding_layoutConnectingDevice = new Strings(connectingLayout, btnCancelConnection,
                            connectingLayout, tvConnectingTo, 1);

                    id = R.id.layout_no_device_found;
                    ConstraintLayout layoutNoDeviceFound = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if (layoutNoDeviceFound == null) {
                        break missingId;
                    }

                    id = R.id.layout_scan_devices;
                    ConstraintLayout layoutScanDevices = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if (layoutScanDevices == null) {
                        break missingId;
                    }

                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
                    if (progressBar == null) {
                        break missingId;
                    }

                    id = R.id.rv;
                    RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(root, id);
                    if (rv == null) {
                        break missingId;
                    }

                    // Not looked up, because the inflated root itself is the SwipeRefreshLayout. A
                    // layout with another root type fails here with ClassCastException.
                    SwipeRefreshLayout srFilter = (SwipeRefreshLayout) root;

                    id = R.id.tilSearch;
                    TextInputLayout tilSearch = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                    if (tilSearch == null) {
                        break missingId;
                    }

                    id = R.id.txtScanningForDevice;
                    TextView txtScanningForDevice = (TextView) ViewBindings.findChildViewById(root, id);
                    if (txtScanningForDevice == null) {
                        break missingId;
                    }

                    // Reached only when every lookup succeeded; srFilter is passed for both the
                    // root and srFilter parameters.
                    return new ConnectDeviceBinding(srFilter, btnScanForDevice, chipGroup,
                            hsChips, imgNoDevice, imgScanDevices, binding_inclSurvey, layoutConnectDevice,
                            binding_layoutConnectingDevice, layoutNoDeviceFound, layoutScanDevices,
                            progressBar, rv, srFilter, tilSearch, txtScanningForDevice);
                }
                // Handler for missingConnectingId: it resolves the name through the connecting
                // panel's resources, giving a message like Missing required view with ID:
                // package:id/tvConnectingTo.
                String missingConnectingId = layoutConnectingDevice.getResources().getResourceName(connectingId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingConnectingId));
            }
            // Handler for a missing child of the survey card, which is named through the card's
            // resources.
            String missingSurveyId = inclSurvey.getResources().getResourceName(surveyId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingSurveyId));
        }
        // Handler for any missing view of the outer layout, including those checked after the two
        // included layouts.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
