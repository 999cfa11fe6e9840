package app.exception;

import app.log.ModuleLogger;

public class CommonUtil extends ModuleLogger {

    public CommonUtil() {
        super("CommonUtil", false);
    }

    /**
     * Creates the one shared logger, tagged CommonUtil, on the first call.
     */
    public static CommonUtil getInstance() {
        return Holder.INSTANCE;
    }

    public static final class Holder {
        public static final CommonUtil INSTANCE = new CommonUtil();
    }
}
