// Stand-in for the share lib's item event, which no registry serves: an entry of the panel shown
// or hidden, with its operation.
package imevent;

import sharemodel.ShareModels;

public class ItemEvent {
    private final ShareModels.Operation operation;

    public ItemEvent(ShareModels.Operation operation) {
        this.operation = operation;
    }

    public ShareModels.Operation getOperation() {
        return operation;
    }
}
