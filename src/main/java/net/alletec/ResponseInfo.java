package net.alletec;

/**
 * Response status line. code stays 0 until response headers arrive.
 */
public class ResponseInfo {
    // response code
    public int code;
    // response message
    public String message = "";
}
