/*
 * Loads native libraries through a replaceable static Handler. loadLibrary and setContext forward
 * to the current handler. The default handler uses ReLinker once it has a Context and
 * System.loadLibrary otherwise. setInTestMode installs a handler whose methods do nothing, and
 * setHandler ignores null, so a handler is always installed.
 */
package com.kwai.ksvideorendersdk;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

public class NorsaTraSoLoader {
    /**
     * Marked volatile so a handler replaced on one thread is seen by loadLibrary calls on other
     * threads.
     */
    public static volatile Handler handler = new DefaultHandler();

    public static void setInTestMode() {
        setHandler(new Handler() {
            @Override
            public void loadLibrary(String libName) {
            }

            @Override
            public void setContext(Context context) {
            }
        });
    }

    public static void loadLibrary(String libName) {
        handler.loadLibrary(libName);
    }

    public static void setContext(Context context) {
        handler.setContext(context);
    }

    public static class DefaultHandler implements Handler {
        public Context context;

        public void loadLibrary(String libName) {
            // setContext must run before loadLibrary for ReLinker to be used; with no context the
            // plain system loader is used.
            if (this.context != null) {
                ReLinker.loadLibrary(this.context, libName);
            } else {
                System.loadLibrary(libName);
            }

        }

        public void setContext(Context ctx) {
            this.context = ctx;
        }
    }

    public interface Handler {
        void loadLibrary(String libName);

        default void setContext(Context context) {
        }
    }

    public static void setHandler(Handler newHandler) {
        if (newHandler != null) {
            handler = newHandler;
        }

    }
}
