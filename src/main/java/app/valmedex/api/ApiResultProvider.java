/*
 * Declares one getter, getPayload, that returns a ResultPayload.
 */
package app.valmedex.api;

import qt.ResultPayload;

public interface ApiResultProvider {
    ResultPayload getPayload();
}
