package qrresult;

/** A resolver's failure as the scan page is told of it: the message, and what to do with it. */
public class ErrorInfo {
    public String message;
    public boolean showError;
    public boolean dismissProgress;
}
