/*
 * Inflates one fixed layout resource and gathers its required child views into an immutable holder
 * whose public final fields give callers typed access. Callers get an instance from the static
 * inflate factory. It inflates without attaching, optionally adds the root to the parent, then
 * looks up each required id in a fixed order inside a labeled block. The first lookup that returns
 * null ends the search, and the method throws a NullPointerException naming that resource. The
 * constructor receives every looked-up view but stores only some of them as fields, and getRoot
 * hands back the inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valdatix.iot.mobile.fst.R;

import valdatix.mobile.fstlib.util.RelativeRadioGroup;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout. Every field is final and set once in the constructor, so
 * a binding always points at the same view tree it was built from. Callers that need the views of
 * a fresh inflation must create a new binding.
 */
public final class SaveConfigurationProfileBinding implements ViewBinding {
    /**
     * The inflated layout's top-level view, cast to ConstraintLayout in inflate. getRoot returns
     * it, so this is what a caller attaches or returns as its content view.
     */
    public final ConstraintLayout root;
    /**
     * The button fields below come from lookups by the ids of the same name in inflate. A view at
     * one of those ids whose class differs from the declared field type fails the cast there with
     * ClassCastException, not with the missing-view error.
     */
    public final ImageButton btnClose;
    public final ImageButton btnDoorDropDown;
    public final Button btnSaveConfiguration;
    public final Button btnSendConfiguration;
    public final ImageButton btnTempDropDown;
    public final CardView cardConfiguration;
    /**
     * The EditText fields are the editable inputs of this layout. The binding only exposes them;
     * reading, validating or saving their text happens outside this class.
     */
    public final EditText edtConfigurationName;
    public final EditText edtReadSource;
    public final EditText edtSensorMake;
    public final EditText edtSensorType;
    public final EditText edtSocketType;
    public final EditText edtTankCapacity;
    public final EditText edtTankTypeHeight;
    /**
     * The frame and section containers are typed differently: ConstraintLayout for the door and
     * temperature areas and LinearLayout for the flow and fuel areas. The layout must use exactly
     * these classes at those ids, or the casts in inflate throw.
     */
    public final ConstraintLayout frameDoorDown;
    public final LinearLayout frameFlowDown;
    public final LinearLayout frameFuelDropSection;
    public final ConstraintLayout frameTemperatureDown;
    public final TextView fstTvSubText;
    /**
     * The image fields kept here are only the imgBlueBar views. The other image views that inflate
     * looks up are checked for presence but not stored.
     */
    public final ImageView imgBlueBarCompartment;
    public final ImageView imgBlueBarDoor;
    public final ImageView imgBlueBarFlow;
    public final ImageView imgBlueBarFuel;
    public final ImageView imgBlueBarMicro;
    public final ImageView imgBlueBarMijack;
    public final ImageView imgBlueBarPower;
    public final ImageView imgBlueBarSt2100;
    public final ImageView imgBlueBarTemp;
    /**
     * radio0 through radio3 are bound from the ids radio_0 through radio_3. The
     * underscore-to-camel-case mapping is shown explicitly by the lookups in inflate.
     */
    public final RadioButton radio0;
    public final RadioButton radio1;
    public final RadioButton radio2;
    public final RadioButton radio3;
    public final RadioButton radioAuto;
    public final RadioButton radioFlow2;
    public final RadioButton radioFlow3;
    /**
     * Three group fields are exposed, and the power group is a different class from the other two,
     * so callers must use that class's API for it rather than RadioGroup's.
     */
    public final RadioGroup radioGroupFlowMeter;
    /**
     * Typed as the library's RelativeRadioGroup rather than RadioGroup, and inflate casts the
     * found view to that class. A plain RadioGroup placed at this id would therefore fail with
     * ClassCastException during inflation.
     */
    public final RelativeRadioGroup radioGroupPower;
    public final RadioGroup radioGrpCompart;
    public final RadioButton radioIbox;
    public final RadioButton radioMspc;
    public final RadioButton radioNa;
    public final RadioButton radioNone;
    public final RadioButton radioOpc;
    public final RadioButton radioSpc;
    /**
     * The SwitchMaterial toggles come from the Material Components library. Their checked state is
     * read or set by whatever code holds the binding.
     */
    public final SwitchMaterial switchFlowMeter;
    public final SwitchMaterial switchFuel;
    public final SwitchMaterial switchMicroless;
    public final SwitchMaterial switchMijack;
    public final SwitchMaterial switchSt2100;
    /**
     * The TextView fields kept here are the heading, the door labels, the probe labels and the
     * four labels next to the sensor and socket inputs. The probe headings, tank label and section
     * titles are found in inflate but not stored.
     */
    public final TextView txtConfigurationHeading;
    public final TextView txtDoor1;
    public final TextView txtDoor2;
    public final TextView txtDoor3;
    public final TextView txtProbe1;
    public final TextView txtProbe2;
    public final TextView txtProbe3;
    public final TextView txtReadSource;
    public final TextView txtSensorMake;
    public final TextView txtSensorType;
    public final TextView txtSocketType;
    /**
     * Accepts one argument for every view that inflate finds, in the same order as the lookups,
     * plus the root. It performs no null checks of its own. The non-null guarantee for the fields
     * comes only from inflate, which reaches this constructor only after every lookup succeeded.
     * Parameters such as btnInfo, frameCompart, the frameDoor and frameProbe containers, the
     * non-bar images and the probe headings are accepted but not assigned to any field.
     */
    public SaveConfigurationProfileBinding(ConstraintLayout root, ImageButton btnClose, ImageButton btnDoorDropDown,
            ImageButton btnInfo, Button btnSaveConfiguration, Button btnSendConfiguration,
            ImageButton btnTempDropDown, CardView cardConfiguration, EditText edtConfigurationName,
            EditText edtReadSource, EditText edtSensorMake, EditText edtSensorType, EditText edtSocketType,
            EditText edtTankCapacity, EditText edtTankTypeHeight, LinearLayout frameCompart, FrameLayout frameDoor1,
            FrameLayout frameDoor2, ConstraintLayout frameDoorDown, LinearLayout frameFlowDown,
            LinearLayout frameFuelDropSection, LinearLayout framePower, FrameLayout frameProbe1,
            FrameLayout frameProbe2, ConstraintLayout frameTemperatureDown, TextView fstTvSubText,
           ImageView imgBlueBarCompartment, ImageView imgBlueBarDoor, ImageView imgBlueBarFlow,
           ImageView imgBlueBarFuel, ImageView imgBlueBarMicro, ImageView imgBlueBarMijack,
           ImageView imgBlueBarPower,  ImageView imgBlueBarSt2100, ImageView imgBlueBarTemp,
           ImageView imgDoor,  ImageView imgFlowMeter,  ImageView imgFuel, ImageView imgMijack,
           ImageView imgSt2100,  ImageView imgStMicro,  ImageView imgTemp, RadioButton radio0,
           RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioButton radioAuto,
           RadioButton radioFlow2, RadioButton radioFlow3, RadioGroup radioGroupFlowMeter,
            RelativeRadioGroup radioGroupPower, RadioGroup radioGrpCompart, RadioButton radioIbox,
            RadioButton radioMspc, RadioButton radioNa, RadioButton radioNone, RadioButton radioOpc,
            RadioButton radioSpc, SwitchMaterial switchFlowMeter, SwitchMaterial switchFuel,
            SwitchMaterial switchMicroless, SwitchMaterial switchMijack, SwitchMaterial switchSt2100,
            TextView txtConfigurationHeading, TextView txtDoor1,  TextView txtDoor2,
            TextView txtDoor3, TextView txtProbeHeading1, TextView txtProbe1, TextView txtProbe2,
            TextView txtProbe3, TextView txtProbeHeading2, TextView txtProbeHeading3,
            TextView txtReadSource, TextView txtSensorMake, TextView txtSensorType,
            TextView txtSocketType, TextView txtTankTypeHeight, TextView txtTitleFuel,
            TextView txtTitleTemperature) {
        // The root is stored first so that getRoot can return it. The assignments that follow copy
        // only the parameters that have a matching field.
        this.root = root;
        this.btnClose = btnClose;
        this.btnDoorDropDown = btnDoorDropDown;
        this.btnSaveConfiguration = btnSaveConfiguration;
        this.btnSendConfiguration = btnSendConfiguration;
        this.btnTempDropDown = btnTempDropDown;
        this.cardConfiguration = cardConfiguration;
        this.edtConfigurationName = edtConfigurationName;
        this.edtReadSource = edtReadSource;
        this.edtSensorMake = edtSensorMake;
        this.edtSensorType = edtSensorType;
        this.edtSocketType = edtSocketType;
        this.edtTankCapacity = edtTankCapacity;
        this.edtTankTypeHeight = edtTankTypeHeight;
        this.frameDoorDown = frameDoorDown;
        this.frameFlowDown = frameFlowDown;
        this.frameFuelDropSection = frameFuelDropSection;
        this.frameTemperatureDown = frameTemperatureDown;
        // This field is fed from the lookup of R.id.fst_tvSubText. It is the one field whose name
        // is derived from an id that starts with a prefix and an underscore.
        this.fstTvSubText = fstTvSubText;
        this.imgBlueBarCompartment = imgBlueBarCompartment;
        this.imgBlueBarDoor = imgBlueBarDoor;
        this.imgBlueBarFlow = imgBlueBarFlow;
        this.imgBlueBarFuel = imgBlueBarFuel;
        this.imgBlueBarMicro = imgBlueBarMicro;
        this.imgBlueBarMijack = imgBlueBarMijack;
        this.imgBlueBarPower = imgBlueBarPower;
        this.imgBlueBarSt2100 = imgBlueBarSt2100;
        this.imgBlueBarTemp = imgBlueBarTemp;
        // The radio button references are copied straight through. The grouping between the
        // individual buttons and the three radio group fields is defined by the layout, not by
        // anything in this class.
        this.radio0 = radio0;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radioAuto = radioAuto;
        this.radioFlow2 = radioFlow2;
        this.radioFlow3 = radioFlow3;
        this.radioGroupFlowMeter = radioGroupFlowMeter;
        this.radioGroupPower = radioGroupPower;
        this.radioGrpCompart = radioGrpCompart;
        this.radioIbox = radioIbox;
        this.radioMspc = radioMspc;
        this.radioNa = radioNa;
        this.radioNone = radioNone;
        this.radioOpc = radioOpc;
        this.radioSpc = radioSpc;
        this.switchFlowMeter = switchFlowMeter;
        this.switchFuel = switchFuel;
        this.switchMicroless = switchMicroless;
        this.switchMijack = switchMijack;
        this.switchSt2100 = switchSt2100;
        this.txtConfigurationHeading = txtConfigurationHeading;
        // Three door labels and three probe labels are stored. Only two frameDoor and two
        // frameProbe containers are passed in, and neither of those is kept.
        this.txtDoor1 = txtDoor1;
        this.txtDoor2 = txtDoor2;
        this.txtDoor3 = txtDoor3;
        this.txtProbe1 = txtProbe1;
        this.txtProbe2 = txtProbe2;
        this.txtProbe3 = txtProbe3;
        this.txtReadSource = txtReadSource;
        this.txtSensorMake = txtSensorMake;
        this.txtSensorType = txtSensorType;
        this.txtSocketType = txtSocketType;
    }

