package app.bridge.result;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import qj.c_2;

public class EntryTagsResult implements Serializable {
    public static class EntryTags implements Serializable {
        @c_2("entryTag")
        public List<Map<String, pj.g_2>> entryTags;
    }

    /**
     * result defaults to 0, but data stays null when absent, so check it.
     */
    @c_2("result")
    public int result = 0;
    @c_2("data")
    public EntryTags data;
}
