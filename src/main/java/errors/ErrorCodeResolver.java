package errors;

import com.kwai.yoda.bridge.YodaException;

/** The bridge result code for a failure: a YodaException's own code, else 125002 (client error). */
public final class ErrorCodeResolver {
    private ErrorCodeResolver() {
    }

    public static int resolve(Throwable error) {
        return error instanceof YodaException ? ((YodaException) error).getResult() : 125002;
    }
}
