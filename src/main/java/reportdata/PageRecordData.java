package reportdata;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

/** What a page stack keeps for one of its page records: the filter maps reported with the page. */
public final class PageRecordData {
    private final List<Map<String, JsonElement>> filterMaps;

    public PageRecordData(List<Map<String, JsonElement>> filterMaps) {
        this.filterMaps = filterMaps;
    }

    public List<Map<String, JsonElement>> getFilterMaps() {
        return filterMaps;
    }
}
