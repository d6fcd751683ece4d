/*
 * Sets the toolbar title of one of three activities whenever its navigation controller reaches a
 * new destination. switchingId, fixed at construction, selects the branch: 0 treats activity as
 * DashboardActivity and 1 as GT1210MainActivity. Any other value falls past the switch to the
 * SensorActivity code. Each branch compares the destination id with that activity's screens and
 * writes a string resource, a resolved string or a name into the title. Ids it does not list
 * return without change. The activity's binding is read only once an id matches, and an unset
 * binding throws UninitializedPropertyAccessException.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.valdatix.iot.mobile.fst.R;

import app.binding.ItemSelectionBinding;
import app.binding.MainBinding;
import app.binding.SensorBinding;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import app.sensor.DeviceUtilsKt;
import valdatix.mobile.fstlib.ui.activity.DashboardActivity;
import valdatix.mobile.fstlib.ui.activity.GT1210MainActivity;
import valdatix.mobile.fstlib.ui.activity.SensorActivity;

/**
 * Listener that updates the title based on the current destination for the Dashboard,
 * GT-1210 and Sensor activities
 *
 * @param activity Dashboard, GT-1210 or Sensor activity (depending what activity calls this function)
 * @param switchingId Switch case value to decide Dashboard (0), GT-1210 (1) or Sensor
 */
public final class TitleUpdateListener implements NavController.OnDestinationChangedListener {
    /**
     * The switch lists only 0 and 1 and both return, so every other value reaches the
     * SensorActivity code after it.
     */
    public final int switchingId;
    /**
     * Held as Object and cast per branch; an activity of another type than switchingId implies
     * throws ClassCastException on the first destination change.
     */
    public final Object activity;

    /**
     * Constructor
     *
     * @param activity the activity whose title is updated
     * @param switchingId Switch case value to decide the activity
     */
    public TitleUpdateListener(AppCompatActivity activity, int switchingId) {
        this.switchingId = switchingId;
        this.activity = activity;
    }

