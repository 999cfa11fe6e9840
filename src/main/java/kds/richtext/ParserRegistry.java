/*
 * Process-wide registry of HTML parsers keyed by name; the first read lazily adds three bundled
 * parsers.
 */
package kds.richtext;

import parsers.BundledParser;
import parsers.CommonParser;
import parsers.PresetParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ParserRegistry {
    public static final ConcurrentHashMap<String, HtmlParser> parserMap = new ConcurrentHashMap<>();
    public static volatile boolean initialized = false;

    /**
     * Register a parser globally
     */
    public static void registerParser(HtmlParser parser) {
        // The first parser registered under a name wins and later ones with that name are ignored,
        // so parsers registered before the first getParsers call take precedence over bundled
        // ones.
        synchronized (parserMap) {
            if (!parserMap.containsKey(parser.getName())) {
                parserMap.put(parser.getName(), parser);
            }
        }
    }

    public static Map<String, HtmlParser> getParsers() {
        synchronized (parserMap) {
            if (!initialized) {
                registerParser(new CommonParser());
                registerParser(new PresetParser());
                registerParser(new BundledParser());
                initialized = true;
            }
            // Callers get a copy, so later registrations never change a map they are iterating.
            return new HashMap<>(parserMap);
        }
    }
}
