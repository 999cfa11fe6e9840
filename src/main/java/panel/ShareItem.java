package panel;

import sharemodel.ShareModels;

/**
 * One entry of a share panel: its operation and the cell it is drawn in (0 a plain grid cell, 1 an
 * IM contact's grid cell, 5 an IM contact's list row).
 */
public class ShareItem {
    private final ShareModels.Operation operation;
    public int viewType;

    public ShareItem(ShareModels.Operation operation) {
        this.operation = operation;
    }

    public ShareModels.Operation getOperation() {
        return operation;
    }
}
