/*
 * Lazily created shared logger with the tag "CommonUtil".
 */
package app.exception;

import logging.TaggedLogger;

public class CommonUtil extends TaggedLogger {

    public CommonUtil() {
        super("CommonUtil", false);
    }

    public static CommonUtil getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The nested holder class is loaded on first getInstance call, which creates the single
     * instance.
     */
    public static final class Holder {
        public static final CommonUtil INSTANCE = new CommonUtil();
    }
}
