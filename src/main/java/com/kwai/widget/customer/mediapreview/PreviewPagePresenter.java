package com.kwai.widget.customer.mediapreview;

import android.view.View;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.lang.ref.WeakReference;

import app.mediapreview.MediaPreviewStateConsumer;
import app.mediapreview.PreviewHost;
import app.mediapreview.PreviewIndexConsumer;
import app.previewmodel.PreviewItem;
import io.reactivex.subjects.Subject;

/**
 * A page of the media preview. While its page is the selected one it hands its media view to the
 * fragment for the enter and exit transitions; it follows the fragment's states.
 */
public class PreviewPagePresenter extends PresenterV2 {
    public PreviewMediaFragment fragment;
    public PreviewHost host;
    public int position;
    public View mediaView;
    public Subject<WeakReference<View>> transitionViewSubject;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mediaView = rootView.findViewById(R.id.media_container);
    }

    @Override
    public void doInject() {
        super.doInject();
        fragment = (PreviewMediaFragment) inject(PreviewMediaFragment.class);
        PreviewItem item = (PreviewItem) inject(PreviewItem.class);
        if (fragment != null) {
            host = fragment.host;
            transitionViewSubject = fragment.transitionViewSubject;
            position = fragment.state.items.indexOf(item);
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        if (fragment == null) {
            return;
        }
        autoDispose(fragment.indexSubject.subscribe(new PreviewIndexConsumer(this)));
        autoDispose(fragment.stateSubject.subscribe(new MediaPreviewStateConsumer(this)));
    }

    // Hooks for the pages: the preview starts closing, its enter transition has ended, the user
    // starts dragging it down, another page has been selected.

    public void onExitStart() {
    }

    public void onEnterEnd() {
    }

    public void onDragStart() {
    }

    public void onPageUnselected() {
    }
}
