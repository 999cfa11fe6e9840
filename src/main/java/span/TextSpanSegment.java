package span;

import java.util.ArrayList;
import java.util.List;

/**
 * One piece of a composed text: its text and the spans that cover exactly that text. Images are
 * spans too (ImageSegment draws over the segment's placeholder text), so they share the span list
 * SpanTextBuilder applies. loadTask, when set, loads the segment's network image.
 */
public final class TextSpanSegment {
    public String text;
    public final List<Object> spans = new ArrayList<>();
    public final List<Object> images = spans;
    public Runnable loadTask;

    public void setText(String text) {
        this.text = text;
    }

    public void addSpan(Object span) {
        this.spans.add(span);
    }
}
