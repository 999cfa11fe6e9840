/*
 * Binds a business model to a UI component built by the subclass: the constructor stores the model
 * and asks createDelegate for the delegate, and nearly every lifecycle, view and scope call is
 * forwarded to that delegate, some after the superclass runs first. View creation goes through
 * createView or onInflate, each ending in onViewCreated; observeData then wires the model's
 * loading and visibility values to the bind and UI steps. Most methods first consult PatchProxy
 * and skip their body when it reports handling the call.
 */
package app.valmedex.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBizComponent<BizModel extends BaseBizModel<?>> extends ValmeDexBaseComponent<BizModel> {

    @NotNull
    public final BizModel bizModel;

    /**
     * uiComponent
     */
    @NotNull
    public ValmeDexUiComponent<?> delegate;

    public BaseBizComponent(@NotNull BizModel bizModel) {
        Intrinsics.checkNotNullParameter(bizModel, "bizModel");
        this.bizModel = bizModel;
        // createDelegate runs inside this constructor, before any subclass constructor body or
        // field initializer, so implementations may rely on the bizModel argument but not on
        // subclass fields.
        delegate = createDelegate(bizModel);
    }

    /**
     * 创建实例给子类选择
     */
    @NotNull
    public abstract ValmeDexUiComponent<?> createDelegate(@NotNull BizModel bizModel);

    /**
     * 绑定子类数据
     */
    public abstract void onBindBizModel(@NotNull BizModel model, @NotNull LifecycleOwner lifecycleOwner);

    @Override
    @NotNull
    public BizModel getModel() {
        return this.bizModel;
    }

    @Override
    public void start() {
        // When PatchProxy.applyVoid returns true the call counts as handled and the delegate is
        // not reached; the same check opens most methods below.
        if (PatchProxy.applyVoid(this, BaseBizComponent.class, "7")) {
            return;
        }
        this.delegate.start();
    }

    @Override
    public void stop() {
        if (PatchProxy.applyVoid(this, BaseBizComponent.class, "14")) {
            return;
        }
        this.delegate.stop();
    }

    @Override
    public void hide() {
        if (PatchProxy.applyVoid(this, BaseBizComponent.class, "15")) {
            return;
        }
        this.delegate.hide();
    }

    @Override
    public void onComponentStop() {
        if (PatchProxy.applyVoid(this, BaseBizComponent.class, "18")) {
            return;
        }
        // The superclass hook runs before the delegate's, here and in onComponentStart, setPage,
        // setScope and setLifecycleOwner.
        super.onComponentStop();
        this.delegate.onComponentStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, BaseBizComponent.class, "11")) {
            return;
        }
        this.delegate.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, BaseBizComponent.class, "12")) {
            return;
        }
        this.delegate.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, BaseBizComponent.class, "13")) {
            return;
        }
        this.delegate.onResume();
    }

    @Override
    public void onComponentStart() {
        if (PatchProxy.applyVoid(this, BaseBizComponent.class, "19")) {
            return;
        }
        super.onComponentStart();
        this.delegate.onComponentStart();
    }

    @Override
    public boolean isVisible() {
        // Unlike its neighbours, this has no PatchProxy check and always asks the delegate.
        return this.delegate.isVisible();
    }

    @Override
    public void unbind() {
        if (PatchProxy.applyVoid(this, BaseBizComponent.class, "17")) {
            return;
        }
        this.delegate.unbind();
    }

    @Override
    @NotNull
    public Context context() {
        // A PatchProxy result other than the sentinel is cast and returned in place of the
        // delegate's context.
        Object apply = PatchProxy.apply(this, BaseBizComponent.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Context) apply;
        }
        return this.delegate.context();
    }

    @NotNull
    public final String getString(int resId) {
        Object applyInt = PatchProxy.applyInt(BaseBizComponent.class, "16", this, resId);
        if (applyInt != PatchProxyResult.class) {
            return (String) applyInt;
        }
        // The string comes from AppContext.getString2, not from this component's context; a null
        // result makes checkNotNullExpressionValue throw.
        String string = AppContext.getString2(resId);
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        return string;
    }

    @Override
    public void setPage(@Nullable FenmeRexPage<?> fenmeRexPage) {
        if (PatchProxy.applyVoidOneRefs(fenmeRexPage, this, BaseBizComponent.class, "20")) {
            return;
        }
        super.setPage(fenmeRexPage);
        this.delegate.setPage(fenmeRexPage);
    }

    @Override
    public void setScope(@NotNull CoroutineScope coroutineScope) {
        if (PatchProxy.applyVoidOneRefs(coroutineScope, this, BaseBizComponent.class, "10")) {
            return;
        }
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        super.setScope(coroutineScope);
        this.delegate.setScope(coroutineScope);
    }

    @Override
    public void init(@NotNull Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, BaseBizComponent.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        // init builds the view with no parent ViewGroup, and onViewCreated then follows through
        // createView.
        createView(context, null);
    }

    @Override
    public void observeData() {
        if (PatchProxy.applyVoid(this, BaseBizComponent.class, "6")) {
            return;
        }
        // With no lifecycle owner the observers and the first onBindBizModel are skipped, but the
        // delegate still observes and onBindFinished still runs.
        LifecycleOwner lifecycleOwner = getLifecycleOwner();
        if (lifecycleOwner != null) {
            getModel().getLoading().observe(lifecycleOwner, new Observer() {
                @Override
                public void onChanged(Object obj) {
                    // The value is unboxed, so it must be non-null; false is ignored. Only true
                    // starts a rebind: prepareRebind, a fresh onBindBizModel, startLoading on the
                    // UI model, then onBindFinished, in that order.
                    Boolean loading = (Boolean) obj;
                    // PatchProxy here keys on the anonymous observer's own class, so it targets
                    // this callback rather than BaseBizComponent.
                    if (!PatchProxy.applyVoidOneRefs(loading, this, getClass(), "1") && loading) {
                        prepareRebind();
                        onBindBizModel(bizModel, lifecycleOwner);
                        getModel().getUiModel().startLoading();
                        onBindFinished();
                    }
                }
            });
            getModel().getVisibility().observe(lifecycleOwner, new Observer() {
                @Override
                public void onChanged(Object obj) {
                    Integer visibility = (Integer) obj;
                    if (!PatchProxy.applyVoidOneRefs(visibility, this, getClass(), "1")) {
                        // Business-model visibility is mirrored into the UI model's visibility
                        // value unchanged.
                        getModel().getUiModel().getVisibility().setValue(visibility);
                    }
                }
            });
            // The first bind happens here, right after the observers are registered, so
            // onBindBizModel may run again later on each true loading value.
            onBindBizModel(bizModel, lifecycleOwner);
        }
        this.delegate.observeData();
        // onBindFinished follows delegate.observeData, so the subclass hook runs with the delegate
        // already observing.
        onBindFinished();
    }

    @Override
    public void setLifecycleOwner(@NotNull LifecycleOwner lifecycleOwner) {
        if (PatchProxy.applyVoidOneRefs(lifecycleOwner, this, BaseBizComponent.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        super.setLifecycleOwner(lifecycleOwner);
        this.delegate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @NotNull
    public View getRootView() {
        Object apply = PatchProxy.apply(this, BaseBizComponent.class, "9");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return this.delegate.getRootView();
    }

    @Override
    public void onInflate(@NotNull ViewStub viewStub) {
        if (PatchProxy.applyVoidOneRefs(viewStub, this, BaseBizComponent.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewStub, "viewStub");
        // The delegate inflates the stub first, so onViewCreated runs after the delegate's view
        // exists; createView below keeps the same order.
        this.delegate.onInflate(viewStub);
        onViewCreated(this.bizModel);
    }

    @Override
    public void createView(@NotNull Context context, @Nullable ViewGroup viewGroup) {
        if (PatchProxy.applyVoidTwoRefs(context, viewGroup, this, BaseBizComponent.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        this.delegate.createView(context, viewGroup);
        onViewCreated(this.bizModel);
    }
}
