/*
 * Holds recognised text as a tree: a result owns blocks, each block owns lines and each line owns
 * elements, and all of them carry TextComponent's text and language. Each level can be built from
 * plain values or from its parcel form. From a parcel, the children are converted with ListMapper
 * and the matching converter, so a whole result is rebuilt top-down.
 */
package vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.RecentlyNonNull;

import internal.BlockParcel;
import internal.ElementParcel;
import internal.LineParcel;
import internal.ListMapper;
import internal.TextParcel;

import java.util.ArrayList;
import java.util.List;

import mapping.LineConverters;

public class TextResult {
    public final List<TextBlock> blocks = new ArrayList();
    public final String text;

    public TextResult(@RecentlyNonNull String text, @RecentlyNonNull List<TextBlock> list) {
        ((ArrayList) this.blocks).addAll(list);
        this.text = text;
    }

    public TextResult(TextParcel parcel) {
        String text = parcel.text;
        this.text = text;
        this.blocks.addAll(ListMapper.map(parcel.blocks, androidx.navigation.fragment.BlockConverters.TEXT_BLOCK));
    }

    public static class TextBlock extends TextComponent {
        public final List<TextLine> lines;

        public TextBlock(@RecentlyNonNull String text, @RecentlyNonNull Rect rect, @RecentlyNonNull List<Point> list, @RecentlyNonNull String language, @RecentlyNonNull List<TextLine> lines) {
            super(text, rect, list, language);
            // Keeps the caller's list itself, so changes to it show through; TextLine does the
            // same with its elements.
            this.lines = lines;
        }

        public TextBlock(BlockParcel parcel) {
            super(parcel.text, parcel.boundingBox, parcel.cornerPoints, parcel.language);
            this.lines = ListMapper.map(parcel.lines, LineConverters.TEXT_LINE);
        }
    }

    public static class TextLine extends TextComponent {
        public final List<TextElement> elements;

        public TextLine(@RecentlyNonNull String text, @RecentlyNonNull Rect rect, @RecentlyNonNull List<Point> list, @RecentlyNonNull String language, @RecentlyNonNull List<TextElement> elements) {
            super(text, rect, list, language);
            this.elements = elements;
        }

        public TextLine(LineParcel parcel) {
            super(parcel.text, parcel.boundingBox, parcel.cornerPoints, parcel.language);
            this.elements = ListMapper.map(parcel.elements, app.util.ElementConverters.TEXT_ELEMENT);
        }
    }

    public static class TextElement extends TextComponent {
        public TextElement(@RecentlyNonNull String text, @RecentlyNonNull Rect rect, @RecentlyNonNull List<Point> list, @RecentlyNonNull String language) {
            super(text, rect, list, language);
        }

        public TextElement(ElementParcel parcel) {
            super(parcel.text, parcel.boundingBox, parcel.cornerPoints, parcel.language);
        }
    }

    public static class TextComponent {
        public final String text;
        public final String language;

        /**
         * Only text and language are kept as fields; list must not be null, since toArray is
         * called on it.
         */
        public TextComponent(String text, Rect rect, List<Point> list, String language) {
            this.text = text;
            list.toArray(new Point[0]);
            this.language = language;
        }
    }
}
