/*
 * Builds a TextRecognizerImpl from the shared HandlerConfig in ComponentContext. It picks the
 * recognition task registered for the given options, an executor, and a logger named after the
 * options' tag.
 */
package vision.text;

import androidx.annotation.RecentlyNonNull;

import app.codec.HandlerConfig;
import app.codec.RecognitionTask;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

import internal.Loggers;

import java.util.Objects;
import java.util.concurrent.Executor;

import recognizer.RecognizerOptionsImpl;
import sdk.ComponentContext;
import sdk.ExecutorSelector;

public class TextRecognizerFactory {

    /**
     * Creates a text recognizer for the given options.
     *
     * @param options options to configure the text recognizer
     * @return a client object which exposes the recognition method
     */
    public static TextRecognizer createRecognizer(@RecentlyNonNull RecognizerOptions options) {
        HandlerConfig handlerConfig = (HandlerConfig) ComponentContext.getInstance().get(HandlerConfig.class);
        Objects.requireNonNull(handlerConfig);
        RecognitionTask task = (RecognitionTask) handlerConfig.handler.get(options);
        ExecutorSelector settings = handlerConfig.settings;
        // The options must be a RecognizerOptionsImpl, or this cast throws ClassCastException. Its
        // executor is used when set; otherwise the one from settings.executorProvider is used.
        Executor executor = ((RecognizerOptionsImpl) options).executor;
        Objects.requireNonNull(settings);
        return new TextRecognizerImpl(
            task,
            executor == null ? settings.executorProvider.get() : executor,
            Loggers.forLibrary(((RecognizerOptionsImpl) options).getTag()),
            options
        );
    }
}
