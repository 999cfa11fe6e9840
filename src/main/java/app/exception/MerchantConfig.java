/*
 * Holds a deprecated config key constant and a serializable Gson holder for a single path value.
 */
package app.exception;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public interface MerchantConfig {

    @Deprecated
    final static String MERCHANT_WHITE_LIST_KEY = "merchant_yoda_entry_white_list";

    public static class PathHolder implements Serializable {
        /**
         * A fixed serialVersionUID keeps serialized PathHolder data readable for as long as the
         * class stays compatible.
         */
        public static final long serialVersionUID = -2931054598028281078L;

        @SerializedName("path")
        public String mPath;
    }
}
