package com.velbeno.gifshow.valmedex.common.event;

import events.AssetEvent;

public final class ValmeDexMainPageEvent {

      public PageType pageType;
        public boolean refreshed;

        public AssetEvent pageParams;

        /**
         * refreshed starts false and pageParams starts null until a caller sets them.
         */
        public ValmeDexMainPageEvent(PageType pageType) {
            this.pageType = pageType;
        }

        public ValmeDexMainPageEvent() {
            this(PageType.HOME);
        }

        public enum PageType {
            /**
             * value equals the declaration index 0–3. Keep the numbers fixed if entries are
             * reordered.
             */
            HOME(0), // 首页 - 默认
            EXPLORE(1), // 探索页
            ASSETS(2), // 我的资产页
            MY(3); // 我的页面

            public final int value;

            PageType(int value) {
                this.value = value;
            }

            public final int getValue() {
                return this.value;
            }
        }
}
