package app.session3;

import com.kuaishou.webkit.extension.KsWebView;

import java.util.Comparator;

import comparisons.CompareUtil;

/**
 * Orders resource response infos by timestamp. Any other element type throws on the cast.
 */
public final class ResourceResponseComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return CompareUtil.compare(((KsWebView.BlinkReceivedResourceResponceInfo) t).getTimeStamp(), ((KsWebView.BlinkReceivedResourceResponceInfo) t2).getTimeStamp());
    }
}
