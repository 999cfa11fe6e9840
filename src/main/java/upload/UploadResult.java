/*
 * Outcome of one upload: a success flag, an HTTP status or a stage code, a message, and, for
 * failures, the exception's simple class name and the exception itself.
 */
package upload;

public final class UploadResult {
    public boolean success;
    public int code;
    public String errorMessage;
    public String errorName;
    public Throwable throwable;

    public static UploadResult fromException(int errCode, Throwable t) {
        UploadResult result = new UploadResult();
        // This uses the same 2xx test as a normal response, so the negative stage codes the
        // uploaders pass always give false.
        if (errCode >= 200 && errCode < 300) {
            result.success = true;
        } else {
            result.success = false;
        }
        result.code = errCode;
        // getMessage can be null, and toString then prints null inside the quotes.
        result.errorMessage = t.getMessage();
        result.errorName = t.getClass().getSimpleName();
        result.throwable = t;
        return result;
    }

    @Override
    public String toString() {
        return "UploadResult{" +
                "success=" + this.success +
                ", code=" + this.code +
                ", errorMessage='" + this.errorMessage + '\'' +
                ", errorName='" + this.errorName + '\'' +
                ", throwable=" + this.throwable +
                '}';
    }
}
