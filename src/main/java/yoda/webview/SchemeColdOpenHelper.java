/*
 * Finds the cold-start rule for a deep-link URL. The rules come from the
 * "yoda_scheme_cold_start_opt" switch config and are cached in a static list. getColdOpenRules
 * loads that list on first use and registers a listener that replaces it whenever the config
 * changes. matchRule parses the URL, scans the rules in order and returns the first whose URL
 * patterns match the URI. extractTargetUrl pulls the "url" query parameter from kwai or ksnebula
 * intents whose host is webview or yodaweb; that result is a candidate input for matchRule.
 */
package yoda.webview;

import android.content.Intent;
import android.net.Uri;

import annotations.FieldAnnotation;

import app.switchconfig.SwitchHelper;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.reflect.TypeToken;

import com.google.gson.annotations.SerializedName;

import com.kwai.sdk.switchconfig.ConfigChangeListener;
import com.kwai.sdk.switchconfig.ConfigValue;

import util.UriUtils;

/**
 * 根据规则，查询针对于scheme的冷启动规则
 */
public final class SchemeColdOpenHelper {

    /**
     * Shared by getColdOpenRules and the change listener; null means "not loaded", so the next
     * read fetches the config again.
     */
    @Nullable
    public static List<SchemeRule> coldOpenRules = null;

    /**
     * Filled by Gson under the JSON names given in SerializedName; within this class only ruleUrls
     * is read, for matching.
     */
    public static final class SchemeRule {
        @SerializedName("rules_url")
        @FieldAnnotation
        @Nullable
        public Map<String, ? extends List<? extends Map<String, String>>> ruleUrls;

        @SerializedName("pause_obiwan")
        @FieldAnnotation
        @Nullable
        public Boolean pauseObiwan;

        @SerializedName("pause_tti")
        @FieldAnnotation
        @Nullable
        public Boolean pauseTTI;

        @SerializedName("background_pause_tti")
        @Nullable
        public Boolean backgroundPauseTTI;
    }

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {

        public static final class ColdOpenConfigListener implements ConfigChangeListener {
            public static final ColdOpenConfigListener INSTANCE = new ColdOpenConfigListener();

            /**
             * The anonymous-style subclass keeps the List<SchemeRule> element type at runtime so
             * Gson builds SchemeRule objects rather than maps.
             */
            public static final class SchemeRuleListType extends TypeToken<List<SchemeRule>> {
            }

            @Override
            public final void onConfigChanged(String str, ConfigValue configValue) {
                // Each change swaps in a freshly parsed list (empty by default); a null
                // ConfigValue clears the cache instead.
                SchemeColdOpenHelper.coldOpenRules = configValue != null ? (List) configValue.getValue(new SchemeRuleListType().getType(), new ArrayList()) : null;
            }
        }

        public Companion() {
        }

        @Nullable
        public final SchemeRule matchRule(@Nullable String url) {
            Uri uri;
            Object next;
            // A URL that cannot be parsed, for example one that makes Uri.parse throw, yields null
            // without checking any rule.
            try {
                uri = Uri.parse(url);
            } catch (Throwable unused) {
                return null;
            }
            Iterable iterable = getColdOpenRules();
            if (iterable == null) {
                return null;
            }
            Iterator it = iterable.iterator();
            // Linear scan where the first match wins; if rules A and B both match, A is returned,
            // and if none match the result is null.
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (SwitchHelper.matchesUri(uri, null, ((SchemeRule) next).ruleUrls)) {
                    break;
                }
            }
            return (SchemeRule) next;
        }

        public final List<SchemeRule> getColdOpenRules() {
            if (SchemeColdOpenHelper.coldOpenRules != null) {
                return SchemeColdOpenHelper.coldOpenRules;
            }
            // The default empty list is used when the key has no value.
            SchemeColdOpenHelper.coldOpenRules = (List) SwitchConfigManager.getInstance().getValue("yoda_scheme_cold_start_opt", TypeToken.getParameterized(List.class, SchemeRule.class).getType(), new ArrayList());
            // The listener is registered after the first load so later config changes refresh the
            // cache.
            SwitchConfigManager.getInstance().addListener("yoda_scheme_cold_start_opt", ColdOpenConfigListener.INSTANCE);
            return SchemeColdOpenHelper.coldOpenRules;
        }

        @Nullable
        public final String extractTargetUrl(@Nullable Intent intent) {
            Uri data;
            // Intrinsics.areEqual handles a null scheme, so a data URI with no scheme simply
            // returns null.
            if (intent == null || (data = intent.getData()) == null
                    || !(Intrinsics.areEqual(data.getScheme(), "kwai") || Intrinsics.areEqual(data.getScheme(), "ksnebula"))) {
                return null;
            }
            if (!(Intrinsics.areEqual(data.getHost(), "webview") || Intrinsics.areEqual(data.getHost(), "yodaweb"))) {
                return null;
            }
            return UriUtils.getQueryParameter(data, "url");
        }
    }
}
