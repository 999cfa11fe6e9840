package app.switchconfig;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

import media.VideoFileLimit;

/**
 * Type of a map from name to VideoFileLimit.
 */
public final class PageRuleMapToken extends TypeToken<Map<String, VideoFileLimit>> {
}
