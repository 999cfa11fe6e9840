package span;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字片段：一段文字及作用在这段文字上的 span。图片片段也作为 span 加在这段（占位）文字上。
 */
public class TextSpanSegment {

    public CharSequence text;
    public final List<Object> spans = new ArrayList<>();
    public final List<ImageSegment> images = new ArrayList<ImageSegment>() {
        @Override
        public boolean add(ImageSegment image) {
            spans.add(image);
            return super.add(image);
        }
    };
    /** Loads this segment's remote image; run once all segments are collected. */
    public Runnable loadTask;

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void addSpan(Object span) {
        spans.add(span);
    }
}
