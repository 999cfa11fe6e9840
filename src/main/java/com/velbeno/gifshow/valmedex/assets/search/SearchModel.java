/*
 * Defines the search intents used by the search bar and registers them with the BaseViewModel
 * intent handling. SearchEvent is the base type, and KeywordSearch, its only subtype here, carries
 * one keyword with value equality, so two events for the same text compare equal and hash alike.
 * The constructor registers SearchEvent.class, the type that SearchViewModel subscribes to with
 * onAction and that SearchBarComponent dispatches through.
 */
package com.velbeno.gifshow.valmedex.assets.search;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.component.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchModel extends BaseViewModel {
    public static abstract class SearchEvent {

        /**
         * Immutable: keyword is final and checked non-null on construction.
         */
        public static final class KeywordSearch extends SearchEvent {
            @NotNull
            public final String keyword;

            @NotNull
            public final String getKeyword() {
                return keyword;
            }

            public KeywordSearch(@NotNull String str) {
                super(null);
                Intrinsics.checkNotNullParameter(str, "keyword");
                this.keyword = str;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                // Equality is by keyword only. KeywordSearch("cat") equals another
                // KeywordSearch("cat"), but not KeywordSearch("Cat") or any object that is not a
                // KeywordSearch.
                Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, KeywordSearch.class, "5");
                if (applyOneRefs != PatchProxyResult.class) {
                    return ((Boolean) applyOneRefs).booleanValue();
                }
                if (this != obj) {
                    if (obj instanceof KeywordSearch) {
                        if (!Intrinsics.areEqual(this.keyword, ((KeywordSearch) obj).keyword)) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, KeywordSearch.class, "4");
                if (apply != PatchProxyResult.class) {
                    return ((Number) apply).intValue();
                }
                // Matches equals, so events with the same keyword land in the same hash bucket.
                return this.keyword.hashCode();
            }

            @NotNull
            @Override
            public String toString() {
                Object apply = PatchProxy.apply(this, KeywordSearch.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                // Produces text such as Search(keyword=cat).
                return "Search(keyword=" + this.keyword + ")";
            }
        }

        public SearchEvent() {
        }

        /**
         * The marker argument is ignored; KeywordSearch passes null to reach this constructor.
         */
        public SearchEvent(DefaultConstructorMarker marker) {
        }
    }

    public SearchModel() {
        if (PatchProxy.applyVoid(this, SearchModel.class, "1")) {
            return;
        }
        registerIntentType(SearchEvent.class);
    }
}
