/*
 * Receives an id array, and separately an RPC request with its response.
 */
package app.im;

import rpc.Rpc;

public interface ResultListener2 {

    void onIdsReceived(String[] ids);

    void onResponse(Rpc.Request request, Rpc.Response response);
}
