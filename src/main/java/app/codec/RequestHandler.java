package app.codec;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

/**
 * Handler that turns a request into a text result.
 */
public interface RequestHandler {
    void connect() throws MlKitException;

    void disconnect();

    /**
     * Like connect, this declares HandlerException.
     */
    Text handle(InputImage request) throws MlKitException;
}
