/*
 * Gson target whose JSON keys provider, auth_param and callback fill three public strings; any
 * absent key leaves its field null.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AuthProviderParams implements Serializable {

    public static final long serialVersionUID = -5342070774645002547L;

    @SerializedName("provider")
    public String mProvider;

    @SerializedName("auth_param")
    public String mAuthParam;

    @SerializedName("callback")
    public String mCallback;
}
