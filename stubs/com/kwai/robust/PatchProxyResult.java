// Stands in for the Robust SDK's PatchProxyResult (com.kwai.robust), which no registry serves.
// Its class object is the sentinel that PatchProxy.apply* returns when no patch handles a call:
// callers compare the result with PatchProxyResult.class and run their own body when equal.
package com.kwai.robust;

public final class PatchProxyResult {

    private PatchProxyResult() {
    }
}
