/*
 * Handles a dialog button press on the cargo camera detail screen by acting on the view model's
 * selected slot. Action 0 sends a WriteImageCommand for that slot through the serial handler. Any
 * other action resets the slot to Idle when the connection mode is ScanState.Failed, or otherwise
 * sends it an empty text, and then pops the navigation back stack. The selected slot must be set
 * whenever a branch reaches it, since the non-null check throws otherwise.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ble.SerialHandler;
import ble.WriteImageCommand;
import app.models.CargoCamera;
import valdatix.mobile.fstlib.ui.fragment.CargoCameraDetailFragment;
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel;
import app.sensor.OperationState;
import app.sensor.ScanState;

public final class CargoCameraDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * A value of 0 sends the image command; every other value takes the reset-or-clear path and
     * then leaves the screen.
     */
    public final int action;

    /** Reference of outer class. */
    public final CargoCameraDetailFragment fragment;

    public CargoCameraDialogClickListener(CargoCameraDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                CargoCameraDetailFragment fragment = this.fragment;
                int companion = CargoCameraDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "");
                GT1210ViewModel viewModel = fragment.getViewModel();
                // In Failed mode action 0 does nothing at all. Outside that mode, a missing serial
                // handler also means no command is sent.
                if (!Intrinsics.areEqual(viewModel.connectionMode, ScanState.Failed.INSTANCE)) {
                    SerialHandler serialHandler = viewModel.serialHandler;
                    if (serialHandler != null) {
                        CargoCamera cargoCamera = viewModel.selectedSlot;
                        Intrinsics.checkNotNull(cargoCamera);
                        serialHandler.sendCommand(new WriteImageCommand(cargoCamera));
                    }
                }
                return;
            }
            default: {
                CargoCameraDetailFragment fragment = this.fragment;
                int companion = CargoCameraDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "");
                GT1210ViewModel viewModel = fragment.getViewModel();
                // In Failed mode nothing is sent; the slot's operation state is set back to Idle
                // instead.
                if (Intrinsics.areEqual(viewModel.connectionMode, ScanState.Failed.INSTANCE)) {
                    CargoCamera cargoCamera = viewModel.selectedSlot;
                    Intrinsics.checkNotNull(cargoCamera);
                    cargoCamera.operationState.setValue(OperationState.Idle.INSTANCE);
                } else {
                    SerialHandler serialHandler = viewModel.serialHandler;
                    if (serialHandler != null) {
                        CargoCamera cargoCamera2 = viewModel.selectedSlot;
                        Intrinsics.checkNotNull(cargoCamera2);
                        serialHandler.sendText(cargoCamera2, "");
                    }
                }
                // The back stack is popped in both modes, and also when the serial handler is null
                // and no text was sent.
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                navController.popBackStack();
                return;
            }
        }
    }
}
