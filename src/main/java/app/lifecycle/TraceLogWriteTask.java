package app.lifecycle;

import app.exception.AppContext;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TraceLogWriteTask extends Lambda implements Function0 {
    public final String fileName;
    public final String log;

    /**
     * Writes log to a file named fileName inside the "trace" folder of the external cache
     * directory.
     */
    public final void writeLog() {
        File file = new File(AppContext.getContext().getExternalCacheDir(), "trace");
        file.mkdirs();

        kotlin.io.FilesKt.writeText(new File(file, fileName), log, kotlin.text.Charsets.UTF_8);
    }

    @Override
    public Object invoke() {
        writeLog();
        return Unit.INSTANCE;
    }

    /**
     * super(0) declares a Kotlin function taking no arguments.
     */
    public TraceLogWriteTask(String fileName, String log) {
        super(0);
        this.fileName = fileName;
        this.log = log;
    }
}
