/*
 * Routes clicks on the PT6100 configuration screen by action id, like
 * ConfigPanelButtonClickListener but for the second row of fields. Action 0 shows or hides the
 * door panel, and 1 hides the send result through showSendResult(false, null). Action 2 opens the
 * temperature choice for tvTemperature2, and every other id opens the door choice for tvDoor2.
 * Each selection dialog gets a callback naming the second field, so results land in the right
 * place.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cb.BaseFragment;

import com.valdatix.iot.mobile.fst.R;

import app.ui.listeners.ItemSelectionDialog;

import java.util.ArrayList;

import app.binding.SaveConfigurationProfileBinding;

public final class PanelSectionClickListener implements View.OnClickListener {
    /**
     * Values other than 0, 1 and 2 all reach the door dialog branch.
     */
    public final int actionId;
    public final PT6100ConfigFragment fragment;

    public PanelSectionClickListener(PT6100ConfigFragment pT6100ConfigFragment, int i) {
        this.actionId = i;
        this.fragment = pT6100ConfigFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                {
                    // expand or collapse the door panel and rotate its arrow
                    BaseFragment baseFragment = this.fragment;
                    int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                    a0.e_2.g(baseFragment, "this$0");
                    m2.a_2 binding = baseFragment.binding;
                    a0.e_2.e(binding);
                    ImageButton arrow;
                    float rotation;
                    // Panel state is read from isShown, so a door panel whose parent is hidden
                    // counts as closed and the click opens it.
                    if (((SaveConfigurationProfileBinding) binding).doorPanel.isShown()) {
                        m2.a_2 panelBinding = baseFragment.binding;
                        a0.e_2.e(panelBinding);
                        ((SaveConfigurationProfileBinding) panelBinding).doorPanel.setVisibility(8);
                        m2.a_2 arrowBinding = baseFragment.binding;
                        a0.e_2.e(arrowBinding);
                        arrow = ((SaveConfigurationProfileBinding) arrowBinding).doorArrow;
                        rotation = 90.0F;
                    } else {
                        m2.a_2 panelBinding = baseFragment.binding;
                        a0.e_2.e(panelBinding);
                        ((SaveConfigurationProfileBinding) panelBinding).doorPanel.setVisibility(0);
                        m2.a_2 arrowBinding = baseFragment.binding;
                        a0.e_2.e(arrowBinding);
                        arrow = ((SaveConfigurationProfileBinding) arrowBinding).doorArrow;
                        rotation = 270.0F;
                    }
                    // The branches only pick the arrow view and angle; the rotation is applied
                    // once here.
                    arrow.setRotation(rotation);
                    return;
                }
            case 1:
                {
                    PT6100ConfigFragment configFragment = this.fragment;
                    int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                    a0.e_2.g(configFragment, "this$0");
                    // False with a null message is the counterpart of
                    // PanelSectionSecondaryClickListener, which calls showSendResult(true,
                    // message) after a send.
                    configFragment.showSendResult(false, null);
                    return;
                }
            case 2:
                {
                    PT6100ConfigFragment configFragment = this.fragment;
                    int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                    a0.e_2.g(configFragment, "this$0");
                    // The temperature list is passed as is, unlike the door options below, which
                    // are put into a new list.
                    ArrayList<String> temperatureOptions = configFragment.temperatureOptions;
                    a0.e_2.e(temperatureOptions);
                    FragmentActivity activity = configFragment.j0();
                    String string = configFragment.k0().getString(R.string.fst_temperature);
                    a0.e_2.f(string, "requireContext().getStri\u2026R.string.fst_temperature)");
                    m2.a_2 binding = configFragment.binding;
                    a0.e_2.e(binding);
                    TextView tvTemperature = ((SaveConfigurationProfileBinding) binding).tvTemperature2;
                    m2.a_2 selectedBinding = configFragment.binding;
                    a0.e_2.e(selectedBinding);
                    // Preselection comes from the text now in tvTemperature2, the same field
                    // handed to the dialog.
                    ArrayList<Integer> selected = configFragment.getSelectedTemperatureIndices(((SaveConfigurationProfileBinding) selectedBinding).tvTemperature2.getText().toString());
                    Context context = configFragment.k0();
                    m2.a_2 currentBinding = configFragment.binding;
                    a0.e_2.e(currentBinding);
                    // SecondTemperatureSelectionCallback ties the result to the second temperature
                    // field.
                    ItemSelectionDialog.show(temperatureOptions, activity, string, tvTemperature, selected, context, ((SaveConfigurationProfileBinding) currentBinding).tvTemperature2.getText().toString(), new SecondTemperatureSelectionCallback(configFragment));
                    return;
                }
            default:
                {
                    PT6100ConfigFragment configFragment = this.fragment;
                    int defaultIndex = PT6100ConfigFragment.DEFAULT_INDEX;
                    a0.e_2.g(configFragment, "this$0");
                    // A new ArrayList is made from doorOptions for this dialog, so adding or
                    // removing items in it leaves the fragment's list unchanged.
                    ArrayList doorOptions = new ArrayList<>(configFragment.doorOptions);
                    FragmentActivity activity = configFragment.j0();
                    String string = configFragment.k0().getString(R.string.fst_title_door);
                    a0.e_2.f(string, "requireContext().getStri\u2026(R.string.fst_title_door)");
                    m2.a_2 binding = configFragment.binding;
                    a0.e_2.e(binding);
                    TextView tvDoor = ((SaveConfigurationProfileBinding) binding).tvDoor2;
                    m2.a_2 selectedBinding = configFragment.binding;
                    a0.e_2.e(selectedBinding);
                    // Preselected door entries are derived from tvDoor2's current text.
                    ArrayList<Integer> selected = configFragment.getSelectedDoorIndices(((SaveConfigurationProfileBinding) selectedBinding).tvDoor2.getText().toString());
                    Context context = configFragment.k0();
                    m2.a_2 currentBinding = configFragment.binding;
                    a0.e_2.e(currentBinding);
                    // The result returns through SecondDoorSelectionCallback.
                    ItemSelectionDialog.show(doorOptions, activity, string, tvDoor, selected, context, ((SaveConfigurationProfileBinding) currentBinding).tvDoor2.getText().toString(),
                            new SecondDoorSelectionCallback(configFragment));
                    return;
                }
        }
    }
}
