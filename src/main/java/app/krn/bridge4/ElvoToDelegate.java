/*
 * Routes ElvoTo calls through one shared, stateless object to whichever bridge ElvoToRegistry
 * holds at call time. Most methods read getBridge once and act on that snapshot, so two calls in a
 * row can reach different bridges if the registry changes between them. Enabling a scene and
 * asking for the fragment go through the registry's Single of bridges instead, and
 * SceneTypeConsumer and FragmentSelector are the RxJava callbacks on that path. Required
 * parameters are null-checked before the registry is consulted.
 */
package app.krn.bridge4;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.bridge.context.BridgeRequestContext;
import app.net.callback.ResultCallback;
import app.krn.api.ElvoTo;
import app.krn.bundle.KrnBundle;
import krn.memory.KrnLaunchModel;
import app.krn.registry.ElvoToRegistry;
import app.krn.container.BottomSheetCallbacks;
import app.krn.view.KrnViewHolder;
import app.lifecycle.BaseLifecycleCallback;
import app.shop.ShopExpItem;

import kotlin.collections.CollectionsKt;

import com.kuaishou.krn.instance.JsFramework;

import java.util.List;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each ElvoTo call to the bridge the registry returns at that moment; no bridge is
 * cached here. When none is registered, commands are dropped and queries fall back: false for
 * boolean checks, null for objects and boxed values, -1 from startFramework, and an empty list
 * from getItemList.
 */
public final class ElvoToDelegate implements ElvoTo {
    /**
     * The only instance; the class has no fields, so its behaviour comes entirely from the
     * registry.
     */
    @NotNull
    public static final ElvoToDelegate INSTANCE = new ElvoToDelegate();

