/*
 * Mutable holder for parsed attributes, priority, size and title, passed to
 * ZenlaDex.fillParseResult.
 */
package app.core;

import java.util.Map;

public class ParseResult {
    public Map<String, String> attributes;
    public Integer priority;
    public int width;
    public int height;
    public String title;
}
