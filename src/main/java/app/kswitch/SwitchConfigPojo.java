/*
 * Gson-mapped form of one switch-config server response, which the handler reads field by field.
 * It carries the switch payload, an optional dictionary that maps numeric switch ids to key names,
 * the keys and ids the server left unchanged, and version, expiry, interval and specific-type
 * settings. Every field is nullable because Gson leaves missing JSON members null, and the handler
 * checks each one before use. equals, hashCode and toString cover all eight fields in the same
 * order.
 */
package app.kswitch;

import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchConfigPojo {

    /**
     * Dictionary part of the response: the handler reads a map from id string to key name, a
     * version string and a declared size, and rejects the dictionary when the map's entry count
     * differs from that size.
     */
    @SerializedName("kswitchKeys")
    @Nullable
    public ImageFileLimit switchKeysDict;

    /**
     * Switch payload; the handler applies it only when it is a JsonObject, whose entry names are
     * numeric ids or plain keys.
     */
    @SerializedName("switches")
    @Nullable
    public JsonElement switches;

    // 未修改的key列表
    @SerializedName("unmodifiedKeys")
    @Nullable
    public HashSet<String> unmodifiedKeys;

    // 未修改的switchId列表
    @SerializedName("unmodifiedIds")
    @Nullable
    public HashSet<Integer> unmodifiedIds;

    /**
     * Interval in seconds; the handler multiplies it by 1000 and stores it as milliseconds, so 600
     * becomes 600000.
     */
    @SerializedName("fullDataIntervalSec")
    @Nullable
    public Long fullDataIntervalSec;

    /**
     * Version string that the handler stores under the request type's key only after the config
     * update reports success.
     */
    @SerializedName("kswitchesVer")
    @Nullable
    public String switchesVer;

    // switchesVer过期时间，单位秒
    @SerializedName("kswitchesVerExpireSec")
    @Nullable
    public Long switchesVerExpireSec;

    /**
     * Full list of specific param types; saved types missing from it are removed from memory and
     * storage, and a null list leaves the saved types unchanged.
     */
    @SerializedName("specificParamTypeList")
    @Nullable
    public List<String> specificParamTypeList;

    @Nullable
    public final ImageFileLimit getSwitchKeysDict() {
        return this.switchKeysDict;
    }

    @Nullable
    public final JsonElement getSwitches() {
        return this.switches;
    }

    @Nullable
    public final HashSet<Integer> getUnmodifiedIds() {
        return this.unmodifiedIds;
    }

    @Nullable
    public final HashSet<String> getUnmodifiedKeys() {
        return this.unmodifiedKeys;
    }

    /**
     * Compares all eight fields with null-aware equality, so two instances with the same nulls in
     * the same places are equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SwitchConfigPojo)) {
            return false;
        }
        SwitchConfigPojo otherSwitchConfigPojo = (SwitchConfigPojo) other;
        if (!Intrinsics.areEqual(this.switchKeysDict, otherSwitchConfigPojo.switchKeysDict)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.switches, otherSwitchConfigPojo.switches)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unmodifiedKeys, otherSwitchConfigPojo.unmodifiedKeys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unmodifiedIds, otherSwitchConfigPojo.unmodifiedIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullDataIntervalSec, otherSwitchConfigPojo.fullDataIntervalSec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.switchesVer, otherSwitchConfigPojo.switchesVer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.switchesVerExpireSec, otherSwitchConfigPojo.switchesVerExpireSec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specificParamTypeList, otherSwitchConfigPojo.specificParamTypeList)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier hash over the same fields equals compares, with a null field adding
     * 0, so equal objects always get equal hashes; for example, with every field null the result
     * is 0.
     */
    @Override 
    public int hashCode() {
        ImageFileLimit switchKeysDictionary = this.switchKeysDict;
        int result = (switchKeysDictionary == null ? 0 : switchKeysDictionary.hashCode()) * 31;
        JsonElement switches = this.switches;
        int result2 = (result + (switches == null ? 0 : switches.hashCode())) * 31;
        HashSet<String> hashSet = this.unmodifiedKeys;
        int result3 = (result2 + (hashSet == null ? 0 : hashSet.hashCode())) * 31;
        HashSet<Integer> hashSet2 = this.unmodifiedIds;
        int result4 = (result3 + (hashSet2 == null ? 0 : hashSet2.hashCode())) * 31;
        Long fullDataIntervalSec = this.fullDataIntervalSec;
        int result5 = (result4 + (fullDataIntervalSec == null ? 0 : fullDataIntervalSec.hashCode())) * 31;
        String switchesVer = this.switchesVer;
        int result6 = (result5 + (switchesVer == null ? 0 : switchesVer.hashCode())) * 31;
        Long switchesVerExpireSec = this.switchesVerExpireSec;
        int result7 = (result6 + (switchesVerExpireSec == null ? 0 : switchesVerExpireSec.hashCode())) * 31;
        List<String> items = this.specificParamTypeList;
        return result7 + (items == null ? 0 : items.hashCode());
    }

    /**
     * Lists every field in declaration order, using the Java name switchKeysDict and not the JSON
     * name kswitchKeys.
     */
    @Override
    @NotNull
    public String toString() {
        return "SwitchConfigPojo(switchKeysDict=" + this.switchKeysDict + ", switches=" + this.switches + ", unmodifiedKeys=" + this.unmodifiedKeys + ", unmodifiedIds=" + this.unmodifiedIds + ", fullDataIntervalSec=" + this.fullDataIntervalSec + ", switchesVer=" + this.switchesVer + ", switchesVerExpireSec=" + this.switchesVerExpireSec + ", specificParamTypeList=" + this.specificParamTypeList + ')';
    }
}
