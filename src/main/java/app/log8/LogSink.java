/*
 * Contract for a logging back end: three severity calls take a feature and a detail, one records
 * an event for a module, and three calls share a key, event and type but carry parameters as text,
 * a map or a JSON object.
 */
package app.log8;

import java.util.Map;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

public interface LogSink
{
    void error(@NonNull String feature, @NonNull String detail);

    void info(@NonNull String feature, @NonNull String detail);

    void warn(@NonNull String feature, @NonNull String detail);

    void event(String event, String module, @NonNull String value);

    void logText(String logKey, String event, @NonNull String logType, String params);

    void logMap(String logKey, String event, @NonNull String logType, Map<String, String> logParams);

    void logObject(String logKey, String event, @NonNull String logType, JsonObject logObject);
}
