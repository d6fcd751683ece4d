/*
 * Callback run with the map object for the location detail screen. It stores the map on the
 * fragment, refreshes the marker, then applies a fixed set of settings on the map and on its
 * lazily created settings object. It then checks the fine location permission: when the check
 * returns non-zero it builds a prompt from the fragment's strings, and otherwise it turns on one
 * more map setting. Every call here that fails with RemoteException is rethrown wrapped in f5.c_2.
 */
package app.ui2;

import a0.e_2;

import android.os.RemoteException;

import com.valdatix.iot.mobile.fst.R;

import valdatix.mobile.fstlib.ui.fragment.LocationDetailFragment;

public final class LocationDetailCallback implements d5.b_2 {

    public final LocationDetailFragment fragment;

    public LocationDetailCallback(LocationDetailFragment locationDetailFragment) {
        this.fragment = locationDetailFragment;
    }

    @Override // d5.b_2
    public final void a(androidx.appcompat.widget.u_2 googleMap) {
        LocationDetailFragment fragment = this.fragment;
        int zero = LocationDetailFragment.zero;
        e_2.g(fragment, "this$0");
        fragment.map = googleMap;
        fragment.updateMapMarker();
        androidx.appcompat.widget.u_2 map = fragment.map;
        // The map is re-read from the field, and each group below skips itself when the field is
        // null.
        if (map != null) {
            try {
                ((e5.b_2) map.n).F(true);
            } catch (RemoteException e) {
                throw new f5.c_2(e);
            }
            try {
                ((e5.b_2) map.n).T0(true);
            } catch (RemoteException e) {
                throw new f5.c_2(e);
            }
            try {
                ((e5.b_2) map.n).p(true);
            } catch (RemoteException e) {
                throw new f5.c_2(e);
            }
            try {
                ((e5.b_2) map.n).n(1);
            } catch (RemoteException e) {
                throw new f5.c_2(e);
            }
        }
        androidx.appcompat.widget.u_2 settingsMap = fragment.map;
        if (settingsMap != null) {
            androidx.lifecycle.u_2 uiSettings;
            try {
                // The settings wrapper is made once and cached in o, so later calls reuse the same
                // object. It is built from the result of H() with the number 10 passed as-is.
                if ((androidx.lifecycle.u_2) settingsMap.o == null) {
                    settingsMap.o = new androidx.lifecycle.u_2(((e5.b_2) settingsMap.n).H(), 10);
                }
                uiSettings = (androidx.lifecycle.u_2) settingsMap.o;
            } catch (RemoteException e) {
                throw new f5.c_2(e);
            }
            if (uiSettings != null) {
                try {
                    ((e5.d_2) uiSettings.o).V(true);
                } catch (RemoteException e) {
                    throw new f5.c_2(e);
                }
                try {
                    ((e5.d_2) uiSettings.o).P0(true);
                } catch (RemoteException e) {
                    throw new f5.c_2(e);
                }
                try {
                    ((e5.d_2) uiSettings.o).y0(true);
                } catch (RemoteException e) {
                    throw new f5.c_2(e);
                }
                try {
                    ((e5.d_2) uiSettings.o).J(false);
                } catch (RemoteException e) {
                    throw new f5.c_2(e);
                }
            }
        }
        // Only a return value of 0 takes the else path. Any other result builds the prompt, and
        // the extra map setting below is not applied.
        if (x0.a_2.a(fragment.k0(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            z5.b_2 builder = new z5.b_2(fragment.j0(), 0);
            String string = fragment.C(R.string.fst_my_location);
            builder.a.d = string;
            String string2 = fragment.C(R.string.fst_my_location_access_pre_permission_message);
            builder.a.f = string2;
            // The OK action is bound to DialogButtonClickListener mode 3, and the
            // proceed-without-location action is given a null listener.
            builder.f(android.R.string.ok, new DialogButtonClickListener(fragment, 3));
            builder.e(fragment.C(R.string.fst_proceed_without_my_location), null);
            builder.c();
        } else {
            androidx.appcompat.widget.u_2 locationMap = fragment.map;
            if (locationMap != null) {
                try {
                    ((e5.b_2) locationMap.n).w0(true);
                } catch (RemoteException e) {
                    throw new f5.c_2(e);
                }
            }
        }
    }
}
