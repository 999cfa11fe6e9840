package app.log8;

import java.util.Map;

import g0.a_2;

import clock.ClockResponse;

/**
 * Log2 only calls error and info, always passing "GROOT" as the feature and "tag - message" as the
 * detail.
 */
public interface LogSink
{
    void error(@a_2 String feature, @a_2 String detail);

    void info(@a_2 String feature, @a_2 String detail);

    void warn(@a_2 String feature, @a_2 String detail);

    void event(String event, String module, @a_2 String value);

    void logText(String logKey, String event, @a_2 String logType, String params);

    void logMap(String logKey, String event, @a_2 String logType, Map<String, String> logParams);

    void logObject(String logKey, String event, @a_2 String logType, ClockResponse logObject);
}
