package pageevent;

import org.jetbrains.annotations.NotNull;

/**
 * Bus event naming a work by its id as a string. Nothing posts or reads it: the work detail page
 * marks a published work on the publish consumers' valmedex.asset.WorkRef.
 */
public final class ItemSelectEventSource {
    @NotNull
    public final String workId;

    public ItemSelectEventSource(@NotNull String workId) {
        this.workId = workId;
    }

    @NotNull
    public final String getWorkId() {
        return this.workId;
    }
}
