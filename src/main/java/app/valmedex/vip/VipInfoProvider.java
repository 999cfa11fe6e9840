/*
 * Answers RuntimeInfo queries from KeyValueStore instead of probing the device. Each method first
 * lets PatchProxy supply a result, then reads a stored VIP or guide setting with a default. The
 * values returned are these stored settings, whatever the RuntimeInfo method names suggest.
 */
package app.valmedex.vip;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

import hostservices.RuntimeInfo;

import storage.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;

public final class VipInfoProvider implements RuntimeInfo {
    @Override
    public boolean isPad() {
        // Any result other than the PatchProxyResult.class marker replaces the stored lookup; the
        // same check opens every method below.
        Object result = PatchProxy.apply(this, VipInfoProvider.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }

        // Stored "valmedex_vip_freeze" flag. It is false when the key is absent.
        return KeyValueStore.instance.getBoolean("valmedex_vip_freeze", false);
    }

    @Override
    public boolean isRooted() {
        Object result = PatchProxy.apply(this, VipInfoProvider.class, "2");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }

        // Locale.ROOT makes "SVIP" and "svip" match alike on any device locale. An absent key
        // yields the default, which matches no case.
        String VIPProperty = KeyValueStore.instance.getString("valmedex_vip_type", "").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(VIPProperty, "toLowerCase(...)");
        switch(VIPProperty){
            case "vip":
            case "svip":
            case "ssvip":
            // Any of these four tiers gives true; any other value, including an unlisted tier,
            // gives false.
            case "sssvip": return true;
            default: return false;
        }
    }

    @Nullable
    @Override
    public String getDeviceModel() {
        Object result = PatchProxy.apply(this, VipInfoProvider.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }

        // Returns the stored VIP type as stored, without the lower-casing done in isRooted.
        return KeyValueStore.instance.getString("valmedex_vip_type", "");
    }

    @Override
    public int getVersionCode() {
        Object result = PatchProxy.apply(this, VipInfoProvider.class, "4");
        if (result != PatchProxyResult.class) {
            // Casting to Number lets a patched result in any numeric box be returned as an int.
            return ((Number) result).intValue();
        }

        // Stored "valmedex_user_point", which is 0 when absent.
        return KeyValueStore.instance.getInt("valmedex_user_point", 0);
    }

    @Nullable
    @Override
    public String getProcessName() {
        Object result = PatchProxy.apply(this, VipInfoProvider.class, "5");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }

        // Stored guide description, or an empty string when the key is absent.
        return KeyValueStore.instance.getString("vip_guide_desc", "");
    }

    @Nullable
    @Override
    public String getAppName() {
        Object result = PatchProxy.apply(this, VipInfoProvider.class, "6");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }

        // Stored guide title, with the same empty-string default.
        return KeyValueStore.instance.getString("vip_guide_title", "");
    }

    @Nullable
    @Override
    public String getOsVersion() {
        Object result = PatchProxy.apply(this, VipInfoProvider.class, "7");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }

        // Stored VIP display name, with the same empty-string default.
        return KeyValueStore.instance.getString("valmedex_vip_show_name", "");
    }

    @Nullable
    @Override
    public String getUserId() {
        Object result = PatchProxy.apply(this, VipInfoProvider.class, "8");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }

        // Stored "valmedex_vip_time", which is an empty string when absent.
        return KeyValueStore.instance.getString("valmedex_vip_time", "");
    }
}
