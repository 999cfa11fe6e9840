package app.photo.callback;

import com.google.common.collect.r_2;
import com.velbeno.gifshow.entity.QPhoto;

import app.post.upload.PostWorkCallback;
import g0.a_2;

/**
 * Also a PostWorkCallback, so a queue can be passed wherever that callback type is expected.
 */
public interface PhotoPostQueue extends PostWorkCallback {
    void addListener(@a_2 PhotoPostListener photoPostListener);

    void clear();

    QPhoto getCurrent();

    QPhoto getNext();

    r_2<QPhoto> getPending();

    r_2<QPhoto> getQueue();

    boolean isPosting(@a_2 QPhoto qPhoto);

    boolean isQueued(@a_2 QPhoto qPhoto);

    void remove(QPhoto qPhoto);

    void removeListener(@a_2 PhotoPostListener photoPostListener);

    void start();
}
