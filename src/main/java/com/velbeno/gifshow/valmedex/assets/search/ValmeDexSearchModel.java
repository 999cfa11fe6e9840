/*
 * Provides a view model whose intent channel accepts SearchAction values, registered in the
 * constructor. SearchKeywordAction is its only concrete action and carries one non-null keyword.
 * It compares by value, so two actions with the same keyword are equal and have the same hash.
 */
package com.velbeno.gifshow.valmedex.assets.search;

import app.valmedex.component.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexSearchModel
extends BaseViewModel {
    public ValmeDexSearchModel() {
        // Registering the abstract base type means every subclass instance dispatched through this
        // model falls under one intent type.
        this.registerIntentType(SearchAction.class);
    }

    public static abstract class SearchAction {
        public SearchAction() {
        }

        /**
         * SearchKeywordAction calls this constructor with null; the marker argument is never read.
         */
        public SearchAction(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public static final class SearchKeywordAction
        extends SearchAction {
            public final String keyword;

            public final String getKeyword() {
                return this.keyword;
            }

            public SearchKeywordAction(String keyword) {
                super(null);
                Intrinsics.checkNotNullParameter(keyword, "keyword");
                this.keyword = keyword;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof SearchKeywordAction)) {
                    return false;
                }
                SearchKeywordAction action = (SearchKeywordAction)object;
                // Equality depends only on the keyword text, so SearchKeywordAction("cat") equals
                // another SearchKeywordAction("cat").
                return Intrinsics.areEqual(this.keyword, action.keyword);
            }

            @Override
            public int hashCode() {
                return this.keyword.hashCode();
            }

            @Override
            public String toString() {
                // SearchKeywordAction("cat") prints as Search(keyword=cat).
                return "Search(keyword=" + this.keyword + ")";
            }
        }
    }
}
