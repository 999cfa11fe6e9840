/*
 * Mutable holder of export settings: a scope, a tag list, title, subtitle, source and description
 * strings, a page index and a duration in milliseconds. The constructor fills in defaults. Every
 * field is public, and getters give property-style access. Only the scope and tag list also have
 * setters, and both reject null.
 */
package app.export;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ExportOptions {
    @NotNull
    public String scope;

    @NotNull
    public List<String> tagList;

    @NotNull
    public String title;

    public int pageIndex;

    @NotNull
    public String subtitle;

    public long durationMs;

    @NotNull
    public String source;

    @NotNull
    public String description;

    public ExportOptions() {
        // When PatchProxy.applyVoid returns true, the constructor returns at once and none of the
        // defaults below are assigned, so the fields keep Java's null and zero values.
        if (PatchProxy.applyVoid(this, ExportOptions.class, "1")) {
            return;
        }
        scope = "all";
        tagList = new ArrayList();
        title = "";
        // Both numeric fields start at -1 rather than 0, a value outside any real index or
        // duration, so code reading them can tell they were never assigned.
        pageIndex = -1;
        subtitle = "";
        durationMs = -1L;
        source = "";
        description = "";
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getScope() {
        return this.scope;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    @NotNull
    public final String getSource() {
        return this.source;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    @NotNull
    public final String getSubtitle() {
        return this.subtitle;
    }

    @NotNull
    public final List<String> getTagList() {
        // Returns the live list itself, not a copy, so changes made through it alter these
        // options.
        return this.tagList;
    }

    public final void setScope(@NotNull String scope) {
        if (PatchProxy.applyVoidOneRefs(scope, this, ExportOptions.class, "2")) {
            return;
        }
        // Kotlin's check throws on null, which keeps the field's @NotNull contract.
        Intrinsics.checkNotNullParameter(scope, "<set-?>");
        this.scope = scope;
    }

    public final void setTagList(@NotNull List<String> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, ExportOptions.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // The list is stored by reference, not copied, so the caller and these options share it.
        this.tagList = list;
    }
}
