package com.kwai.yoda.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a web view's loads log beside the page record: whether the view came from the pool, and
 * the load events seen so far with their times, which a page load takes into its record.
 */
public class LoadEventLogger {
    public boolean poolReUsed;
    public boolean poolCached;
    public boolean poolEnabled;
    public final Map<String, Long> loadEventData = new LinkedHashMap<>();
}
