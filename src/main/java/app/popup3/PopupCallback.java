/*
 * Callback that a popup queue uses for one popup type.
 */
package app.popup3;

import app.popup.QueueFactory;

import com.kwai.library.widget.popup.common.Popup;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public interface PopupCallback<P extends Popup> {
    /**
     * Receives both showing and foreground state along with the popup, for priority decisions.
     */
    int computePriority(@NotNull P popup, boolean isShowing, boolean isForeground);

    int getPriority();

    @NotNull
    String getKey(@NotNull P popup);

    @NotNull
    QueueFactory<P> getQueueFactory();

    /**
     * Accepts a nullable list of popups.
     */
    void submit(@Nullable List<? extends P> list);
}
