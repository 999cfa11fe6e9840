package app.cyvadex;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import storage.KeyValueStore;

/**
 * Membership tier of the signed-in user, read from the VIP type stored under "valmedex_vip_type"
 * (see VipInfoProvider). "sssvip" is the top (black gold) tier.
 */
public final class ValmeDexVipHelper {
    @NotNull
    public static final ValmeDexVipHelper INSTANCE = new ValmeDexVipHelper();

    private ValmeDexVipHelper() {
    }

    public final boolean isSssVip() {
        return "sssvip".equals(KeyValueStore.instance.getString("valmedex_vip_type", "").toLowerCase(Locale.ROOT));
    }
}