    /**
     * Update the title based on the destination
     *
     * @param controller the navigation controller
     * @param destination Navigation Destination
     * @param arguments the destination arguments
     */
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination
            destination, Bundle arguments) {
        // Most branches only pick titleView and titleRes, leaving the single setText call at the
        // end of the case to apply them.
        TextView titleView;
        int titleRes;
        DashboardActivity mActivity;
        // Set to 1 when the id matches either of two destinations that share a title, such as the
        // live and demo connect screens, and to 0 otherwise.
        byte matchFlag;
        TextView textView;
        int defaultIndex;
        int destinationId;
        switch (this.switchingId) {
            case 0:
                mActivity = (DashboardActivity) this.activity;
                defaultIndex = DashboardActivity.DEFAULT_INDEX;
                // Throws NullPointerException if the stored activity or the destination is null,
                // before any title is touched.
                Intrinsics.checkNotNullParameter(mActivity, "this$0");
                Intrinsics.checkNotNullParameter(destination, "destination");
                destinationId = destination.getId();
                MainBinding mainBinding;
                if (destinationId == R.id.nav_home) {
                    // Update title to home
                    mainBinding = mActivity.binding;
                    // This Kotlin runtime call always throws UninitializedPropertyAccessException
                    // when the binding is unassigned, so the throw null after it is never reached.
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The toolbar field is cast to ItemSelectionBinding to reach its title view; a
                    // toolbar of another binding type makes this cast throw ClassCastException.
                    titleView = ((ItemSelectionBinding) mainBinding.toolbar).title;
                    titleRes = R.string.fst_title_field_support_tool;
                } else {
                    // Example: an id equal to connectDeviceDemoFragment fails the second
                    // inequality, so matchFlag is 1 and the title becomes the connect device
                    // string.
                    if (destinationId != R.id.connectDeviceFragment && destinationId != R.id.connectDeviceDemoFragment) {
                        matchFlag = 0;
                    } else {
                        matchFlag = 1;
                    }

                    if (matchFlag != 0) {
                        // Update title to Connect Device
                        mainBinding = mActivity.binding;
                        if (mainBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        titleView = ((ItemSelectionBinding) mainBinding.toolbar).title;
                        titleRes = R.string.fst_title_connect_device;
                    } else if (destinationId == R.id.connectHistoryFragment) {
                        // Update title to Connection History
                        mainBinding = mActivity.binding;
                        if (mainBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        titleView = ((ItemSelectionBinding) mainBinding.toolbar).title;
                        titleRes = R.string.fst_title_connect_history;
                    } else {
                        if (destinationId != R.id.preferencesFragment) {
                            // Dashboard destinations not listed above return here and keep
                            // whatever title was last shown.
                            return;
                        }

                        mainBinding = mActivity.binding;
                        if (mainBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        titleView = ((ItemSelectionBinding) mainBinding.toolbar).title;
                        titleRes = R.string.fst_title_preferences;
                    }
                }

                // Single write point for all four dashboard titles, reached only after one branch
                // has set both titleView and titleRes.
                titleView.setText(titleRes);
                return;

            case 1:
                GT1210MainActivity gtActivity = (GT1210MainActivity) this.activity;
                defaultIndex = GT1210MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(gtActivity, "this$0");
                Intrinsics.checkNotNullParameter(destination, "destination");
                destinationId = destination.getId();
                // Each GT-1210 branch reloads gtActivity.binding and checks it separately, so only
                // the branch taken performs the null check.
                databinding.ActivityGt1210Binding deviceBinding;
                // The first GT-1210 screen shows a name looked up from the serial number instead
                // of a fixed string, so it sets the text itself and returns before the shared
                // setText.
                if (destinationId == R.id.GT1210Fragment) {
                    // Update title with the sensor name of the serial number
                    deviceBinding = gtActivity.binding;
                    if (deviceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textView = deviceBinding.toolbar.title;
                    Context applicationContext = gtActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // serialNumber must be assigned before this screen is reached, or the next
                    // check throws UninitializedPropertyAccessException, as for a missing binding.
                    String serialNumber = gtActivity.serialNumber;
                    if (serialNumber == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("serialNumber");
                        throw null;
                    }

                    textView.setText(DeviceUtilsKt.getSensorName(applicationContext, serialNumber));
                    return;
                } else {
                    // Update title to Capture Photo screen
                    if (destinationId == R.id.capturePhotoFragment) {
                        deviceBinding = gtActivity.binding;
                        if (deviceBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        titleView = deviceBinding.toolbar.title;
                        titleRes = R.string.fst_title_photo_detect;
                    } else if (destinationId == R.id.softwareDetailFragment) {
                        // Update title to Software Details screen
                        deviceBinding = gtActivity.binding;
                        if (deviceBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        titleView = deviceBinding.toolbar.title;
                        titleRes = R.string.fst_title_software_detail;
                    } else if (destinationId == R.id.locationDetailFragment) {
                        // Update title to GPS Details screen
                        deviceBinding = gtActivity.binding;
                        if (deviceBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        titleView = deviceBinding.toolbar.title;
                        titleRes = R.string.fst_title_location_detail;
                    } else if (destinationId == R.id.cargoSensorDetailFragment) {
                        // Update title to Cargo Sensor Details screen
                        deviceBinding = gtActivity.binding;
                        if (deviceBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        titleView = deviceBinding.toolbar.title;
                        titleRes = R.string.fst_title_cargo_sensor_detail;
                    } else if (destinationId == R.id.sensorSoftwareDetailFragment) {
                        // Update title to the sensor's Software Details
                        deviceBinding = gtActivity.binding;
                        if (deviceBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        titleView = deviceBinding.toolbar.title;
                        titleRes = R.string.fst_title_sensor_software_detail;
                    } else {
                        // addSensorFragment and addSensorDemoFragment share the add sensor title
                        // through matchFlag, as the dashboard's connect screens do.
                        if (destinationId != R.id.addSensorFragment && destinationId != R.id.addSensorDemoFragment) {
                            matchFlag = 0;
                        } else {
                            matchFlag = 1;
                        }

                        if (matchFlag != 0) {
                            // Update title to Add Sensor screen
                            deviceBinding = gtActivity.binding;
                            if (deviceBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            titleView = deviceBinding.toolbar.title;
                            titleRes = R.string.fst_title_add_sensor;
                        } else if (destinationId == R.id.sensorDetailFragment) {
                            // Update title to Sensor Details
                            deviceBinding = gtActivity.binding;
                            if (deviceBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            titleView = deviceBinding.toolbar.title;
                            titleRes = R.string.fst_title_sensor_detail;
                        } else if (destinationId == R.id.installPhotoFragment) {
                            // Update title to Install Photo screen
                            deviceBinding = gtActivity.binding;
                            if (deviceBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            titleView = deviceBinding.toolbar.title;
                            titleRes = R.string.fst_install_photo;
                        } else if (destinationId != R.id.qrCodeScannerFragment) {
                            if (destinationId == R.id.cargoCameraDetailFragment) {
                                // Update title to Cargo Camera Details screen
                                deviceBinding = gtActivity.binding;
                                if (deviceBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                titleView = deviceBinding.toolbar.title;
                                titleRes = R.string.fst_title_cargo_camera_detail;
                            } else if (destinationId == R.id.fst_softwareupdatefragment) {
                                deviceBinding = gtActivity.binding;
                                if (deviceBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                titleView = deviceBinding.toolbar.title;
                                titleRes = R.string.fst_software_update_title;
                            } else {
                                // Inverted again: the restart timer skips this block and its title
                                // is set after it, while the OCR and shipping mode screens are
                                // handled here and return early.
                                if (destinationId != R.id.fst_restarttimerfragment) {
                                    if (destinationId == R.id.fst_ocrphotofragment) {
                                        // Update title for the OCR fragment
                                        deviceBinding = gtActivity.binding;
                                        if (deviceBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        textView = deviceBinding.toolbar.title;
                                        // These two screens pass text resolved with getString
                                        // rather than a resource id, so the return below bypasses
                                        // the shared setText at the end of the case.
                                        textView.setText(gtActivity.getString(R.string.fst_ocr_title));
                                    } else {
                                        if (destinationId != R.id.fst_shippingmodefragment) {
                                            // Any GT-1210 destination not listed above returns
                                            // here without changing the title.
                                            return;
                                        }

                                        deviceBinding = gtActivity.binding;
                                        if (deviceBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        textView = deviceBinding.toolbar.title;
                                        textView.setText(gtActivity.getString(R.string.fst_shipping_mode_title));
                                    }

                                    // Shared return for the OCR and shipping mode branches, which
                                    // have already written their text.
                                    return;
                                }

                                // Only the restart timer screen reaches this point, since the
                                // block above returned for every other id.
                                deviceBinding = gtActivity.binding;
                                if (deviceBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                titleView = deviceBinding.toolbar.title;
                                titleRes = R.string.fst_device_restart;
                            }
                        } else {
                            // Update title to QR code scanner screen
                            deviceBinding = gtActivity.binding;
                            if (deviceBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            titleView = deviceBinding.toolbar.title;
                            // The QR code scanner screen shows the same add sensor title as the
                            // two add sensor screens.
                            titleRes = R.string.fst_title_add_sensor;
                        }
                    }
                }

                // Single write point for each GT-1210 screen that chose a resource id; the
                // sensor-name, OCR and shipping mode screens never get here.
                titleView.setText(titleRes);
                return;
        }

        // Reached for any switchingId other than 0 or 1, because both cases return; for example 2
        // or -1 treat the activity as SensorActivity.
        SensorActivity sensorActivity = (SensorActivity) this.activity;
        int sensorIndex = SensorActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(sensorActivity, "this$0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        destinationId = destination.getId();
        // Only two sensor destinations are handled; any other id passes both checks and leaves the
        // title unchanged.
        if (destinationId == R.id.fst_sensorFragment) {
            SensorBinding sensorBinding = sensorActivity.binding;
            // Same unset-binding check as the other activities, done only after the id matched, so
            // unlisted destinations never read the binding.
            if (sensorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The sensor screen shows the activity's sensorName text instead of a string resource,
            // so the title is whatever name the activity holds at that moment.
            sensorBinding.toolbar.title.setText(sensorActivity.sensorName);
        } else if (destinationId == R.id.fst_softwareupdatefragment2) {
            // Update title to the software update screen
            SensorBinding sensorBinding = sensorActivity.binding;
            if (sensorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            sensorBinding.toolbar.title.setText(R.string.fst_software_update_title);
        }

    }
}