    @Override
    public void addBundle(@NotNull KrnBundle bundle) {
        // The check comes before the registry lookup, so a null bundle throws even when no bridge
        // exists and the call would otherwise be dropped; the other required parameters below are
        // checked in the same order.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.addBundle(bundle);
        }
    }

    @Override
    public void addBundles(@NotNull List<KrnBundle> bundles) {
        // The list is forwarded as the same reference, and an empty list is passed on rather than
        // skipped.
        Intrinsics.checkNotNullParameter(bundles, "bundles");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.addBundles(bundles);
        }
    }

    @Override
    public void attach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // attach and detach each look up the bridge on their own, so if the registry changes
        // between them, detach can reach a different bridge from the one that was attached, or
        // none.
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.attach(context);
        }
    }

    @Override
    public void detach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.detach(context);
        }
    }

    @Override
    public void onCreate(@NotNull KrnBundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // onCreate and onRestore forward the bundle unchanged; this delegate does not track which
        // bundles were created, so a restore with no earlier create is still passed on.
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.onCreate(bundle);
        }
    }

    @Override
    public void onRestore(@NotNull KrnBundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.onRestore(bundle);
        }
    }

    @Override
    public void reset() {
        // With no bridge this does nothing, and there is no local state to reset.
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.reset();
        }
    }

    @Override
    public boolean hasScene(@Nullable String scene) {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        // With no bridge the answer is false, the same as a bridge that lacks the scene.
        return bridge != null ? bridge.hasScene(scene) : false;
    }

    @Override
    public int startFramework(@Nullable String name, @NotNull JsFramework jsFramework) {
        Intrinsics.checkNotNullParameter(jsFramework, "jsFramework");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        // -1 also comes back when the bridge itself returns -1, so callers cannot tell the two
        // cases apart from the value alone.
        return bridge != null ? bridge.startFramework(name, jsFramework) : -1;
    }

    @Override
    public void setScene(@NotNull String sceneType, boolean flag) {
        Intrinsics.checkNotNullParameter(sceneType, "sceneType");
        if (flag) {
            // Enabling skips getBridge and subscribes to the registry's Single, and
            // SceneTypeConsumer applies the type with true to whichever bridge it emits, whenever
            // that is. The Disposable from subscribe is dropped, so this subscription cannot be
            // cancelled here, and because only a success consumer is given, an error from the
            // Single goes to RxJava's global error handler.
            ElvoToRegistry.INSTANCE.getBridgeSingle().subscribe(new SceneTypeConsumer<>(sceneType, flag));
        } else {
            // Disabling uses only the current bridge, so it is dropped when none is registered; if
            // an earlier enable's Single has not emitted yet, that enable can land after this
            // disable.
            ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
            if (bridge != null) {
                bridge.setScene(sceneType, flag);
            }
        }
    }

    @Override
    public void setResultCallback(@Nullable ResultCallback resultCallback) {
        // A null callback is forwarded unchanged rather than filtered out.
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.setResultCallback(resultCallback);
        }
    }

    @Override
    @Nullable
    public View getViewAt(@Nullable Object target, int index) {
        // Target and index are passed through unchecked, so any range rule for the index belongs
        // to the bridge.
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        return bridge != null ? bridge.getViewAt(target, index) : null;
    }

    @Override
    public boolean isTargetView(@Nullable View view) {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        return bridge != null ? bridge.isTargetView(view) : false;
    }

    @Override
    public boolean isViewAttached(@Nullable View view) {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        return bridge != null ? bridge.isViewAttached(view) : false;
    }

    @Override
    @Nullable
    public KrnViewHolder findViewHolder(@NotNull View view) {
        // The view is null-checked even though the result may be null, so callers must pass a real
        // view either way.
        Intrinsics.checkNotNullParameter(view, "view");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        return bridge != null ? bridge.findViewHolder(view) : null;
    }

    @Override
    @Nullable
    public BottomSheetCallbacks getBottomSheet(int index) {
        // This and the other indexed getters return null both when there is no bridge and when the
        // bridge itself returns null.
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        return bridge != null ? bridge.getBottomSheet(index) : null;
    }

    @Override
    @Nullable
    public View findView(@Nullable Object target, int index) {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        return bridge != null ? bridge.findView(target, index) : null;
    }

    @Override
    @Nullable
    public KrnLaunchModel getLaunchModelAt(int index) {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        return bridge != null ? bridge.getLaunchModelAt(index) : null;
    }

    @Override
    @Nullable
    public Activity getActivityAt(int index) {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        return bridge != null ? bridge.getActivityAt(index) : null;
    }

    @Override
    @Nullable
    public KrnViewHolder getViewHolderAt(int index) {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        return bridge != null ? bridge.getViewHolderAt(index) : null;
    }

    @Override
    @Nullable
    public Object handleKrnContext(@NotNull Object krnContext) {
        // krnContext is required, yet a null result is still possible on either path.
        Intrinsics.checkNotNullParameter(krnContext, "krnContext");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        return bridge != null ? bridge.handleKrnContext(krnContext) : null;
    }

    @Override
    public void invokeBridge(@Nullable Object target, @NotNull BridgeRequestContext bridgeRequestContext) {
        Intrinsics.checkNotNullParameter(bridgeRequestContext, "innerBridgeContex");
        // A bridge request made with no bridge is dropped silently, and its request context gets
        // no response or error from this delegate.
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.invokeBridge(target, bridgeRequestContext);
        }
    }

    @Override
    public void setLaunchModel(@Nullable KrnLaunchModel krnLaunchModel) {
        // A null launch model here, or a null uri in setUri, is forwarded as is and reaches the
        // bridge as an explicit null.
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.setLaunchModel(krnLaunchModel);
        }
    }

    @Override
    public void setUri(@Nullable Uri uri) {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.setUri(uri);
        }
    }

    @Override
    public void setLifecycleCallback(@Nullable BaseLifecycleCallback baseLifecycleCallback) {
    }

    @Override
    @Nullable
    public Double getDoubleValue() {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        // Boxed so that null can mean no bridge; unboxing without a null check throws
        // NullPointerException.
        return bridge != null ? bridge.getDoubleValue() : null;
    }

    @Override
    public void setParam(@NotNull String name, @Nullable String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.setParam(name, value);
        }
    }

    @Override
    public void putValue(@NotNull String key, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // putValue, setValue and the view, fragment, context and indexed setters check only the
        // name or key, so a null value, view, fragment or context is forwarded without error.
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.putValue(key, value);
        }
    }

    @Override
    public void setValue(@NotNull String name, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(name, "name");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.setValue(name, value);
        }
    }

    @Override
    public void setViewValue(@Nullable View view, @NotNull String name, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(name, "name");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.setViewValue(view, name, value);
        }
    }

    @Override
    public void setFragmentValue(@Nullable Fragment fragment, @NotNull String name, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(name, "name");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.setFragmentValue(fragment, name, value);
        }
    }

    @Override
    public void emitEvent(@Nullable Context context, @NotNull String eventName, @Nullable Object data, @Nullable Object extra) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        // Events sent with no bridge are lost; nothing is queued for a bridge registered later.
        if (bridge != null) {
            bridge.emitEvent(context, eventName, data, extra);
        }
    }

    @Override
    public void emitEventAt(@Nullable Context context, int index, @NotNull String eventName, @Nullable Object data) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.emitEventAt(context, index, eventName, data);
        }
    }

    @Override
    public void setContextValue(@Nullable Context context, @NotNull String name, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(name, "name");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.setContextValue(context, name, value);
        }
    }

    @Override
    public void setIndexedValue(int index, @NotNull String name, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(name, "name");
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.setIndexedValue(index, name, value);
        }
    }

    @Override
    public void setActive(boolean active) {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        // setActive and setActiveAt are dropped when there is no bridge, so the active state is
        // not kept for a later bridge.
        if (bridge != null) {
            bridge.setActive(active);
        }
    }

    @Override
    public void setActiveAt(int index, boolean active) {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        if (bridge != null) {
            bridge.setActiveAt(index, active);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    @NotNull
    public List<ShopExpItem> getItemList() {
        // The bridge's list object is returned itself; this method makes no copy.
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        List<ShopExpItem> itemList = bridge != null ? bridge.getItemList() : null;
        // A null from a missing bridge, or from the bridge itself, is replaced by an empty list to
        // keep the NotNull contract.
        return itemList != null ? itemList : CollectionsKt.emptyList();
    }

    @Override
    @Nullable
    public Boolean isEnabled() {
        ElvoTo bridge = ElvoToRegistry.INSTANCE.getBridge();
        // There are three outcomes: true or false from the bridge, or null when none is
        // registered, so unboxing needs a null check first.
        return bridge != null ? bridge.isEnabled() : null;
    }

    @Override
    @NotNull
    public Single<Fragment> getFragmentSingle() {
        // There is no fallback here: FragmentSelector switches to the emitted bridge's own
        // getFragmentSingle, so an error from the registry's Single or from the bridge's Single
        // reaches the subscriber.
        Single fragmentSingle = ElvoToRegistry.INSTANCE.getBridgeSingle().flatMap(FragmentSelector.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(fragmentSingle, "flatMap(...)");
        return fragmentSingle;
    }

    /**
     * Applies the captured scene type and flag to each item it receives. Any item that is not a
     * ElvoTo makes the cast throw.
     */
    public static final class SceneTypeConsumer<T> implements Consumer {
        /**
         * setScene builds this only inside its true branch, so value is true for every instance
         * this class makes.
         */
        public final String type;
        public final boolean value;

        public SceneTypeConsumer(String type, boolean value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public void accept(Object item) {
            ((ElvoTo) item).setScene(this.type, this.value);
        }
    }

    /**
     * Stateless shared instance. Each item must be a ElvoTo, and that bridge's
     * getFragmentSingle result is returned unchanged.
     */
    public static final class FragmentSelector<T, R> implements Function {
        /**
         * Shared because it captures nothing; getFragmentSingle hands this same instance to each
         * flatMap.
         */
        public static final FragmentSelector INSTANCE = new FragmentSelector();

        @Override
        public Object apply(Object item) {
            ElvoTo elvoTo = (ElvoTo) item;
            // A null item passes the cast and is rejected here instead.
            Intrinsics.checkNotNullParameter(elvoTo, "it");
            return elvoTo.getFragmentSingle();
        }
    }
}
