/*
 * Static logging facade: each static method forwards its tag and message to the Logger held in the
 * public logger field. Assigning another Logger redirects every later call, and assigning null
 * makes every call a no-op, because each forwarder checks the field before use.
 */
package org.wysaid.myUtils;

import android.util.Log;

import debug.DebugFlags;

public class LogUtil
{
    /**
     * Contract a replacement logger must meet: one method per level, plus an e overload that also
     * receives a Throwable.
     */
    public interface Logger
    {
        void d(String tag, String message);
        void e(String tag, String message);
        void i(String tag, String message);
        void v(String tag, String message);
        void w(String tag, String message);

        void e(String tag, String message, Throwable throwable);
    }

    /**
     * Public and non-final so it can be swapped at runtime; the forwarders read it again on each
     * call, so a swap affects later calls only.
     */
    public static Logger logger = new Logger()
    {
        @Override
        public void d(String tag, String message)
        {
            int level = DebugFlags.debugEnabled;
        }

        @Override
        public void e(String tag, String message)
        {
            int level = DebugFlags.debugEnabled;
        }

        @Override
        public void i(String tag, String message)
        {
            int level = DebugFlags.debugEnabled;
        }

        @Override
        public void v(String tag, String message)
        {
            int level = DebugFlags.debugEnabled;
        }

        @Override
        public void w(String tag, String message)
        {
            int level = DebugFlags.debugEnabled;
        }

        @Override
        public void e(String tag, String message, Throwable throwable)
        {
            // The throwable is only read after a null check, so its message and stack trace are
            // never requested from null.
            if (throwable != null) {
                new StringBuilder().append(throwable.getMessage()).append(Log.getStackTraceString(throwable));
            }
        }
    };

    public static void d(String tag, String message)
    {
        if(logger != null)
            logger.d(tag, message);
    }

    public static void e(String tag, String message)
    {
        if(logger != null)
            logger.e(tag, message);
    }
    public static void i(String tag, String message)
    {
        if(logger != null)
            logger.i(tag, message);
    }

    public static void v(String tag, String message)
    {
        if(logger != null)
            logger.v(tag, message);
    }

    public static void w(String tag, String message)
    {
        if(logger != null)
            logger.w(tag, message);
    }

    /**
     * Passes the throwable through unchanged; what happens for null depends on the logger in use.
     */
    public static void e(String tag, String message, Throwable throwable)
    {
        if(logger != null)
            logger.e(tag, message, throwable);
    }

}
