package app.dialog.listener;

import io.reactivex.Observable;

/**
 * A page host that tells when it becomes visible or hidden, so the page inside can treat that as
 * being selected or unselected.
 */
public interface ProgressStateProvider {
    Observable<Boolean> observeVisible();
}
