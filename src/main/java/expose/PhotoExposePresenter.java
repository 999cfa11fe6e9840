/*
 * Adds a child-attach listener to the list's RecyclerView in onBind and removes it in onUnbind.
 * Each time a row is attached, the listener reads the adapter item at that row's position and logs
 * any QPhoto not reported before. The exposed set lives as long as the presenter, so a video
 * scrolled away and back is not reported again.
 */
package expose;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import app.evmero.report.EvmeroLogger;

/**
 * Reports each video of a photo list once, the first time its row comes on screen, as a PHOTO show
 * event with the video's id and position.
 */
public class PhotoExposePresenter extends PresenterV2 {
    /**
     * Keyed by object identity rather than equals, so two distinct QPhoto objects for the same
     * video are each reported once; add returning false is what stops a repeat.
     */
    private final Set<QPhoto> exposed = Collections.newSetFromMap(new IdentityHashMap<>());
    private RecyclerView recyclerView;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    int position = recyclerView.getChildAdapterPosition(view);
                    RecyclerFragment<?> fragment = (RecyclerFragment<?>) injectByClass(RecyclerFragment.class);
                    Object item = fragment.getAdapter().getItem(position);
                    if (item instanceof QPhoto && exposed.add((QPhoto) item)) {
                        QPhoto photo = (QPhoto) item;
                        Map<String, Object> params = new HashMap<>();
                        // A photo with no entity is still reported, with an empty id.
                        params.put("photo_id", photo.mEntity != null ? photo.mEntity.getId() : "");
                        params.put("index", position);
                        EvmeroLogger.logShowEvent("PHOTO", params);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            };

    @Override
    public void onBind() {
        RecyclerFragment<?> fragment = (RecyclerFragment<?>) injectByClass(RecyclerFragment.class);
        recyclerView = fragment.getRecyclerView();
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onUnbind() {
        // Guards against onUnbind running before any onBind has set the view.
        if (recyclerView != null) {
            recyclerView.removeOnChildAttachStateChangeListener(attachListener);
        }
    }
}
