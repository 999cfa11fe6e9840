/*
 * Shared entrance actions for home components: open the creation page, or follow a jump URL, then
 * send tracking events through the calling component. Each method first calls PatchProxy with its
 * own string index and returns at once when that call yields true. The navigation either runs
 * directly or inside a Runnable given to LoginHelper.requireLogin. Tracking is sent right after,
 * without waiting for that Runnable, and only when the component has a scope.
 */
package valmedex.home.entrance;

import android.content.Context;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import route.RouteRequest;

import java.util.HashMap;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.LoginHelper;
import app.router3.KrouterDispatcher;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;

public final class EntranceCommonModel {
    @NotNull
    public static final String stickyKey = "is_sticky";

    /**
     * Returns the same constant as the stickyKey field.
     */
    @NotNull
    public static final String getStickyKey() {
        return stickyKey;
    }

    /**
     * Always goes through requireLogin. The Runnable opens the create page for the given type with
     * HomeEntry as the source, and the tracking event is named by type.getTrackName().
     */
    public static final void openCreatePage(@NotNull ValmeDexUiComponent<?> $this$openCreatePage, @NotNull Context mContext, @NotNull ValmeDexCreatePageTaskType type, @NotNull HashMap<String, Object> trackParams) {

        if (PatchProxy.applyVoidFourRefs($this$openCreatePage, mContext, type, trackParams, null, EntranceCommonModel.class, "7")) {
            return;
        }
        LoginHelper.INSTANCE.requireLogin(mContext, new Runnable() {
            @Override
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, mContext, type, ValmeDexCreatePageSource.HomeEntry, null, false, null, null, 120, null);
            }
        });
        if ($this$openCreatePage.getScope() != null) {
            $this$openCreatePage.sendAction(type.getTrackName(), trackParams);
        }

    }

    /**
     * With needLogin false the route is dispatched at once; with needLogin true it waits inside
     * the requireLogin Runnable.
     */
    public static final void openJump(@NotNull ValmeDexUiComponent<?> $this$openJump, @NotNull Context mContext, @NotNull String jumpUrl, @NotNull String reportValue, boolean needLogin, @NotNull HashMap<String, Object> trackParams) {
        if (PatchProxy.isSupport(EntranceCommonModel.class)
                && PatchProxy.applyVoid(new Object[]{$this$openJump, mContext, jumpUrl, reportValue, Boolean.valueOf(needLogin), trackParams}, null, EntranceCommonModel.class, "9")) {
            return;
        }

        if (needLogin) {
            LoginHelper.INSTANCE.requireLogin(mContext, new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    KrouterDispatcher.route(RouteRequest.create(mContext, jumpUrl), null);
                }
            });
        } else {
            KrouterDispatcher.route(RouteRequest.create(mContext, jumpUrl), null);
        }
        // Sends two events: CORE_ENTRY_BUTTON with jump_target set to reportValue, then an event
        // named reportValue that carries trackParams.
        if ($this$openJump.getScope() != null) {
            $this$openJump.sendAction("CORE_ENTRY_BUTTON", MapsKt.mapOf(TuplesKt.to("jump_target", reportValue)));
            $this$openJump.sendAction(reportValue, trackParams);
        }

    }

    // Bit 4 of the mask selects the default, an empty track params map
    public static void openCreatePageWithDefaults(ValmeDexUiComponent $this$openCreatePage, Context mContext, ValmeDexCreatePageTaskType type, HashMap trackParams, int mask, Object marker) {
        boolean support = PatchProxy.isSupport(EntranceCommonModel.class);
        if (support && PatchProxy.applyVoid(new Object[]{$this$openCreatePage, mContext, type, null, Integer.valueOf(mask), null}, null,
                EntranceCommonModel.class, "8")) {
            return;
        }
        // Example: mask 4 replaces trackParams with a new empty map, while mask 0 passes
        // trackParams through unchanged.
        openCreatePage($this$openCreatePage, mContext, type, (mask & 4) != 0 ? new HashMap<>() : trackParams);
    }

}
