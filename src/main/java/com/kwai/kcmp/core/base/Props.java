package com.kwai.kcmp.core.base;

import app.kcmp.base.AttributeHolder;
import app.kcmp.base.PropsRef;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import page.LayoutEnv;
import page.PageHost;

import reactive.PagerState;

/**
 * Property store for one node. Values are kept in insertion order and pushed to the matching view
 * when it can be found.
 */
@SourceDebugExtension({"SMAP\nProps.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Props.kt\ncom/kwai/kcmp/core/base/Props\n+ 2 FastCollect.kt\ncom/kwai/kcmp/core/collection/FastCollectKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,117:1\n24#2:118\n36#2:121\n1863#3,2:119\n*S KotlinDebug\n*F\n+ 1 Props.kt\ncom/kwai/kcmp/core/base/Props\n*L\n27#1:118\n107#1:121\n94#1:119,2\n*E\n"})
public abstract class Props
        extends AttributeHolder
        implements PagerScopeCompat {
    @NotNull
    public final Map<String, Object> values = new LinkedHashMap();
    public int nodeId;
    public boolean forceUpdate;
    @NotNull
    public String key = "";

    @Override
    @NotNull
    public PageHost getTarget() {
        // Resolved through the registry on each call, so it follows the current key.
        return PagerScopeCompat.Companion.getTarget(this);
    }

    @Override
    @NotNull
    public String getPagerId() {
        return this.key;
    }

    public final int getNodeId() {
        return this.nodeId;
    }

    @NotNull
    public final LayoutEnv getEnvironment() {
        return this.getTarget().getLayoutEnv();
    }

    @Nullable
    public final AbstractBaseView<?, ?> findView() {
        // A view is found only after the key is non-empty and a node id other than 0 is assigned.
        // Before that, values are stored without reaching any view.
        if ((this.getPagerId().length() > 0) && this.nodeId != 0) {
            return this.getTarget().getViewByNodeId(this.nodeId);
        }
        return null;
    }

    @Override
    public void setKey(@NotNull String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.key = string;
    }

    @Nullable
    public final Object getProp(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "propKey");
        return this.values.get(key);
    }

    public final void setForceUpdate(boolean value) {
        this.forceUpdate = value;
    }

    public final void putPropOrBind(@NotNull String key, @NotNull Object value) {
        Intrinsics.checkNotNullParameter(key, "<this>");
        Intrinsics.checkNotNullParameter(value, "propsValue");
        // Values of type s_2 are not stored. They are observed through PagerState, keyed to this
        // prop.
        if (value instanceof kotlin.jvm.functions.Function0) {
            PagerState.INSTANCE.observe(this, new PropsRef(value, this, key));
        } else {
            putPropValue(key, value);
        }
    }

    public final void putPropValue(@NotNull String key, @NotNull Object value) {
        Intrinsics.checkNotNullParameter(key, "propKey");
        Intrinsics.checkNotNullParameter(value, "propValue");
        // An equal value is skipped unless forceUpdate is set, so repeated writes do not reach the
        // view.
        if (Intrinsics.areEqual(this.values.get(key), value) && !this.forceUpdate) {
            return;
        }
        // Stored before the view lookup, so the value is kept even when no view exists yet.
        this.values.put(key, value);
        AbstractBaseView<?, ?> view = this.findView();
        if (view != null) {
            view.setProp(key, value);
        }
    }
}
