/*
 * Helpers over BaseView trees. isVirtualView reports whether a view is a KRViewBase.
 * collectChildren gathers a root's children into a new list by passing a ChildFlattener to
 * forEachChild.
 */
package com.kwai.kcmp.core.base;

import app.kcmp.base.ChildFlattener;
import app.kcmp.base.KRViewBase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

/**
 * 虚拟视图相关的辅助函数。
 */
@SourceDebugExtension({"SMAP\nVirtualView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VirtualView.kt\ncom/kwai/kcmp/core/base/VirtualViewKt\n+ 2 FastCollect.kt\ncom/kwai/kcmp/core/collection/FastCollectKt\n*L\n1#1,74:1\n18#2:75\n*S KotlinDebug\n*F\n+ 1 VirtualView.kt\ncom/kwai/kcmp/core/base/VirtualViewKt\n*L\n64#1:75\n*E\n"})
public final class VirtualViewKt {
    public static final boolean isVirtualView(@NotNull BaseView<?, ?> view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        boolean virtual;
        // Only KRViewBase instances count as virtual; every other view gives false.
        if (view instanceof KRViewBase) {
            virtual = true;
        } else {
            virtual = false;
        }

        return virtual;
    }

    @NotNull
    public static final List<BaseView<?, ?>> collectChildren(@NotNull BaseView2<?, ?> root) {
        Intrinsics.checkNotNullParameter(root, "<this>");
        List list = new ArrayList();
        // What goes into the list, and in what order, is decided by ChildFlattener as forEachChild
        // visits the children.
        root.forEachChild(new ChildFlattener(list));
        // A fresh ArrayList is returned on each call, so callers may modify it without affecting
        // the root.
        return list;
    }
}
