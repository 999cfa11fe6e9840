/*
 * A refresh view that forwards its overridden callbacks to an optional RefreshController held in
 * listener and builds its own view factory unless k() is true. b(), g(), m(), reset() and e() call
 * the controller before the superclass; a() calls only the controller, and c() calls super first
 * and then updates the Updatable in listenerRef. Each method first lets PatchProxy replace it.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;

import com.kwai.library.widget.refresh.KwaiRefreshView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

import app.valmedex.ui.RefreshViewFactory;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import refresh.RefreshStatus;

import refresh.RefreshController;
import app.ui.Updatable;
import app.ui.ViewFactory;

public class ValmedexRefreshView extends KwaiRefreshView {

    @Nullable
    public WeakReference<Updatable> listenerRef;

    @Nullable
    public RefreshController listener;

    @JvmOverloads
    public ValmedexRefreshView(@NotNull Context context) {
        this(context, null, 0);
    }

    @Override // com.kwai.library.widget.refresh.KwaiRefreshView
    public void a() {
        if (PatchProxy.applyVoid(this, ValmedexRefreshView.class, "5")) {
            return;
        }
        // Unlike the other overrides, a() does not call its superclass version, so only the
        // controller's show() runs.
        RefreshStatus refreshController = this.listener;
        if (refreshController != null) {
            refreshController.show();
        }
    }

    @Override // com.kwai.library.widget.refresh.KwaiRefreshView
    public void b() {
        if (PatchProxy.applyVoid(this, ValmedexRefreshView.class, "3")) {
            return;
        }
        RefreshStatus refreshController = this.listener;
        if (refreshController != null) {
            refreshController.hide();
        }
        super.b();
    }

    @Override // com.kwai.library.widget.refresh.KwaiRefreshView
    public void c() {
        if (PatchProxy.applyVoid(this, ValmedexRefreshView.class, "4")) {
            return;
        }
        // The Updatable is updated only when listener is set and the weak reference still holds an
        // object; a cleared reference is skipped.
        super.c();
        if (this.listener != null) {
            WeakReference<Updatable> weakReference = this.listenerRef;
            if (weakReference != null) {
                Updatable updatable = weakReference.get();
                if (updatable != null) {
                    updatable.update();
                }
            }
        }
    }

    @Override // com.kwai.library.widget.refresh.KwaiRefreshView
    public void g() {
        if (PatchProxy.applyVoid(this, ValmedexRefreshView.class, "2")) {
            return;
        }
        RefreshStatus refreshController = this.listener;
        if (refreshController != null) {
            refreshController.finish();
        }
        super.g();
    }

    @Override // com.kwai.library.widget.refresh.KwaiRefreshView
    @Nullable
    public ViewFactory getViewFactory() {
        Object result = PatchProxy.apply(this, ValmedexRefreshView.class, "7");
        if (result != PatchProxyResult.class) {
            return (ViewFactory) result;
        }
        ViewFactory viewFactory;
        // When k() returns false, a new RefreshViewFactory bound to this view is created on each
        // call unless PatchProxy under key 10 supplies one; otherwise the superclass factory is
        // used.
        if (!k()) {
            Object valmedexResult = PatchProxy.apply(this, ValmedexRefreshView.class, "10");
            viewFactory = valmedexResult != PatchProxyResult.class ? (ViewFactory) valmedexResult : new RefreshViewFactory(this);
        } else {
            viewFactory = super.getViewFactory();
        }
        return viewFactory;
    }

    @Override // com.kwai.library.widget.refresh.KwaiRefreshView
    public void m() {
        if (PatchProxy.applyVoid(this, ValmedexRefreshView.class, "8")) {
            return;
        }
        RefreshController refreshController = this.listener;
        if (refreshController != null) {
            refreshController.refresh();
        }
        // Cleared after refresh(), so that controller gets no further calls: a(), b(), g(),
        // reset() and e() forward nothing and c() stops updating listenerRef until listener is
        // assigned again.
        this.listener = null;
        super.m();
    }

    @Override // com.kwai.library.widget.refresh.KwaiRefreshView
    public void reset() {
        if (PatchProxy.applyVoid(this, ValmedexRefreshView.class, "1")) {
            return;
        }
        RefreshStatus refreshController = this.listener;
        if (refreshController != null) {
            refreshController.reset();
        }
        super.reset();
    }

    @Override // com.kwai.library.widget.refresh.KwaiRefreshView
    public void e(float percent, float dx) {
        if (PatchProxy.applyVoidFloatFloat(ValmedexRefreshView.class, "6", this, percent, dx)) {
            return;
        }
        // Passes percent and dx to the controller unchanged before the superclass handles them.
        RefreshStatus refreshController = this.listener;
        if (refreshController != null) {
            refreshController.onScroll(percent, dx);
        }
        super.e(percent, dx);
    }

    @JvmOverloads
    public ValmedexRefreshView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @JvmOverloads
    public ValmedexRefreshView(@NotNull Context context, @Nullable AttributeSet attrs, int i) {
        super(context, attrs, i);
    }
}
