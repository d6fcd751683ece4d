/*
 * The target object and the boolean flag are shared by both kinds. The installation path reads the
 * stored entry, then registers it or refreshes its token, writes the result back, and finally
 * notifies listeners. Store reads and writes happen under Installations.LOCK, while the fetch or
 * registration between them runs outside it.
 */
package camera.control;

import android.text.TextUtils;

import androidx.appcompat.widget.u_2;

import camera.core.CameraControl;
import camera.options.Camera2ImplConfig;

import concurrent.FutureAdapter;

import installations.InstallationUtils;
import installations.Installations;
import installations.InstallationsException;

import java.io.IOException;

import listeners.FidListener;

import persistence.InstallationEntry;
import persistence.PersistedEntry;

import platform.AppInstance;

/**
 * Deferred task: kind 0 switches a {@link Camera2CameraControl} on or off,
 * any other kind registers or refreshes an installation.
 */
public final class UpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public UpdateTask(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Camera2CameraControl camera2CameraControl = (Camera2CameraControl) this.target;
                boolean active = flag;
                // When the requested state equals the current one nothing happens, so repeated
                // calls with the same flag do nothing.
                if (camera2CameraControl.active != active) {
                    camera2CameraControl.active = active;
                    if (active) {
                        // On activation, an options change that arrived while inactive is pushed
                        // to the session now.
                        if (camera2CameraControl.updatePending) {
                            camera2CameraControl.camera.updateSessionConfig();
                            camera2CameraControl.updatePending = false;
                        }
                    } else {
                        synchronized (camera2CameraControl.lock) {
                            // Deactivation discards the collected options under the same lock that
                            // buildOptions takes. It then fails the pending completer with
                            // OperationCanceledException.
                            camera2CameraControl.optionsBuilder = new Camera2ImplConfig.Builder();
                        }
                        FutureAdapter.Completer<Void> completer = camera2CameraControl.pendingCompleter;
                        if (completer != null) {
                            completer.setException(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                            camera2CameraControl.pendingCompleter = null;
                        }
                    }
                }
                return;
            }
            default: {
                Installations installations = (Installations) this.target;
                boolean forceRefresh = flag;
                Object lock = Installations.LOCK;
                PersistedEntry entry;
                synchronized (lock) {
                    AppInstance app = installations.app;
                    app.checkNotDeleted();
                    // The object from u_2.a is obtained before the read, and g() is called on it
                    // in finally when it is non-null. The read is therefore bracketed by both that
                    // object and LOCK.
                    u_2 fileLock = u_2.a(app.applicationContext, "generatefid.lock");
                    try {
                        entry = installations.store.readEntry();
                    } finally {
                        if (fileLock != null) {
                            fileLock.g();
                        }
                    }
                }
                PersistedEntry updatedEntry;
                try {
                    // An entry that is errored or has status 3 is registered anew. Any other entry
                    // gets a token fetch, unless its token is still fresh and no refresh was
                    // forced. The cast assumes the store returns an InstallationEntry.
                    if (!entry.isErrored() && ((InstallationEntry) entry).status != 3) {
                        if (!forceRefresh) {
                            InstallationUtils utils = installations.utils;
                            boolean expired;
                            if (!TextUtils.isEmpty(((InstallationEntry) entry).authToken)) {
                                long creationTime = ((InstallationEntry) entry).tokenCreationTime;
                                // The token counts as expired when its expiry falls before now
                                // plus the buffer. For example, created at 1000 s with expiresIn
                                // 3600 gives 4600: with now + buffer at 4700 it is expired, and at
                                // 4500 it is not. An empty token always counts as expired.
                                expired = ((InstallationEntry) entry).expiresIn + creationTime
                                        < utils.currentTimeSeconds() + InstallationUtils.TOKEN_EXPIRATION_BUFFER;
                            } else {
                                expired = true;
                            }
                            // a token that is still valid needs no refresh
                            if (!expired) {
                                return;
                            }
                        }
                        updatedEntry = installations.fetchAuthToken(entry);
                    } else {
                        updatedEntry = installations.registerFid(entry);
                    }
                } catch (InstallationsException exception) {
                    installations.notifyError(exception);
                    return;
                }
                synchronized (lock) {
                    AppInstance app = installations.app;
                    app.checkNotDeleted();
                    u_2 fileLock = u_2.a(app.applicationContext, "generatefid.lock");
                    try {
                        // Persists the new entry under the same two guards used for the read.
                        installations.store.writeEntry(updatedEntry);
                    } finally {
                        if (fileLock != null) {
                            fileLock.g();
                        }
                    }
                }
                synchronized (installations) {
                    // Listeners are called only when the fid differs from the one read at the
                    // start, and the loop runs while synchronized on installations.
                    if (installations.listeners.size() != 0
                            && !((InstallationEntry) entry).fid.equals(((InstallationEntry) updatedEntry).fid)) {
                        for (FidListener listener : installations.listeners) {
                            listener.onFidChanged(((InstallationEntry) updatedEntry).fid);
                        }
                    }
                }
                // Only status 4 updates cachedFid; entries with other statuses leave the previous
                // value in place.
                if (((InstallationEntry) updatedEntry).status == 4) {
                    String fid = ((InstallationEntry) updatedEntry).fid;
                    synchronized (installations) {
                        installations.cachedFid = fid;
                    }
                }
                Exception error;
                // Errored entries report InstallationsException(1), and unregistered ones report
                // an IOException. Any other entry is delivered through notifyEntryReady.
                if (updatedEntry.isErrored()) {
                    error = new InstallationsException(1);
                } else {
                    if (!updatedEntry.isUnregistered()) {
                        installations.notifyEntryReady(updatedEntry);
                        return;
                    }
                    error = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                }
                installations.notifyError(error);
                return;
            }
        }
    }
}
