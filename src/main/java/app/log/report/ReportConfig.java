/*
 * Configuration interface in which every method has a default, so an implementation overrides only
 * what it needs. Unoverridden flags read as off, with isRandomSampling the only one defaulting to
 * true. Numeric defaults are an upload interval of 600, batch size 10, five retries, and zero
 * startup delay, timeout and priority. Every object getter returns null by default except
 * getDefaultSettings, which builds a new LogSettings.
 */
package app.log.report;

import java.util.List;
import java.util.Map;

import jsonmodel.ArrayValue;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import logmodel.LogSettings;
import logmodel.NetworkConfig;
import logmodel.RetryPolicy;
import logmodel.SchedulerConfig;
import logmodel.StatConfig;
import metrics.MetricsConfig;
import privacy.PrivacyConfig;
import sampling.SampleRule;

public interface ReportConfig {
    default boolean isUploadEnabled() { return false; }
    
    default boolean isReportEnabled() { return false; }
    
    default boolean isNetworkCheckEnabled() { return false; }
    
    default boolean isBackgroundUploadEnabled() { return false; }
    
    default boolean isDebugLogEnabled() { return false; }
    
    /**
     * No startup delay unless overridden.
     */
    default long getStartupDelay() { return 0L; }
    
    default long getUploadIntervalSeconds() { return 600L; }
    
    default int getBatchSize() { return 10; }
    
    default boolean isCompressEnabled() { return false; }
    
    default boolean isEncryptionEnabled() { return false; }
    
    default boolean isEncryptionKeyRotated() { return false; }
    
    default boolean isHeartbeatEnabled() { return false; }
    
    default boolean isLogEnabled() { return false; }
    
    default boolean isDebugMode() { return false; }
    
    default boolean isVerbose() { return false; }
    
    /**
     * The info getters default to null, so callers must handle a missing value.
     */
    default ArrayValue getDeviceInfo() { return null; }
    
    default ArrayValue getAppInfo() { return null; }

    default ArrayValue getExtraInfo() { return null; }
    
    /**
     * Null, not an empty map, when not overridden.
     */
    default Map<String, String> getExtraParams() { return null; }
    
    default boolean isDeviceIdEnabled() { return false; }
    
    default boolean isSessionEnabled() { return false; }
    
    default boolean isSamplingEnabled() { return false; }
    
    default Map<String, Map<String, JsonElement>> getCustomAttributes() { return null; }
    
    default boolean isPageTrackingEnabled() { return false; }

    /**
     * Unlike the other object getters, never null by default; each call returns a fresh
     * LogSettings, so changes to one result are not seen by the next call.
     */
    default LogSettings getDefaultSettings() { return new LogSettings(); }

    default boolean isBatchUploadEnabled() { return false; }

    default boolean isStatEnabled() { return false; }

    default StatConfig getStatConfig() { return null; }

    default boolean isOfflineEnabled() { return false; }

    default boolean isMultiProcessEnabled() { return false; }

    /**
     * Five retries by default, while isRetryOnFailure defaults to false.
     */
    default int getMaxRetryCount() { return 5; }

    default boolean isRetryOnFailure() { return false; }

    default long getTimeoutMillis() { return 0L; }

    /**
     * The default gives priority 0 for every name.
     */
    default int getPriority(String name) { return 0; }
    
    default boolean isCacheEnabled() { return false; }
    
    default boolean isPersistenceEnabled() { return false; }
    
    default boolean isAsyncEnabled() { return false; }
    
    default boolean isLocalLogEnabled() { return false; }
    
    default boolean isCrashReportEnabled() { return false; }
    
    default RetryPolicy getRetryPolicy() { return null; }
    
    default SchedulerConfig getSchedulerConfig() { return null; }
    
    default NetworkConfig getNetworkConfig() { return null; }

    default MetricsConfig getSampleConfig() { return null; }

    default PrivacyConfig getPrivacyConfig() { return null; }

    default JsonObject getEventBase() { return null; }

    /**
     * The rule and name lists default to null, not to empty lists, so loops over them need a null
     * check.
     */
    default List<SampleRule> getEventFilters() { return null; }
    default List<SampleRule> getWhitelistEvents() { return null; }
    default List<String> getBlacklist() { return null; }

    default List<SampleRule> getEventSamples() { return null; }

    /**
     * The header, URL and nested parameter maps also default to null.
     */
    default Map<String, List<String>> getHeaderMap() {return null; }

    default Map<String, List<String>> getUrlParams() {return null; }

    default Map<String, Map<String, List<String>>> getPageParamsMap(){return null; }

    default Map<String, Map<String, List<String>>> getUserInfoMap(){return null; }

    default Map<String, Map<String, List<String>>> getEventExtras(){return null; }

    default List<String> getTags(){return null; }

    /**
     * Realtime upload is off unless an implementation overrides it.
     */
    default boolean isRealtimeUploadEnabled() {
      return false;
    }

    /**
     * The only boolean default that is true; an implementation must override it to turn random
     * sampling off.
     */
    default boolean isRandomSampling() {  return true;}
}
