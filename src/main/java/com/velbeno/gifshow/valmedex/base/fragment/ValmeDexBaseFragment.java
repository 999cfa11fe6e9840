package com.velbeno.gifshow.valmedex.base.fragment;

import footer.FooterComponent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStore;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.context.AppContextHolder;

/**
 * Base for lazily created fragments: subclasses build the view in createContentView, finish setup
 * in onViewCreatedReady and decide back handling in handleBackPressed.
 */
public abstract class ValmeDexBaseFragment extends LazyInitSupportedFragment {

    @NotNull
    public static final Companion Companion = new Companion();

    // View model stores shared between fragments, keyed by their shared key
    @NotNull
    public static final HashMap<String, ViewModelStore> viewModelStores = new HashMap<>();

    /**
     * onDestroy removes the shared map entry under this key only while that entry still holds this
     * fragment's store.
     */
    @NotNull
    public String sharedKey;

    /** The store registerSharedKey put under sharedKey. */
    @Nullable
    private ViewModelStore sharedStore;

    /** Whether the page loads its data on its own; the home tabs turn it off for all but the first. */
    public boolean autoLoad = true;

    public interface DataCallback<DATA> {
        public void onResult(DATA data);
    }

    public interface FinishCallback {
        public void onFinish();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public ValmeDexBaseFragment() {
        if (PatchProxy.applyVoid(this, ValmeDexBaseFragment.class, "1")) {
            return;
        }
        this.sharedKey = "";
    }

    /**
     * Default false means the event is not consumed; subclasses override to consume it.
     */
    public boolean handleBackEvent() {
        return false;
    }

    public abstract boolean handleBackPressed();

    /**
     * True for a home tab's page (the assets tab, RalviRiaTabFragment, overrides it).
     */
    public boolean isTabPage() {
        return false;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public boolean isAutoLoadEnabled() {
        return this.autoLoad;
    }

    @NotNull
    public abstract View createContentView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void onViewCreatedReady(@NotNull View view, @Nullable Bundle savedInstanceState);

    /**
     * A later call with the same key, from any fragment, replaces the store published here.
     */
    public final void registerSharedKey(@NotNull String sharedKey) {
        if (PatchProxy.applyVoidOneRefs(sharedKey, this, ValmeDexBaseFragment.class, "2")) {
            return;
        }
        this.sharedKey = sharedKey;
        this.sharedStore = getViewModelStore();
        viewModelStores.put(sharedKey, this.sharedStore);
    }

    /**
     * Returns null when no store is registered under the key.
     */
    @Nullable
    public final ViewModelStore findViewModelStore(@NotNull String sharedKey) {
        // A result other than PatchProxyResult.class is a patched return value and replaces the
        // rest of the method.
        Object result = PatchProxy.applyOneRefs(sharedKey, this, ValmeDexBaseFragment.class, "3");
        if (result != PatchProxyResult.class) {
            return (ViewModelStore) result;
        }
        return viewModelStores.get(sharedKey);
    }

    /**
     * Back presses go to the abstract handleBackPressed; true means the press was consumed.
     */
    @Override
    public boolean onBackPressed() {
        Object result = PatchProxy.apply(this, ValmeDexBaseFragment.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return handleBackPressed();
    }

    /**
     * The entry is dropped before the superclass teardown, so the map stops handing out this
     * store.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexBaseFragment.class, "4")) {
            return;
        }
        HashMap<String, ViewModelStore> map = viewModelStores;
        // Compared with the store kept at registration: when the fragment is removed, its own store
        // is already cleared and dropped before onDestroy.
        if (map.get(this.sharedKey) == this.sharedStore) {
            map.remove(this.sharedKey);
        }
        super.onDestroy();
    }

    /**
     * Never null: a detached fragment gets the application context, not an activity.
     */
    @NotNull
    public final Context getSafeContext() {
        Object result = PatchProxy.apply(this, ValmeDexBaseFragment.class, "8");
        if (result != PatchProxyResult.class) {
            return (Context) result;
        }
        Context context = getContext();
        if (context == null) {
            context = AppContextHolder.getAppContext();
        }
        return context;
    }

    /**
     * Reloads the page's data; callback.onFinish runs once that is done. Does nothing by default.
     */
    public void refresh(@NotNull FinishCallback callback) {
    }

    // Does nothing by default
    public void setFinishCallback(@NotNull FinishCallback callback) {
        if (PatchProxy.applyVoidOneRefs(callback, this, ValmeDexBaseFragment.class, "9")) {
            return;
        }
    }

    /**
     * Forwards to onViewCreatedReady, which runs after onCreateViewLazy has built the content.
     */
    @Override
    public void onViewCreatedLazy(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, ValmeDexBaseFragment.class, "7")) {
            return;
        }
        onViewCreatedReady(view, savedInstanceState);
    }

    /**
     * Only a tab page (RalviRiaTabFragment) gets the footer attached, and only when a context is
     * available.
     */
    @Override
    @NotNull
    public View onCreateViewLazy(@NotNull LayoutInflater inflater, @NotNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object result = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, ValmeDexBaseFragment.class, "6");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        Integer num;
        View viewCreateContentView = createContentView(inflater, container, savedInstanceState);
        if (isTabPage()) {
            Context context = getContext();
            if (context != null) {
                FooterComponent.attach(context, viewCreateContentView);
            }
        }
        Activity activity = getActivity();
        Intent intent = activity != null ? activity.getIntent() : null;
        if (intent != null) {
            num = Integer.valueOf(intent.getIntExtra("soft_input_model", 0));
        } else {
            num = null;
        }
        if (num != null) {
            num.intValue();
        }
        return viewCreateContentView;
    }
}
