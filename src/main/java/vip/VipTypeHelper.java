package vip;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Reads the stored VIP type string (key "valmedex_vip_type"). The paid tiers are the ones
 * VipInfoProvider counts: vip, svip, ssvip and sssvip, matched case-insensitively.
 */
public final class VipTypeHelper {
    @NotNull
    public static final VipTypeHelper INSTANCE = new VipTypeHelper();

    private VipTypeHelper() {
    }

    public final boolean isPaidVip(@NotNull String vipType) {
        switch (vipType.toLowerCase(Locale.ROOT)) {
            case "vip":
            case "svip":
            case "ssvip":
            case "sssvip":
                return true;
            default:
                return false;
        }
    }
}
