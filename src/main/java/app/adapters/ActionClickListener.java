/*
 * Runs one of five click actions, picked by the integer mode, on an untyped target and payload
 * fixed at construction. Modes 0 and 1 pass a ScanResult or CT3500Model to a Kotlin function, and
 * mode 2 forwards a ConfigurationModel to a ProfileAdapter's listener. Mode 3 opens an email
 * chooser for a receiver address, and any other mode asks for confirmation before deleting a
 * sensor. Each branch casts target and payload without checking, so a mode paired with the wrong
 * types throws ClassCastException on the first click.
 */
package app.adapters;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.valdatix.iot.mobile.fst.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.models.CT3500Model;
import app.models.ConfigurationModel;
import app.models.Sensor;

import valdatix.mobile.fstlib.ui.fragment.SensorDetailFragment;

import app.ui2.ChoiceDialogClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Values 0 to 3 pick their own branch, and every other value falls to the delete-sensor
	 * dialog.
	 */
	public final int mode;
	public final Object target;
	public final Object payload;

	public ActionClickListener(Object target, Object payload, int mode) {
		this.mode = mode;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
		    case 0: {
                Function1<Object, Unit> listener = (Function1<Object, Unit>) target;
                ScanResult scanResult = (ScanResult) payload;
                // Both null checks run before the call, so a null target or payload throws instead
                // of reaching the listener.
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(scanResult, "$scanResult");
                listener.invoke(scanResult);
		    } break;
			case 1: {
				Function1<Object, Unit> listener = (Function1<Object, Unit>) target;
				CT3500Model ct3500Model = (CT3500Model) payload;

				Intrinsics.checkNotNullParameter(listener, "$listener");
				Intrinsics.checkNotNullParameter(ct3500Model, "$ct3500Model");
				listener.invoke(ct3500Model);
			} break;

			case 2: {
				ProfileAdapter self = (ProfileAdapter) target;
				ConfigurationModel item = (ConfigurationModel) payload;
				Intrinsics.checkNotNullParameter(self, "this$0");
				Intrinsics.checkNotNullParameter(item, "$item");
				// Goes through the adapter's listener field at click time rather than a copy made
				// at bind time.
				self.listener.invoke(item);
			} break;
			case 3: {
				String receiver = (String)target;
				Context context = (Context)payload;
				// Only the receiver is null-checked here; a null context is handled further down.
				Intrinsics.checkNotNullParameter(receiver, "$receiver");

				Intent intent = new Intent(Intent.ACTION_SENDTO);  // will only handle email apps
				intent.setData(Uri.parse("mailto:" +
						"")); // only email apps should handle this

				// The recipient is passed through EXTRA_EMAIL, not through the mailto URI.
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{receiver});
				// With a null context the click does nothing, and any exception while starting the
				// chooser is dropped.
				if (context != null) {
					try {
						Resources resources = context.getResources();
						// If resources are unavailable the chooser title is null, and the chooser
						// still opens.
						context.startActivity(Intent.createChooser(intent, resources != null
								? resources.getString(R.string.fst_choose_email_client) : null));
					} catch (Exception e) {
					}
				}
			}
			break;
			default:{
				SensorDetailFragment self = (SensorDetailFragment) target;
				Sensor sensor = (Sensor) payload;
				Intrinsics.checkNotNullParameter(self, "this$0");
				Intrinsics.checkNotNullParameter(sensor, "$sensor");

				// A theme id of 0 makes the builder use the theme from the activity's context.
				MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(self.requireActivity(), 0);
				builder.setTitle(R.string.fst_delete_sensor);
				String msg = self.getString(R.string.fst_delete_sensor_message);
				builder.setMessage(msg);
				// The confirm button hands the same fragment and sensor to
				// ChoiceDialogClickListener with mode 1, and the cancel button below has no
				// listener, so it only closes the dialog.
				builder.setPositiveButton(R.string.fst_delete,
						new ChoiceDialogClickListener(self, sensor, 1));
				builder.setNegativeButton(android.R.string.cancel, null);
				builder.show();
			}
		}
	}
}
