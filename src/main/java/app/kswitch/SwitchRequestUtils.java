/*
 * Tells whether a request type code equals the code of the ALL request type.
 */
package app.kswitch;

import com.kwai.framework.switchs.etagopt.SwitchRequestType;

public final class SwitchRequestUtils {

    public static final boolean isRequestTypeAll(int requestType) {
        return SwitchRequestType.ALL.getValue() == requestType;
    }
}
