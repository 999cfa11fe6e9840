// Stand-in for the share lib's panel models, which no registry serves: an operation (one entry of
// the share panel: its id, icon and whether a click hides the panel) and the contexts the panel
// hands to an item binder with a header or an item.
package sharemodel;

public final class ShareModels {
    private ShareModels() {
    }

    public static class Operation {
        public String mId;
        public String mIconUrl;
        public String mTitle;
        public boolean mAutoHidePanelWhenClicked = true;

        public Operation() {
        }

        public Operation(String id, String title, String iconUrl) {
            this.mId = id;
            this.mTitle = title;
            this.mIconUrl = iconUrl;
        }
    }

    /** What the panel knows when it binds a section header: the section's index. */
    public static class HeaderContext {
        public final int sectionPosition;

        public HeaderContext(int sectionPosition) {
            this.sectionPosition = sectionPosition;
        }
    }

    /** What the panel knows when it binds an item: the number of items in its section. */
    public static class ItemContext {
        public final int sectionSize;

        public ItemContext(int sectionSize) {
            this.sectionSize = sectionSize;
        }
    }
}
