package startupconfig;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Startup config of phone one-key login: whether the one-key login entry is offered.
 */
public class PhoneOneKeyLoginConfig implements Serializable {

    @SerializedName("enableLogin")
    public boolean mEnableLogin;
}