    /**
     * Implements the ViewBinding contract, so generic code can obtain the view tree without
     * knowing this concrete class.
     */
    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout instance on every call.
        return root;
    }

    /**
     * Builds a binding for a newly inflated copy of the layout. For example, if the layout lacked
     * btnSendConfiguration, every lookup before it would succeed, that lookup would return null,
     * and the call would throw with a message ending in that id's resource name; no views after it
     * are checked. When attachToParent is false, parent is only used by the inflater and may be
     * null.
     */
    public static SaveConfigurationProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root view
        // rather than the parent, which the later cast to ConstraintLayout depends on. The parent
        // is still passed so the inflater can create layout params for the root.
        View root = inflater.inflate(R.layout.fst_fragment_save_configuration_profile, parent, false);
        // Attaching is done by hand here, so parent is dereferenced only in this branch. A null
        // parent combined with attachToParent true throws NullPointerException before any view
        // lookup.
        if (attachToParent) {
            parent.addView(root);
        }

        // Leaving this block early means a required view was not found; id holds its resource id.
        int id;
        // The block ends in a return, so the code after it runs only when a break leaves early.
        // Each view local is declared inside the block, which means none of them can be used on
        // the failure path. id is written before every lookup, so it always holds the id of the
        // lookup that just failed.
        missingId: {
            id = R.id.btnClose;
            // The cast applies to whatever view carries this id. A null result passes through the
            // cast unchanged and is caught by the check below, while a view of another class
            // throws ClassCastException at this line instead.
            ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(root, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnDoorDropDown;
            ImageButton btnDoorDropDown = (ImageButton) ViewBindings.findChildViewById(root, id);
            if (btnDoorDropDown == null) {
                break missingId;
            }

            // btnInfo must exist for inflation to succeed even though the binding does not expose
            // it. Removing this view from the layout makes every inflate call throw.
            id = R.id.btnInfo;
            ImageButton btnInfo = (ImageButton) ViewBindings.findChildViewById(root, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.btnSaveConfiguration;
            Button btnSaveConfiguration = (Button) ViewBindings.findChildViewById(root, id);
            if (btnSaveConfiguration == null) {
                break missingId;
            }

            id = R.id.btnSendConfiguration;
            Button btnSendConfiguration = (Button) ViewBindings.findChildViewById(root, id);
            if (btnSendConfiguration == null) {
                break missingId;
            }

            id = R.id.btnTempDropDown;
            ImageButton btnTempDropDown = (ImageButton) ViewBindings.findChildViewById(root, id);
            if (btnTempDropDown == null) {
                break missingId;
            }

            id = R.id.cardConfiguration;
            CardView cardConfiguration = (CardView) ViewBindings.findChildViewById(root, id);
            if (cardConfiguration == null) {
                break missingId;
            }

            id = R.id.edtConfigurationName;
            EditText edtConfigurationName = (EditText) ViewBindings.findChildViewById(root, id);
            if (edtConfigurationName == null) {
                break missingId;
            }

            id = R.id.edtReadSource;
            EditText edtReadSource = (EditText) ViewBindings.findChildViewById(root, id);
            if (edtReadSource == null) {
                break missingId;
            }

            id = R.id.edtSensorMake;
            EditText edtSensorMake = (EditText) ViewBindings.findChildViewById(root, id);
            if (edtSensorMake == null) {
                break missingId;
            }

            id = R.id.edtSensorType;
            EditText edtSensorType = (EditText) ViewBindings.findChildViewById(root, id);
            if (edtSensorType == null) {
                break missingId;
            }

            id = R.id.edtSocketType;
            EditText edtSocketType = (EditText) ViewBindings.findChildViewById(root, id);
            if (edtSocketType == null) {
                break missingId;
            }

            id = R.id.edtTankCapacity;
            EditText edtTankCapacity = (EditText) ViewBindings.findChildViewById(root, id);
            if (edtTankCapacity == null) {
                break missingId;
            }

            id = R.id.edtTankTypeHeight;
            EditText edtTankTypeHeight = (EditText) ViewBindings.findChildViewById(root, id);
            if (edtTankTypeHeight == null) {
                break missingId;
            }

            // The frameCompart, frameDoor, framePower and frameProbe lookups only enforce that
            // these containers exist. Their results go to the constructor, which keeps none of
            // them.
            id = R.id.frameCompart;
            LinearLayout frameCompart = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (frameCompart == null) {
                break missingId;
            }

            id = R.id.frameDoor1;
            FrameLayout frameDoor1 = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (frameDoor1 == null) {
                break missingId;
            }

            id = R.id.frameDoor2;
            FrameLayout frameDoor2 = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (frameDoor2 == null) {
                break missingId;
            }

            id = R.id.frameDoorDown;
            ConstraintLayout frameDoorDown = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (frameDoorDown == null) {
                break missingId;
            }

            id = R.id.frameFlowDown;
            LinearLayout frameFlowDown = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (frameFlowDown == null) {
                break missingId;
            }

            id = R.id.frameFuelDropSection;
            LinearLayout frameFuelDropSection = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (frameFuelDropSection == null) {
                break missingId;
            }

            id = R.id.framePower;
            LinearLayout framePower = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (framePower == null) {
                break missingId;
            }

            id = R.id.frameProbe1;
            FrameLayout frameProbe1 = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (frameProbe1 == null) {
                break missingId;
            }

            id = R.id.frameProbe2;
            FrameLayout frameProbe2 = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (frameProbe2 == null) {
                break missingId;
            }

            id = R.id.frameTemperatureDown;
            // frameTemperatureDown is cast to ConstraintLayout, matching its field. frameFlowDown
            // and frameFuelDropSection above are cast to LinearLayout, so each id's container
            // class in the layout must match its own cast.
            ConstraintLayout frameTemperatureDown = (ConstraintLayout) ViewBindings
                    .findChildViewById(root, id);
            if (frameTemperatureDown == null) {
                break missingId;
            }

            // The id here is fst_tvSubText, while the local and field are named fstTvSubText.
            // Renaming the resource means changing this line as well as the field.
            id = R.id.fst_tvSubText;
            TextView fstTvSubText = (TextView) ViewBindings.findChildViewById(root, id);
            if (fstTvSubText == null) {
                break missingId;
            }

            id = R.id.imgBlueBarCompartment;
            ImageView imgBlueBarCompartment = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgBlueBarCompartment == null) {
                break missingId;
            }

            id = R.id.imgBlueBarDoor;
            ImageView imgBlueBarDoor = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgBlueBarDoor == null) {
                break missingId;
            }

            id = R.id.imgBlueBarFlow;
            ImageView imgBlueBarFlow = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgBlueBarFlow == null) {
                break missingId;
            }

            id = R.id.imgBlueBarFuel;
            ImageView imgBlueBarFuel = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgBlueBarFuel == null) {
                break missingId;
            }

            id = R.id.imgBlueBarMicro;
            ImageView imgBlueBarMicro = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgBlueBarMicro == null) {
                break missingId;
            }

            id = R.id.imgBlueBarMijack;
            ImageView imgBlueBarMijack = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgBlueBarMijack == null) {
                break missingId;
            }

            id = R.id.imgBlueBarPower;
            ImageView imgBlueBarPower = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgBlueBarPower == null) {
                break missingId;
            }

            id = R.id.imgBlueBarSt2100;
            ImageView imgBlueBarSt2100 = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgBlueBarSt2100 == null) {
                break missingId;
            }

            id = R.id.imgBlueBarTemp;
            ImageView imgBlueBarTemp = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgBlueBarTemp == null) {
                break missingId;
            }

            // The non-bar image lookups from here through imgTemp act only as presence checks. A
            // missing one still aborts inflation with the missing-view error.
            id = R.id.imgDoor;
            ImageView imgDoor = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgDoor == null) {
                break missingId;
            }

            id = R.id.imgFlowMeter;
            ImageView imgFlowMeter = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgFlowMeter == null) {
                break missingId;
            }

            id = R.id.imgFuel;
            ImageView imgFuel = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgFuel == null) {
                break missingId;
            }

            id = R.id.imgMijack;
            ImageView imgMijack = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgMijack == null) {
                break missingId;
            }

            id = R.id.imgSt2100;
            ImageView imgSt2100 = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgSt2100 == null) {
                break missingId;
            }

            id = R.id.imgStMicro;
            ImageView imgStMicro = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgStMicro == null) {
                break missingId;
            }

            id = R.id.imgTemp;
            ImageView imgTemp = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imgTemp == null) {
                break missingId;
            }

            // The radio ids use underscores, such as radio_0 and radio_flow_2, while the locals
            // use camel case. Each lookup must reference the resource name exactly as declared.
            id = R.id.radio_0;
            RadioButton radio0 = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radio0 == null) {
                break missingId;
            }

            id = R.id.radio_1;
            RadioButton radio1 = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radio1 == null) {
                break missingId;
            }

            id = R.id.radio_2;
            RadioButton radio2 = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radio2 == null) {
                break missingId;
            }

            id = R.id.radio_3;
            RadioButton radio3 = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radio3 == null) {
                break missingId;
            }

            id = R.id.radio_auto;
            RadioButton radioAuto = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radioAuto == null) {
                break missingId;
            }

            id = R.id.radio_flow_2;
            RadioButton radioFlow2 = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radioFlow2 == null) {
                break missingId;
            }

            id = R.id.radio_flow_3;
            RadioButton radioFlow3 = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radioFlow3 == null) {
                break missingId;
            }

            id = R.id.radioGroupFlowMeter;
            RadioGroup radioGroupFlowMeter = (RadioGroup) ViewBindings.findChildViewById(root, id);
            if (radioGroupFlowMeter == null) {
                break missingId;
            }

            id = R.id.radioGroupPower;
            // The cast target is the library's RelativeRadioGroup, so the view at radioGroupPower
            // must be that class or a subclass of it.
            RelativeRadioGroup radioGroupPower = (RelativeRadioGroup) ViewBindings.findChildViewById(root, id);
            if (radioGroupPower == null) {
                break missingId;
            }

            id = R.id.radioGrpCompart;
            RadioGroup radioGrpCompart = (RadioGroup) ViewBindings.findChildViewById(root, id);
            if (radioGrpCompart == null) {
                break missingId;
            }

            id = R.id.radio_ibox;
            RadioButton radioIbox = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radioIbox == null) {
                break missingId;
            }

            id = R.id.radio_mspc;
            RadioButton radioMspc = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radioMspc == null) {
                break missingId;
            }

            id = R.id.radio_na;
            RadioButton radioNa = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radioNa == null) {
                break missingId;
            }

            id = R.id.radio_none;
            RadioButton radioNone = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radioNone == null) {
                break missingId;
            }

            id = R.id.radio_opc;
            RadioButton radioOpc = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radioOpc == null) {
                break missingId;
            }

            id = R.id.radio_spc;
            RadioButton radioSpc = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (radioSpc == null) {
                break missingId;
            }

            // The five switch lookups require Material Components SwitchMaterial views at these
            // ids. A platform Switch at one of these ids would fail the cast.
            id = R.id.switchFlowMeter;
            SwitchMaterial switchFlowMeter = (SwitchMaterial) ViewBindings.findChildViewById(root, id);
            if (switchFlowMeter == null) {
                break missingId;
            }

            id = R.id.switchFuel;
            SwitchMaterial switchFuel = (SwitchMaterial) ViewBindings.findChildViewById(root, id);
            if (switchFuel == null) {
                break missingId;
            }

            id = R.id.switchMicroless;
            SwitchMaterial switchMicroless = (SwitchMaterial) ViewBindings.findChildViewById(root, id);
            if (switchMicroless == null) {
                break missingId;
            }

            id = R.id.switchMijack;
            SwitchMaterial switchMijack = (SwitchMaterial) ViewBindings.findChildViewById(root, id);
            if (switchMijack == null) {
                break missingId;
            }

            id = R.id.switchSt2100;
            SwitchMaterial switchSt2100 = (SwitchMaterial) ViewBindings.findChildViewById(root, id);
            if (switchSt2100 == null) {
                break missingId;
            }

            id = R.id.txtConfigurationHeading;
            TextView txtConfigurationHeading = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtConfigurationHeading == null) {
                break missingId;
            }

            id = R.id.txtDoor1;
            TextView txtDoor1 = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtDoor1 == null) {
                break missingId;
            }

            id = R.id.txtDoor2;
            TextView txtDoor2 = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtDoor2 == null) {
                break missingId;
            }

            id = R.id.txtDoor3;
            TextView txtDoor3 = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtDoor3 == null) {
                break missingId;
            }

            // The resource id is txtProbHeding1, while the local is named txtProbeHeading1 and the
            // matching ids for the other two headings are txtProbeHeading2 and txtProbeHeading3.
            // The resource name must be used exactly as it stands here.
            id = R.id.txtProbHeding1;
            TextView txtProbeHeading1 = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtProbeHeading1 == null) {
                break missingId;
            }

            id = R.id.txtProbe1;
            TextView txtProbe1 = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtProbe1 == null) {
                break missingId;
            }

            id = R.id.txtProbe2;
            TextView txtProbe2 = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtProbe2 == null) {
                break missingId;
            }

            id = R.id.txtProbe3;
            TextView txtProbe3 = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtProbe3 == null) {
                break missingId;
            }

            id = R.id.txtProbeHeading2;
            TextView txtProbeHeading2 = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtProbeHeading2 == null) {
                break missingId;
            }

            id = R.id.txtProbeHeading3;
            TextView txtProbeHeading3 = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtProbeHeading3 == null) {
                break missingId;
            }

            id = R.id.txtReadSource;
            TextView txtReadSource = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtReadSource == null) {
                break missingId;
            }

            id = R.id.txtSensorMake;
            TextView txtSensorMake = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtSensorMake == null) {
                break missingId;
            }

            id = R.id.txtSensorType;
            TextView txtSensorType = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtSensorType == null) {
                break missingId;
            }

            id = R.id.txtSocketType;
            TextView txtSocketType = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtSocketType == null) {
                break missingId;
            }

            // txtTankTypeHeight, txtTitleFuel and txtTitleTemperature are checked here but not
            // stored. Only the edit field edtTankTypeHeight is exposed for the tank height.
            id = R.id.txtTankTypeHeight;
            TextView txtTankTypeHeight = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtTankTypeHeight == null) {
                break missingId;
            }

            id = R.id.txtTitleFuel;
            TextView txtTitleFuel = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtTitleFuel == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return means every required id resolved to
            // a non-null view of the expected class.
            id = R.id.txtTitleTemperature;
            TextView txtTitleTemperature = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtTitleTemperature == null) {
                break missingId;
            }

            // The inflated root is cast to ConstraintLayout only here, after all lookups have
            // passed. A layout whose top-level element is another class would pass every id check
            // and then fail at this cast with ClassCastException.
            return new SaveConfigurationProfileBinding((ConstraintLayout) root, btnClose, btnDoorDropDown, btnInfo,
                    btnSaveConfiguration, btnSendConfiguration, btnTempDropDown, cardConfiguration,
                    edtConfigurationName, edtReadSource, edtSensorMake, edtSensorType, edtSocketType,
                    edtTankCapacity, edtTankTypeHeight, frameCompart, frameDoor1, frameDoor2, frameDoorDown,
                    frameFlowDown, frameFuelDropSection, framePower, frameProbe1, frameProbe2,
                    frameTemperatureDown, fstTvSubText, imgBlueBarCompartment, imgBlueBarDoor, imgBlueBarFlow,
                    imgBlueBarFuel, imgBlueBarMicro, imgBlueBarMijack, imgBlueBarPower,
                    imgBlueBarSt2100, imgBlueBarTemp, imgDoor, imgFlowMeter, imgFuel, imgMijack, imgSt2100,
                    imgStMicro,  imgTemp, radio0, radio1, radio2, radio3, radioAuto, radioFlow2, radioFlow3,
                    radioGroupFlowMeter, radioGroupPower, radioGrpCompart, radioIbox, radioMspc, radioNa, radioNone, radioOpc,
                    radioSpc, switchFlowMeter, switchFuel, switchMicroless, switchMijack, switchSt2100,
                    txtConfigurationHeading, txtDoor1, txtDoor2, txtDoor3, txtProbeHeading1, txtProbe1, txtProbe2,
                    txtProbe3, txtProbeHeading2, txtProbeHeading3, txtReadSource, txtSensorMake,
                    txtSensorType, txtSocketType, txtTankTypeHeight, txtTitleFuel, txtTitleTemperature);
        }
        // Turns the numeric id of the first failed lookup into its full resource name, so the
        // error shows a readable name rather than a raw integer.
        String missingId = root.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException with the resource name appended. No
        // binding is returned, and a root that was already added to parent when attachToParent was
        // true stays attached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
