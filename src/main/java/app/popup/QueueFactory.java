/*
 * Supplies a fresh queue; PopupQueueMap calls create once per new key.
 */
package app.popup;

import java.util.Queue;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface QueueFactory <V> {
    @NotNull
    Queue<V> create();
}
