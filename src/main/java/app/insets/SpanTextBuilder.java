/*
 * Joins text segments into one SpannableStringBuilder, applying each segment's spans only to the
 * range its text occupies.
 */
package app.insets;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import span.TextSpanSegment;

public class SpanTextBuilder {
    public static SpannableStringBuilder buildSpannedText(List<TextSpanSegment> segments) {
        Object objApplyOneRefs = PatchProxy.applyOneRefs(segments, null, SpanTextBuilder.class, "2");
        if (objApplyOneRefs != PatchProxyResult.class) {
            return (SpannableStringBuilder) objApplyOneRefs;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (TextSpanSegment segment : segments) {
            // For example, segments "ab" then "cde" get ranges [0, 2) and [2, 5).
            int start = builder.length();
            builder.append(segment.text);
            int end = builder.length();
            for (Object span : segment.spans) {
                // INCLUSIVE_EXCLUSIVE extends a span over text later inserted at its start, but
                // not over text inserted at its end.
                builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
