/*
 * Holds a SessionProvider together with its HandlerSettings, in fields fixed at construction.
 */
package app.codec;

import handlers.HandlerSettings;

/**
 * Handler delegate and settings
 */
public final class HandlerConfig {
    public final SessionProvider handler;
    public final HandlerSettings settings;

    /**
     * Neither argument is checked, so a null provider or settings is stored as given.
     */
    public HandlerConfig(SessionProvider handler, HandlerSettings settings) {
        this.handler = handler;
        this.settings = settings;
    }
}
