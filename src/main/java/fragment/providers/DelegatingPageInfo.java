/*
 * Presents a LoginResultProvider as PageInfo2 by forwarding most getters to it. Page id and page
 * type are fixed at 0. The page name is derived from the delegate's page index through
 * BridgeInfo.pageNameOf.
 */
package fragment.providers;

import app.exception.PageInfo2;

import app.log.report.LoginResultProvider;

import bridge.BridgeInfo;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingPageInfo implements PageInfo2, LoginResultProvider {
    @NotNull
    public LoginResultProvider delegate;

    @Override
    @Nullable
    public ClientContent.ContentPackage getContentPackage() {
        return this.delegate.getContentPackage();
    }

    @Override
    @Nullable
    public ClientEvent.ElementPackage getElementPackage() {
        return this.delegate.getElementPackage();
    }

    @Override
    public int getPageId() {
        return 0;
    }

    @Override
    @Nullable
    public String getPageName() {
        // Index 0 returns an empty name without calling pageNameOf. Every other index, negatives
        // included, is passed to the lookup.
        int pageIndex = this.delegate.getPageIndex();
        return pageIndex != 0 ? BridgeInfo.pageNameOf(pageIndex) : "";
    }

    @Override
    @Nullable
    public String getPageParams() {
        return this.delegate.getPageParams();
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    @Nullable
    public String getPageUrl() {
        return this.delegate.getPageUrl();
    }

    @Override
    public int getSubPageIndex() {
        return this.delegate.getSubPageIndex();
    }

    @Override
    @Nullable
    public ClientContent.ContentPackage getOuterContentPackage() {
        return this.delegate.getOuterContentPackage();
    }

    @Override
    public int getPageIndex() {
        return this.delegate.getPageIndex();
    }

    public DelegatingPageInfo(@NotNull LoginResultProvider loginResultProvider) {
        // A null provider is rejected here, because every forwarding getter dereferences the
        // delegate without a check.
        Intrinsics.checkNotNullParameter(loginResultProvider, "inner");
        this.delegate = loginResultProvider;
    }
}
