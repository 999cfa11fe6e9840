/*
 * Attaches an AdapterSyncObserver to the injected adapter while the presenter is bound and
 * detaches it on unbind. The observer is built on the first bind from the injected adapter and
 * fragment plus the mapper and sync target given at construction. The same instance is reused on
 * every later bind.
 */
package app.pagelist;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import mapping.Mapper;

import io.reactivex.functions.Consumer;

public class AdapterSyncPresenter extends PresenterV2 {
    public final Consumer syncTarget;
    public page.BaseAdapter2 refreshLayout;
    public page.PageFragment fragment;
    /**
     * Created lazily in onBind and kept across unbind, so the same instance is registered and
     * unregistered.
     */
    public RecyclerView.AdapterDataObserver observer;
    public final Mapper<?, syncable.SyncableItem> itemMapper;

    public AdapterSyncPresenter() {
        this(null, null);
    }

    public AdapterSyncPresenter(Mapper<?, syncable.SyncableItem> itemMapper, Consumer syncTarget) {
        // the syncTarget argument may be null
        this.syncTarget = syncTarget;
        this.itemMapper = itemMapper;
    }

    public AdapterSyncPresenter(Mapper<?, syncable.SyncableItem> itemMapper) {
        this(itemMapper, null);
    }

    @Override
    public void onUnbind() {
        // Skips unregistering when onBind never ran; an IllegalStateException from unregistering
        // is ignored.
        if (observer != null) {
            try {
                refreshLayout.unregisterAdapterDataObserver(observer);
            } catch (IllegalStateException e) {

            }
        }
    }

    @Override
    public void doInject() {
        this.refreshLayout = (page.BaseAdapter2) injectByName("ADAPTER");
        this.fragment = (page.PageFragment) injectByName("FRAGMENT");
    }

    @Override
    public void onBind() {
        if (observer == null) {
            observer = new AdapterSyncObserver(refreshLayout, itemMapper, fragment, syncTarget);
        }

        try {
            // Registering an observer that is already registered raises IllegalStateException,
            // which is ignored here so a rebind does not fail.
            refreshLayout.registerAdapterDataObserver(observer);
        } catch (IllegalStateException e) {

        }
    }
}
