/*
 * A group of share actions with optional title and decoration. The only constructor stores the
 * action list and sets title, extra and viewConfig to null, so getTitle always returns null here.
 */
package share.config;

import java.util.List;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core2.PrimeChannelInfo;

public final class ShareSection {
    @Nullable
    public final ActivityTagIcon extra;
    @NotNull
    public final List<ShareAction> items;
    @Nullable
    public final String title;
    @Nullable
    public final PrimeChannelInfo viewConfig;

    @NotNull
    public final List<ShareAction> getItems() {
        return this.items;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @JvmOverloads
    public ShareSection(@NotNull List<ShareAction> data) {
        // The list is stored as given, not copied, so later changes to the caller's list show
        // through getItems.
        this.items = data;
        this.title = null;
        this.extra = (ActivityTagIcon)null;
        this.viewConfig = (PrimeChannelInfo)null;
    }
}
