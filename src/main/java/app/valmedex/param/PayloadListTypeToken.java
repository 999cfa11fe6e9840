package app.valmedex.param;

import java.util.List;

import valmedex.model.ValmeDexCallbackPayloadIdName;

/**
 * Subclass that fixes its superclass's type argument as List<? extends
 * ValmeDexCallbackPayloadIdName>.
 */
public final class PayloadListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends ValmeDexCallbackPayloadIdName>> {
}
