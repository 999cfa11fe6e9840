/*
 * Gives bridge callers string storage. "setItem" takes a JSON string with a key and a value and
 * stores the value in a private SharedPreferences file. "getItem" takes the raw key and reads it
 * back. Both use the same file name, so values written by one are seen by the other. Without a
 * context, writes are dropped and reads return an empty string.
 */
package app.bridge8;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.EditorCompat;
import prefs.PrefsProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.base.BaseModule;
import app.json.JsonUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StorageModule extends BaseModule {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * 写入存储
     */
    public final String writeValue(String data) {
        JSONObject payload = JsonUtils.toJsonObject(data);
        // A missing key or value becomes an empty string through optString, so {"key":"a"} stores
        // "" under "a".
        String key = payload.optString("key");
        String value = payload.optString("value");

        Context context = getContext();
        if (context != null) {
            SharedPreferences prefs = PrefsProvider.getSharedPreferences(context, "KRSharedPreferencesModule", Context.MODE_PRIVATE);
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor edit = editor.putString(key, value);
                    if (edit != null) {
                        // The write is handed to EditorCompat.apply and its outcome is not
                        // checked; the caller always receives an empty string.
                        EditorCompat.apply(edit);
                    }
                }
            }
        }
        return "";
    }

    /**
     * 读取存储
     */
    public final String readValue(String key) {
        // Unlike setItem, data is used directly as the key and is not parsed as JSON.
        if (key == null) return "";

        String result = "";
        Context context = getContext();
        if (context != null) {
            SharedPreferences prefs = PrefsProvider.getSharedPreferences(context, "KRSharedPreferencesModule", Context.MODE_PRIVATE);
            if (prefs != null) {
                // An absent key reads as an empty string, the same result as a missing context, so
                // callers cannot tell a stored empty value from no value.
                String value = prefs.getString(key, "");
                if (value != null) {
                    result = value;
                }
            }
        }
        return result;
    }

    /**
     * 处理方法调用
     */
    @Override
    @Nullable
    public Object handleMethod(@NotNull String method, @Nullable String data, @Nullable Function1<Object, Unit> callback) {
        Intrinsics.checkNotNullParameter(method, "method");
        if (Intrinsics.areEqual(method, "getItem")) {
            return readValue(data);
        } else if (Intrinsics.areEqual(method, "setItem")) {
            return writeValue(data);
        }
        super.handleMethod(method, data, callback);
        return null;
    }


    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
