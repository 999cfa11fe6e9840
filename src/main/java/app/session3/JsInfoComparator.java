/*
 * Orders the web view's run JavaScript records by compile start timestamp, ascending, using
 * Kotlin's compareValues.
 */
package app.session3;

import com.kuaishou.webkit.extension.KsWebView;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class JsInfoComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((KsWebView.RunnedJsInfo) t).getCompileStartTimeStamp(), ((KsWebView.RunnedJsInfo) t2).getCompileStartTimeStamp());
    }
}
