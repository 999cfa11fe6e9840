/*
 * Log-chain step that fills context fields on a record: a time string from mTimestamp, process and
 * thread names, and, for encrypted records with a throwable, a text call stack. It sets all of
 * these before chain.proceed so that later steps see them. It returns the same record whatever
 * proceed yields.
 */
package app.log.interceptor;

import com.velbeno.gifshow.util.DateUtils;

import log.chain.LogInterceptor;
import log.chain.LogRecord2;
import logger.LogDispatcher;
import logger.LogFacade;

public class LogContextInterceptor implements LogInterceptor {
    @Override
    public LogRecord2 intercept(Chain chain) {
        LogRecord2 logRecord = chain.getLogRecord();
        logRecord.mLogTime = DateUtils.formatLogTime(logRecord.mTimestamp);
        // The stack text is built only for encrypted records that carry a throwable; otherwise
        // mCallStackInfo is left as it was.
        if (logRecord.mIsEncrypted && logRecord.getThrowable() != null) {
            StackTraceElement[] stackTrace = logRecord.getThrowable().getStackTrace();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("Current call stack information:\n");
            int callStackLength = 0;
            // Frames of the logging classes themselves are skipped
            for (int j = 0; j < stackTrace.length; j++) {
                if (!stackTrace[j].getClassName().equals(LogFacade.class.getName()) &&
                        !stackTrace[j].getClassName().equals(LogDispatcher.class.getName()) &&
                        !stackTrace[j].getClassName().equals(LogFacade.class.getName())) {
                    // mPid caps the number of frames kept. With mPid 2 and frames LogFacade, A, B,
                    // C, only A and B are written. With zero or less, only the header line
                    // remains.
                    if (callStackLength >= logRecord.mPid) {
                        break;
                    }
                    stringBuffer.append("\tat ");
                    stringBuffer.append(stackTrace[j]);
                    stringBuffer.append('\n');
                    callStackLength++;
                }
            }
            logRecord.mCallStackInfo = stringBuffer.toString();
        }
        logRecord.mProcessName = logRecord.getProcessName();
        logRecord.mThreadName = logRecord.getThreadName();
        chain.proceed(logRecord);
        return logRecord;
    }
}
