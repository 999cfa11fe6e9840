/*
 * Holds one task-filter entry that Gson parses from a JSON list, with each field filled from the
 * key named in its SerializedName and left null when that key is absent. The filter page reads
 * minVersion and switchKey to decide whether to show the entry, and reads name, reportValue and
 * value to decide what it shows and reports.
 */
package app.filter2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import valmedex.model.LocalizedValue;

import org.jetbrains.annotations.Nullable;

public final class FilterTaskItemConfig implements Serializable {

    @SerializedName("id")
    @Nullable
    public String id;

    /**
     * The entry is compared against the app version; a null or blank value sets no limit.
     */
    @SerializedName("minVersion")
    @Nullable
    public String minVersion;

    @SerializedName("name")
    @Nullable
    public LocalizedValue<String> name;

    @SerializedName("reportValue")
    @Nullable
    public String reportValue;

    /**
     * Names a boolean switch; when null or blank the entry is not gated by any switch.
     */
    @SerializedName("switchKey")
    @Nullable
    public String switchKey;

    /**
     * Becomes the row's filter value; null is turned into an empty string.
     */
    @SerializedName("value")
    @Nullable
    public String value;

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getMinVersion() {
        return this.minVersion;
    }

    @Nullable
    public final LocalizedValue<String> getName() {
        return this.name;
    }

    @Nullable
    public final String getReportValue() {
        return this.reportValue;
    }

    @Nullable
    public final String getSwitchKey() {
        return this.switchKey;
    }

    @Nullable
    public final String getValue() {
        return this.value;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setMinVersion(@Nullable String minVersion) {
        this.minVersion = minVersion;
    }

    public final void setName(@Nullable LocalizedValue<String> name) {
        this.name = name;
    }

    public final void setReportValue(@Nullable String reportValue) {
        this.reportValue = reportValue;
    }

    public final void setSwitchKey(@Nullable String switchKey) {
        this.switchKey = switchKey;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }
}
