/*
 * Declares createRequest, a factory method that takes no arguments and returns a Request.
 */
package app.request;

public interface RequestFactory { Request createRequest(); }
