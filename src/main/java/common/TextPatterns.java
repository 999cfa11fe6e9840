package common;

import java.util.regex.Pattern;

/** Patterns the editors match in typed text. */
public final class TextPatterns {
    /** A mention as the editor writes it: "@name(userId)"; group 1 is the name, group 2 the id. */
    public static final Pattern AT_PATTERN = Pattern.compile("@([^@\\s()]+)\\(([^()\\s]+)\\)");

    private TextPatterns() {
    }
}
