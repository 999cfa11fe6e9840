/*
 * Exposes the invoke call that comes from KsteBase through WrapperApi. isEnabled reports whether
 * the KsteSession singleton is initialized. invokeWrapper runs invoke and turns its KSTEResult
 * into a KSTEWrapperResult. A thrown KSTEException and a null result both become INVOKE_FAIL with
 * an empty byte array.
 */
package security.kste.wrapper;

import com.kste.sdk.core.session.manager.KsteSession;
import com.kuaishou.security.kste.export.KSTEResult;
import com.kuaishou.security.kste.logic.event.KSTEException;
import com.middleware.security.configs.KSTEWrapperResult;

import org.jetbrains.annotations.NotNull;

import security.api.WrapperApi;

public class KsteWrapper extends KsteBase implements WrapperApi {
    @Override // security.api.WrapperApi
    public boolean isEnabled() {
        // Enabled only means the session singleton reports itself initialized; no call is
        // attempted to check it.
        return KsteSession.getInstance().isInitialized();
    }

    @Override // security.api.WrapperApi
    public KSTEWrapperResult invokeWrapper(String caller, @androidx.annotation.NonNull @NotNull String key, @androidx.annotation.NonNull @NotNull String operation, int sdkType, byte[] payload, int mode) {
        KSTEResult result;
        KSTEWrapperResult wrapperResult;
        try {
            result = invoke(caller, key, operation, sdkType, payload, mode);
        } catch (KSTEException e) {
            // The exception is printed and folded into the null case, so callers of invokeWrapper
            // never receive a KSTEException.
            e.printStackTrace();
            result = null;
        }
        if (result != null) {
            // Code starts as INVOKE_OK and output as an empty array. Only an INVOKE_OK return
            // copies the returned bytes, and each failure code maps to the wrapper code of the
            // same name with empty output. A return code that matches no branch keeps INVOKE_OK
            // with empty output.
            KSTEWrapperResult.Code code = KSTEWrapperResult.Code.INVOKE_OK;
            byte[] output = new byte[0];
            if (result.getRetCode() == KSTEResult.Code.INVOKE_OK) {
                output = result.getResult();
            } else if (result.getRetCode() == KSTEResult.Code.INVOKE_FAIL) {
                code = KSTEWrapperResult.Code.INVOKE_FAIL;
            } else if (result.getRetCode() == KSTEResult.Code.INVOKE_OFFLINE) {
                code = KSTEWrapperResult.Code.INVOKE_OFFLINE;
            } else if (result.getRetCode() == KSTEResult.Code.INVOKE_PARAM_INVALID) {
                code = KSTEWrapperResult.Code.INVOKE_PARAM_INVALID;
            } else if (result.getRetCode() == KSTEResult.Code.INVOKE_TIMEOUT) {
                code = KSTEWrapperResult.Code.INVOKE_TIMEOUT;
            }
            wrapperResult = new KSTEWrapperResult(code, output);
        } else {
            wrapperResult = new KSTEWrapperResult(KSTEWrapperResult.Code.INVOKE_FAIL, new byte[0]);
        }
        return wrapperResult;
    }
}
