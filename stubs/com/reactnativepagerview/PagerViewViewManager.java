// Stands in for the pager view manager of the maker's fork of the npm module
// react-native-pager-view, which no registry serves: it keeps whether a parent may take the touch
// while a nested pager has scrolling turned off.
package com.reactnativepagerview;

public final class PagerViewViewManager {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private boolean allowParentIntercept;

        public void setAllowParentInterceptWhenNestedAndDisableScroll(boolean allow) {
            allowParentIntercept = allow;
        }

        public boolean getAllowParentInterceptWhenNestedAndDisableScroll() {
            return allowParentIntercept;
        }
    }
}
