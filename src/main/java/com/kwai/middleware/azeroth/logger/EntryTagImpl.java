/*
 * Binds a page's UrlPage to a list of tag maps, each mapping names to JSON values, for
 * VelvaraLogger.setEntryTag; the nested Builder collects both.
 */
package com.kwai.middleware.azeroth.logger;

import com.google.gson.JsonElement;
import java.util.List;
import java.util.Map;

/**
 * The entry tags of a page.
 */
public class EntryTagImpl {
    public final UrlPage urlPage;
    public final List<Map<String, JsonElement>> entryTags;

    EntryTagImpl(Builder builder) {
        urlPage = builder.urlPage;
        // The list is stored as given, so later changes to it or to its maps show in this object;
        // a null list stays null.
        entryTags = builder.entryTags;
    }

    public static class Builder {
        private UrlPage urlPage;
        private List<Map<String, JsonElement>> entryTags;

        public Builder urlPage(UrlPage urlPage) {
            this.urlPage = urlPage;
            return this;
        }

        public Builder entryTags(List<Map<String, JsonElement>> entryTags) {
            this.entryTags = entryTags;
            return this;
        }

        public EntryTagImpl build() {
            return new EntryTagImpl(this);
        }
    }
}
