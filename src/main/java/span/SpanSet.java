package span;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class SpanSet {


    public static final String FIELD_SPANS;
    public static final String FIELD_DURATION;
    public static final SpanSet EMPTY;


    public final ImmutableList<Cue> spans;
    public final long durationUs;

    static {
        // EMPTY holds no spans and a zero duration. The constructor copies the given list into
        // spans.
        EMPTY = new SpanSet(ImmutableList.of(), 0L);
        FIELD_SPANS = Util.intToStringMaxRadix(0);
        FIELD_DURATION = Util.intToStringMaxRadix(1);
    }


    public SpanSet(List<Cue> spanRecords, long durationUs) {
        this.spans = ImmutableList.copyOf(spanRecords);
        this.durationUs = durationUs;
    }

}
