package kds.patch;

import com.kwai.kxb.update.log.KxbException;
import com.kwai.kxb.update.log.KxbExceptionCode;

import io.reactivex.functions.Function;

public final class ErrorWrapper<T, R> implements Function {
    public static final ErrorWrapper INSTANCE = new ErrorWrapper<>();

    /**
     * Rethrows the error, wrapping anything that is not a KxbException as UPDATE_API_ERROR.
     */
    @Override
    public Object apply(Object o) {
        try {
            Throwable error = (Throwable) o;
            // A KxbException passes through unchanged so its code survives. Any other error is
            // wrapped as UPDATE_API_ERROR.
            throw !(error instanceof KxbException)
                    ? new KxbException(KxbExceptionCode.UPDATE_API_ERROR, null, error, 2, null)
                    : error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The unchecked cast lets a checked throwable escape apply without being declared.
        throw (E) thrown;
    }
}
