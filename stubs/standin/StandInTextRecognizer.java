// Stand-in for ML Kit's on-device text-recognition model (com.google.mlkit:text-recognition), which
// can't run on the JVM and has no served replacement. It answers as TextRecognizer.process does,
// with the text of the label in front of the stand-in camera (label, set by whoever places it):
// one block, one line per label line, for whatever photo of it is given.
package standin;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInTextRecognizer implements TextRecognizer {
    /** The label's text, lines separated by '\n'; empty when the camera shows no text. */
    public static volatile String label = "";

    @Override
    public Task<Text> process(InputImage image) {
        String text = label;
        if (text.isEmpty()) {
            return Tasks.forResult(new Text("", Collections.emptyList()));
        }
        Rect box = new Rect(0, 0, image.getWidth(), image.getHeight());
        List<Text.Line> lines = new ArrayList<>();
        for (String line : text.split("\n")) {
            lines.add(new Text.Line(line, box, Collections.emptyList(), "und", null, Collections.emptyList(), 0f, 1f));
        }
        Text.TextBlock block = new Text.TextBlock(text, box, Collections.emptyList(), "und", null, lines);
        return Tasks.forResult(new Text(text, Collections.singletonList(block)));
    }

    @Override public Task<Text> process(MlImage image) { throw new UnsupportedOperationException("MlImage"); }
    @Override public Task<Text> process(Bitmap bitmap, int rotation) { return process(InputImage.fromBitmap(bitmap, rotation)); }
    @Override public Task<Text> process(Image image, int rotation) { return process(InputImage.fromMediaImage(image, rotation)); }
    @Override public Task<Text> process(Image image, int rotation, Matrix matrix) { return process(image, rotation); }
    @Override public Task<Text> process(ByteBuffer buffer, int width, int height, int rotation, int format) {
        return process(InputImage.fromByteBuffer(buffer, width, height, rotation, format));
    }
    @Override public int getDetectorType() { return TYPE_TEXT_RECOGNITION; }
    @Override public Feature[] getOptionalFeatures() { return new Feature[0]; }
    @Override public void close() { }
}
