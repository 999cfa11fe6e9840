// Stand-in for the share lib's table of operation ids, which no registry serves: the id of the
// "people you may know" entries.
package imevent;

public final class ShareOperationIds {
    public static final ShareOperationIds INSTANCE = new ShareOperationIds();

    private final OperationId pymk = new OperationId("PYMK");

    private ShareOperationIds() {
    }

    public OperationId getPymk() {
        return pymk;
    }

    public static final class OperationId {
        private final String id;

        public OperationId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
