/*
 * Three-method contract: supplies a URL, handles a request string with an int result, and reports
 * finishing.
 */
package app.webauth;

public interface WebAuthListener {

    String getWebAuthUrl();

    int onWebAuthRequest(String str);

    boolean onAuthFinished();
}
