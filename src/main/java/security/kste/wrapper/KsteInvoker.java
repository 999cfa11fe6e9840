/*
 * Declares one call that takes a caller, a non-null key and operation, an SDK type, payload bytes
 * and a mode, and returns a KSTEResult or throws KSTEException.
 */
package security.kste.wrapper;

import com.kuaishou.security.kste.export.KSTEResult;
import com.kuaishou.security.kste.logic.event.KSTEException;
import com.middleware.security.wrapper.SDKType;

public interface KsteInvoker {
    KSTEResult invoke(String caller, @androidx.annotation.NonNull String key, @androidx.annotation.NonNull String operation, @SDKType int sdkType, byte[] payload, int mode) throws KSTEException;
}
