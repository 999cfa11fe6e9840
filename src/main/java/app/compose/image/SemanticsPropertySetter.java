/*
 * Fills in semantics for an image. When invoked on a DetailFeedPageHost, it stores the label as a
 * one-element content description list and sets the role to the image role.
 */
package app.compose.image;

import app.semantics.DetailFeedPageHost;
import app.semantics.PostMaskPresenter;
import app.semantics.ResourceInjectInfo;
import app.semantics.ShopExpInfo;

import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SemanticsPropertySetter implements Function1 {
    public final String label;

    public SemanticsPropertySetter(String str) {
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.label;
        DetailFeedPageHost detailFeedPageHost = (DetailFeedPageHost) obj;
        Intrinsics.checkNotNullParameter(detailFeedPageHost, "$this$semantics");
        KProperty[] kPropertyArr = ResourceInjectInfo.delegatedProperties;
        Intrinsics.checkNotNullParameter(detailFeedPageHost, "<this>");
        // A null label throws here, before any semantics property is set.
        Intrinsics.checkNotNullParameter(str, "value");
        Objects.requireNonNull(ShopExpInfo.INSTANCE);
        // The description is a list holding only the label; a label "Logo" becomes listOf("Logo").
        detailFeedPageHost.set(ShopExpInfo.CONTENT_DESCRIPTION, CollectionsKt.listOf(str));
        Objects.requireNonNull(PostMaskPresenter.Companion);
        ResourceInjectInfo.setRole(detailFeedPageHost, PostMaskPresenter.IMAGE);
        return Unit.INSTANCE;
    }
}
