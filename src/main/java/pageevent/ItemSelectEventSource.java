package pageevent;

import org.jetbrains.annotations.NotNull;

/**
 * Bus event naming a work (by its id as a string) that was published; the work detail page marks
 * that work as published.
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
