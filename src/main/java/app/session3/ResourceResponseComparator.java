/*
 * Orders the web view's received resource response records by timestamp, ascending, using Kotlin's
 * compareValues.
 */
package app.session3;

import com.kuaishou.webkit.extension.KsWebView;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ResourceResponseComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((KsWebView.BlinkReceivedResourceResponceInfo) t).getTimeStamp(), ((KsWebView.BlinkReceivedResourceResponceInfo) t2).getTimeStamp());
    }
}
