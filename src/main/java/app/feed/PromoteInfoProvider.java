/*
 * Supplies DeviceInfo values for the promote feature. Enablement comes from PromoteSwitch, the
 * label from the stored promote_tag preference, and the metadata from the SIM operator; the
 * remaining getters return fixed constants.
 */
package app.feed;

import com.kwai.framework.activitycontext.ActivityContext;

import app.simoperator.SimOperatorUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.context.NetworkPrefetch;

import app.promote.PromoteSwitch;

import app.registry.ViewHolderRegistry;

import app.router4.PreferenceHolder;

import kotlin.jvm.internal.Intrinsics;

import app.config2.DeviceInfo;

public class PromoteInfoProvider implements DeviceInfo {
    @Override
    public boolean isEnabled() {
        return PromoteSwitch.isEnabled();
    }

    @NotNull
    @Override
    public String getLabel() {
        // Defaults to an empty string when the preference has never been set.
        String promoteTag = PreferenceHolder.preferences.getString("promote_tag", "");
        Intrinsics.checkNotNullExpressionValue(promoteTag, "getPromoteTag(...)");
        return promoteTag;
    }

    @Nullable
    @Override
    public String getMetaData() {
        String operator;
        // In the background, no presenter context is touched and the default operator is returned;
        // in the foreground, the current presenter's context is used.
        if (!ActivityContext.getInstance().isAppOnForeground()) {
            operator = SimOperatorUtil.defaultOperator;
        } else {
            ViewHolderRegistry.Registry registry = ViewHolderRegistry.INSTANCE;
            // The result of SimOperatorUtil.prepare goes to NetworkPrefetch.prefetch before the
            // operator is read, so this prefetch runs on every foreground call.
            NetworkPrefetch.prefetch(SimOperatorUtil.prepare(registry.getCurrent().getPresenter().getContext()));
            operator = SimOperatorUtil.getOperator(registry.getCurrent().getPresenter().getContext());
        }

        return operator;
    }

    @NotNull
    @Override
    public String getAuthToken() {
        return "0";
    }

    @NotNull
    @Override
    public String getHeaderName() {
        return "";
    }

    @Override
    public int getConnectTimeout() {
        return 4;
    }

    @Override
    public long getExpireTime() {
        return 0L;
    }

    @Nullable
    @Override
    public String getIdentity() {
        return "";
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @NotNull
    @Override
    public String getExtra() {
        return "AUTHORIZED";
    }
}
