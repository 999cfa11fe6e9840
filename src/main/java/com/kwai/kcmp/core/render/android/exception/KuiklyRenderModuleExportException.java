package com.kwai.kcmp.core.render.android.exception;

/** A render module could not be looked up or exported. */
public class KuiklyRenderModuleExportException extends Exception {
    public KuiklyRenderModuleExportException(String message) {
        super(message);
    }
}
