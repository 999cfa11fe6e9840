package app.log4;

import g0.a_2;

/**
 * Sink for LiveLog output. The tag arrives already prefixed with LiveLog.tagPrefix.
 */
public interface LogPrinter {
    void print(@a_2 String tag, @a_2 String info);
}
