/*
 * Describes a queue of photos waiting to be posted. It exposes the queue's contents as immutable
 * lists and single items, lets callers test membership, remove entries, start or clear the queue,
 * and register listeners. It also receives post work callbacks itself.
 */
package app.photo.callback;

import com.google.common.collect.ImmutableList;
import com.velbeno.gifshow.entity.QPhoto;

import app.post.upload.PostWorkCallback;
import androidx.annotation.NonNull;

public interface PhotoPostQueue extends PostWorkCallback {
    void addListener(@NonNull PhotoPostListener photoPostListener);

    void clear();

    QPhoto getCurrent();

    QPhoto getNext();

    ImmutableList<QPhoto> getPending();

    ImmutableList<QPhoto> getQueue();

    boolean isPosting(@NonNull QPhoto qPhoto);

    boolean isQueued(@NonNull QPhoto qPhoto);

    void remove(QPhoto qPhoto);

    void removeListener(@NonNull PhotoPostListener photoPostListener);

    void start();
}
