package app.switchconfig;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

import response.OfflineBizConfig;

/**
 * Type of a map from name to OfflineBizConfig.
 */
public final class PageRuleMapToken extends TypeToken<Map<String, OfflineBizConfig>> {
}
