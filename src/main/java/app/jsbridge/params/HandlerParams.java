/*
 * Gson target for a type, a handler and a callback. Equality and hashing use only type and
 * handler, so mCallback takes no part in matching two instances.
 */
package app.jsbridge.params;

import util.StringUtils2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class HandlerParams implements Serializable {

    public static final long serialVersionUID = -8856373561413727724L;

    @SerializedName("type")
    public String mType;
    @SerializedName("handler")
    public String mHandler;
    @SerializedName("callback")
    public String mCallback;

    @Override
    public boolean equals(Object object) {
        // A non-HandlerParams argument falls back to Object identity.
        if (!(object instanceof HandlerParams)) {
            return super.equals(object);
        }
        HandlerParams handlerParams = (HandlerParams) object;
        return StringUtils2.equal(mType, handlerParams.mType)
                && StringUtils2.equal(mHandler, handlerParams.mHandler);
    }

    @Override
    public int hashCode() {
        // Example: a type hash of 2 and a handler hash of 5 give 31*2+5=67; a null field counts as
        // 0.
        int result = mType != null ? mType.hashCode() : 0;
        result = 31 * result + (mHandler != null ? mHandler.hashCode() : 0);
        return result;
    }
}
