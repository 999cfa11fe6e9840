// Stands in for the companion app auth SDK's scopes (see com.kwai.auth.KwaiAuthAPI): a login asks
// for its required scope and may ask for two optional ones.
package com.kwai.auth.login.kwailogin.applogin;

public class AuthScopes {
    public String mScopeRequired;
    public String mScopeOptional0;
    public String mScopeOptional1;

    public boolean isValid() {
        return mScopeRequired != null && !mScopeRequired.isEmpty();
    }
}
