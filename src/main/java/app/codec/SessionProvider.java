/*
 * Turns RecognizerOptions into a new Session bound to the SessionSource given at construction.
 */
package app.codec;

import handlers.SessionSource;
import handlers.Transformer;
import vision.text.RecognizerOptions;

/**
 * Transforms RecognizerOptions into a Session on the session source.
 */
public final class SessionProvider extends Transformer {

    public final SessionSource provider;

    public SessionProvider(final SessionSource provider) {
        this.provider = provider;
    }

    /**
     * Each call builds a new Session from the shared provider and these options. An argument that
     * is not RecognizerOptions throws ClassCastException.
     */
    @Override
    public final Object transform(final Object value) {
        RecognizerOptions options = (RecognizerOptions) value;
        return new Session(provider, options);
    }
}
