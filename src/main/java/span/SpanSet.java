package span;

import androidx.media3.common.util.h_2;

import com.google.common.collect.r_2;

import java.util.List;

public final class SpanSet {


    public static final String FIELD_SPANS;
    public static final String FIELD_DURATION;
    public static final SpanSet EMPTY;


    public final r_2<SpanRecord> spans;
    public final long durationUs;

    static {
        // EMPTY holds no spans and a zero duration. The constructor copies the given list into
        // spans.
        EMPTY = new SpanSet(r_2.of(), 0L);
        FIELD_SPANS = h_2.x0(0);
        FIELD_DURATION = h_2.x0(1);
    }


    public SpanSet(List<SpanRecord> spanRecords, long durationUs) {
        this.spans = r_2.copyOf(spanRecords);
        this.durationUs = durationUs;
    }

}
