/*
 * Supplies CameraX with a Camera2-based surface manager through the Provider interface. A
 * CameraUnavailableException raised while building it is rethrown wrapped in
 * InitializationException, so callers handle one failure type, and INSTANCE gives a shared
 * provider.
 */
package factory;

import android.content.Context;

import java.util.Set;

import androidx.camera.core.InitializationException;
import androidx.camera.core.CameraUnavailableException;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;

import androidx.camera.core.impl.CameraDeviceSurfaceManager;

public final class ContextFactory implements CameraDeviceSurfaceManager.Provider {
    public static final ContextFactory INSTANCE = new ContextFactory();

    public ContextFactory() {
    }

    @Override
    public final CameraDeviceSurfaceManager newInstance(Context context, Object config, Set set) throws InitializationException {
        try {
            return new Camera2DeviceSurfaceManager(context, config, set);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
