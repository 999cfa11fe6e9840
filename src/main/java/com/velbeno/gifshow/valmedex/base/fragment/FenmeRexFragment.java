/*
 * Hosts a FenmeRexPage inside a fragment and routes the fragment's lifecycle to it.
 * createContentView merges the activity's intent extras with the fragment arguments, has the
 * subclass build the page from them, shows it to pageCallback and stores it in page. Later calls
 * all go through that stored page: onResume points its view model's activity provider at this
 * fragment, onActivityResult hands returned intents to its model, and back events are delegated to
 * it. Listeners must set pageCallback before the view is created and closeCallback before
 * notifyClose runs.
 */
package com.velbeno.gifshow.valmedex.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment2.FragmentActivityProvider;
import app.fragment2.FragmentRefProvider;
import app.fragment2.ParentActivityProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The view comes from a FenmeRexPage: createPage builds it, init ties it to this fragment's
 * ViewModelStore, and onViewCreatedReady binds its data.
 */
public abstract class FenmeRexFragment extends ValmeDexBaseFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Only notifyClose calls it; when null, notifyClose does nothing.
     */
    @Nullable
    public CloseCallback closeCallback;

    /**
     * Null until createContentView runs; getCurrentPage and getPage both return this same field.
     */
    @Nullable
    public FenmeRexPage<?> page;

    /**
     * Read only inside createContentView, so a callback set after the view exists never hears of
     * the page.
     */
    @Nullable
    public PageCallback pageCallback;

    /**
     * Built from a FragmentRefProvider on first use; getWeakSelf casts its cached value, so the
     * same reference comes back on every call.
     */
    @NotNull
    public Lazy<?> weakSelf;

    public interface CloseCallback {
        void onClose();
    }

    public interface PageCallback {
        void onPageCreated(@NotNull FenmeRexPage<?> fenmeRexPage);
    }

    @Nullable
    public final FenmeRexPage<?> getCurrentPage() {
        return this.page;
    }

    @Nullable
    public final FenmeRexPage<?> getPage() {
        return this.page;
    }

    public final void notifyClose() {
        // When PatchProxy takes the call it returns true and the default body is skipped; the same
        // guard opens each method here.
        if (PatchProxy.applyVoid(this, FenmeRexFragment.class, "6")) {
            return;
        }
        CloseCallback closeCallback = this.closeCallback;
        if (closeCallback != null) {
            closeCallback.onClose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwards only a non-null result intent, and only once a page and its model exist;
        // requestCode and resultCode are not passed on.
        if (PatchProxy.applyVoidIntIntObject(FenmeRexFragment.class, "10", this, requestCode, resultCode, data)) {
            return;
        }
        ValmeDexPageViewModel valmeDexPageViewModelModel;
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            FenmeRexPage<?> fenmeRexPage = this.page;
            if (fenmeRexPage != null && (valmeDexPageViewModelModel = fenmeRexPage.model()) != null) {
                valmeDexPageViewModelModel.setResultData(data);
            }
        }
    }

    @NotNull
    public abstract FenmeRexPage<?> createPage(@Nullable Bundle savedInstanceState);

    public FenmeRexFragment() {
        if (PatchProxy.applyVoid(this, FenmeRexFragment.class, "1")) {
            return;
        }
        // Being lazy, the weak reference is only created when getWeakSelf is first called.
        this.weakSelf = LazyKt.lazy(new FragmentRefProvider(this));
    }

    @Override
    @NotNull
    public View createContentView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any result other than the PatchProxyResult sentinel replaces the method's own return
        // value.
        Object result = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, FenmeRexFragment.class, "3");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        // Page arguments: the activity's extras, overridden by the fragment's own arguments
        Bundle bundle = new Bundle();
        Activity activity = getActivity();
        Intent intent = activity != null ? activity.getIntent() : null;
        Bundle extras;
        if (intent != null && (extras = intent.getExtras()) != null) {
            bundle.putAll(extras);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            bundle.putAll(arguments);
        }
        // Arguments are added last, so on a key clash they win: an extra id=1 and an argument id=2
        // give createPage id=2.
        FenmeRexPage<?> fenmeRexPageCreatePage = createPage(bundle);
        // The page is initialised with this fragment's store before pageCallback sees it.
        fenmeRexPageCreatePage.init(inflater, container, getViewModelStore());
        PageCallback pageCallback = this.pageCallback;
        if (pageCallback != null) {
            pageCallback.onPageCreated(fenmeRexPageCreatePage);
        }
        // A ParentActivityProvider is used until onResume swaps in a FragmentActivityProvider.
        fenmeRexPageCreatePage.pageViewModel().setActivityProvider(new ParentActivityProvider(this));
        // Assigned only after the callback runs, so getPage called inside onPageCreated still
        // returns the previous page, null on first creation.
        this.page = fenmeRexPageCreatePage;
        return fenmeRexPageCreatePage.rootView();
    }

    public final WeakReference<FenmeRexFragment> getWeakSelf() {
        Object result = PatchProxy.apply(this, FenmeRexFragment.class, "2");
        if (result != PatchProxyResult.class) {
            return (WeakReference) result;
        }
        return (WeakReference) this.weakSelf.getValue();
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, FenmeRexFragment.class, "4")) {
            return;
        }
        ValmeDexPageViewModel valmeDexPageViewModelModel;
        FenmeRexPage<?> fenmeRexPage = this.page;
        // Uses pageViewModel(), the same model createContentView gave its first provider.
        if (fenmeRexPage != null && (valmeDexPageViewModelModel = fenmeRexPage.pageViewModel()) != null) {
            valmeDexPageViewModelModel.setActivityProvider(new FragmentActivityProvider(this));
        }
        // The provider is switched before super.onResume so it is in place for whatever that call
        // triggers.
        super.onResume();
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, FenmeRexFragment.class, "5")) {
            return;
        }
        FenmeRexPage<?> fenmeRexPage = this.page;
        // Expects createContentView to have stored the page before the view becomes ready.
        fenmeRexPage.bindData();
    }

    @Override
    public boolean handleBackEvent() {
        Object result = PatchProxy.apply(this, FenmeRexFragment.class, "8");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        FenmeRexPage<?> fenmeRexPage = this.page;
        // False while no page exists; otherwise whatever the page's onBackEvent reports.
        return fenmeRexPage != null && fenmeRexPage.onBackEvent();
    }
}
