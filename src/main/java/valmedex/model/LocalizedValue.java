/*
 * Holds one value of type T per language (English, Chinese, Japanese and Korean), read from the
 * JSON keys en, zh, ja and ko, and picks the one that matches the device language. curValue() maps
 * the code returned by DeviceUtils.getLanguage to a field. curValue(defaultValue) falls back to
 * the default when that lookup yields null.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import device.DeviceUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 多语言取值
 */
public final class LocalizedValue<T> implements Serializable {
    @SerializedName("en")
    @Nullable
    public T enValue;
    @SerializedName("zh")
    @Nullable
    public T zhValue;
    @SerializedName("ja")
    @Nullable
    public T jaValue;
    @SerializedName("ko")
    @Nullable
    public T koValue;

    @Nullable
    public final T getEnValue() {
        return this.enValue;
    }

    @Nullable
    public final T getJaValue() {
        return this.jaValue;
    }

    @Nullable
    public final T getKoValue() {
        return this.koValue;
    }

    @Nullable
    public final T getZhValue() {
        return this.zhValue;
    }

    @Nullable
    public final T curValue() {
        Object result = PatchProxy.apply(this, LocalizedValue.class, "1");
        if (result != PatchProxyResult.class) {
            return (T) result;
        }
        T value = null;
        String language = DeviceUtils.getLanguage();
        // This is a string switch done by hand: the hash narrows the code to one case and equals
        // confirms it, so another string with the same hash still ends with null.
        switch (language.hashCode()) {
            case 3241:
                if (language.equals("en")) {
                    value = this.enValue;
                }
                break;
            case 3383:
                if (language.equals("ja")) {
                    value = this.jaValue;
                }
                break;
            case 3428:
                if (language.equals("ko")) {
                    value = this.koValue;
                }
                break;
            case 3886:
                if (language.equals("zh")) {
                    value = this.zhValue;
                }
                break;
        }
        // Null for any other language code, such as "fr", or when the matching field is null.
        return value;
    }

    @Nullable
    public final T curValue(T defaultValue) {
        Object result = PatchProxy.applyOneRefs(defaultValue, this, LocalizedValue.class, "2");
        if (result != PatchProxyResult.class) {
            return (T) result;
        }
        T value = this.curValue();
        // Example: on a "ja" device with jaValue null, this returns defaultValue, and the default
        // itself may be null.
        return value != null ? value : defaultValue;
    }
}
