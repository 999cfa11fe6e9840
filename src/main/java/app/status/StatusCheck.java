/*
 * Declares one boolean query, isReady, for implementing classes to answer.
 */
package app.status;

public interface StatusCheck {
    boolean isReady();
}
