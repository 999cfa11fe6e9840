/*
 * Builds a bracketed summary string for a log record and stores it in mTagSuffix before handing
 * the record on. The tag always comes first. Desc, params, extend and call-stack sections follow,
 * each added only when non-empty. formatPair and appendMap render the individual bracket groups.
 */
package app.log.interceptor;

import util.CollectionUtils;
import util.StringUtils2;

import java.util.HashMap;
import java.util.Map;

import log.chain.LogInterceptor;
import log.chain.LogRecord2;

public class LogMessageInterceptor implements LogInterceptor {
    @Override
    public LogRecord2 intercept(Chain chain) {
        LogRecord2 logRecord = chain.getLogRecord();
        StringBuilder stringBuilder = new StringBuilder();
        // With a null tag, formatPair yields just [], so the suffix always starts with one bracket
        // group.
        stringBuilder.append(formatPair(null, logRecord.mTag));
        if (!StringUtils2.isEmpty(logRecord.getDesc())) {
            stringBuilder.append(formatPair("desc", logRecord.getDesc()));
        }
        if (!CollectionUtils.isEmpty(logRecord.getParams())) {
            appendMap(stringBuilder, "params", logRecord.getParams());
        }
        if (!CollectionUtils.isEmpty(logRecord.getExtendParams())) {
            appendMap(stringBuilder, "extend", logRecord.getExtendParams());
        }
        if (!StringUtils2.isEmpty(logRecord.getCallStackInfo())) {
            stringBuilder.append("[");
            stringBuilder.append("callStackInfo: \n");
            stringBuilder.append(logRecord.getCallStackInfo());
            stringBuilder.append("\n]");
        }
        // The suffix is set before proceed so that downstream interceptors receive the finished
        // text.
        logRecord.mTagSuffix = stringBuilder.toString();
        chain.proceed(logRecord);
        return logRecord;
    }

    /**
     * Renders one bracket group. (null, "T") gives [T], ("desc", "x") gives [desc: x], and any
     * null value gives []. It returns a new builder that the caller appends.
     */
    public final StringBuilder formatPair(String key, String value) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        if (key == null && value != null) {
            stringBuilder.append(value);
        } else if (key != null && value != null) {
            stringBuilder.append(key);
            stringBuilder.append(": ");
            stringBuilder.append(value);
        }
        stringBuilder.append("]");
        return stringBuilder;
    }

    /**
     * Appends the name and entries as a JSON-like object, for example [params: {"a": "1", "b":
     * "2"}]. An empty or null map gives [params: {}]. Entry order follows HashMap iteration, not
     * insertion.
     */
    public final void appendMap(StringBuilder stringBuilder, String name, HashMap<String, String> map) {
        stringBuilder.append("[");
        stringBuilder.append(name);
        stringBuilder.append(": {");
        if (map == null || map.size() == 0) {
            stringBuilder.append("}]");
            return;
        }
        // i counts the entries so that the last one closes the brace instead of adding a trailing
        // comma.
        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (i < map.size() - 1) {
                stringBuilder.append("\"");
                stringBuilder.append(entry.getKey());
                stringBuilder.append("\": \"");
                stringBuilder.append(entry.getValue());
                stringBuilder.append("\", ");
            } else {
                stringBuilder.append("\"");
                stringBuilder.append(entry.getKey());
                stringBuilder.append("\": \"");
                stringBuilder.append(entry.getValue());
                stringBuilder.append("\"}");
            }
            i++;
        }
        stringBuilder.append("]");
    }
}
