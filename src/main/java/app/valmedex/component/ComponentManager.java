/*
 * Keeps the components of one screen keyed by the id of the ViewStub each inflates into. bind must
 * run first to set the root view and view-model scope; addComponent then gives a component the
 * shared lifecycle owner and scope, inflates it into its stub and stores it, and refreshAll and
 * destroyAll walk the stored components to call observeData or onDestroy.
 */
package app.valmedex.component;

import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentManager {
    @NotNull
    public final LifecycleOwner lifecycleOwner;
    /**
     * Keyed by stub id; adding a second component for the same id replaces the first in the map
     * without destroying it.
     */
    @NotNull
    public final HashMap<Integer, FenmeRex<?>> components = new HashMap<>();
    public View mRootView;

    public CoroutineScope mViewModelScope;
    @Nullable
    public HashMap<Long, FenmeRexModel> modelCache;

    public final void bind(@NotNull View view, @NotNull CoroutineScope coroutineScope) {
        if (PatchProxy.applyVoidTwoRefs(view, coroutineScope, this, ComponentManager.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "rootView");
        Intrinsics.checkNotNullParameter(coroutineScope, "viewModelScope");
        this.mRootView = view;
        this.mViewModelScope = coroutineScope;
    }

    public final void destroyAll() {
        if (PatchProxy.applyVoid(this, ComponentManager.class, "12")) {
            return;
        }
        // onDestroy is called on each entry in HashMap order, which is unspecified; the map is not
        // cleared, so a later refreshAll still reaches destroyed components.
        for (Map.Entry entry : components.entrySet()) {
            ((FenmeRex) entry.getValue()).onDestroy();
        }
    }

    public final <T extends FenmeRexModel> void addComponent(@NotNull FenmeRex<T> fenmeRex, int stubId) {
        if (PatchProxy.applyVoidObjectInt(ComponentManager.class, "3", this, fenmeRex, stubId)) {
            return;
        }
        Intrinsics.checkNotNullParameter(fenmeRex, "component");
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // Lifecycle owner and scope are set before onInflate, so the component has both when its
        // view is built.
        fenmeRex.setLifecycleOwner(lifecycleOwner);
        CoroutineScope coroutineScope = this.mViewModelScope;
        View view = null;
        if (coroutineScope == null) {
            // Reaching here before bind throws UninitializedPropertyAccessException; the same
            // holds for mRootView below.
            Intrinsics.throwUninitializedPropertyAccessException("mViewModelScope");
            coroutineScope = null;
        }
        fenmeRex.setScope(coroutineScope);
        View view2 = this.mRootView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
        } else {
            view = view2;
        }
        // The view with id stubId must be a ViewStub, or the cast throws ClassCastException.
        View findViewById = view.findViewById(stubId);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        fenmeRex.onInflate((ViewStub) findViewById);
        Integer valueOf = Integer.valueOf(stubId);
        // The component is stored only after onInflate returns; if inflation throws, it is not
        // registered.
        components.put(valueOf, fenmeRex);
    }

    public ComponentManager(@NotNull LifecycleOwner lifecycleOwner2) {
        Intrinsics.checkNotNullParameter(lifecycleOwner2, "lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner2;
    }

    public final void refreshAll() {
        if (PatchProxy.applyVoid(this, ComponentManager.class, "6")) {
            return;
        }
        try {
            // The loop stops at the first component whose observeData throws, so later components
            // are not refreshed.
            for (Map.Entry entry : this.components.entrySet()) {
                ((FenmeRex) entry.getValue()).observeData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            KLogger.c("ValmeDexRecycleViewAdapter", e.getMessage());
            // The exception is logged, then rethrown only when SystemUtil.isExceptionTolerant() returns false.
            if (!SystemUtil.isExceptionTolerant()) {
                throw e;
            }
        }
    }
}
