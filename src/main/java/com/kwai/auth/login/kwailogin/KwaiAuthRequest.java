/*
 * Builds and launches a login request from an Activity. The nested Builder collects scopes, state,
 * login type, auth mode and platforms, and checks each one. It then fills a KwaiAuthRequest and
 * calls createRequest, which picks an app-login or H5 request object by login type and stores it
 * in mRequest. execute posts work to the UI thread, asks mRequest for an Intent, packs the
 * request's bundle through toBundle and starts the activity for a result. Launch failures are
 * reported through the API's login listener.
 */
package com.kwai.auth.login.kwailogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.kwai.auth.KwaiAuthAPI;
import com.kwai.auth.common.InternalRequest;
import com.kwai.auth.common.KwaiConstants;
import com.kwai.auth.login.kwailogin.applogin.AuthScopes;
import com.kwai.auth.login.kwailogin.applogin.LoginRequest;
import com.kwai.auth.login.kwailogin.h5login.H5LoginRequest;
import com.kwai.auth.utils.LogUtil;
import com.kwai.auth.utils.ResourceManager;

import androidx.annotation.NonNull;

public class KwaiAuthRequest {
   /**
    * Concrete request chosen by createRequest; execute and toBundle read it, so build must have
    * completed first.
    */
   public InternalRequest mRequest;

   @NonNull
   public AuthScopes mScopes;

   @KwaiConstants.LoginType
   public int loginType;

   @KwaiConstants.Platform
   public String[] platformArray;

   public String state;

   public String appId;

   public String authType;

   public String mSdkVersion;

   /**
    * Private so that instances come only from Builder.build, which validates the fields before
    * createRequest runs.
    */
   private KwaiAuthRequest() {
   }

   public int getLoginType() {
      return this.loginType;
   }

   @KwaiConstants.Platform
   public String[] getPlatformArray() {
      return this.platformArray;
   }

   public String getState() {
      return this.state;
   }

   public void createRequest() {
      // Type 1 builds an app LoginRequest that also carries the raw scopes and SDK version; type 2
      // builds an H5LoginRequest without them. Builder.build rejects any other value.
      switch (this.loginType) {
         case 1:
            this.mRequest = new LoginRequest(this.mScopes, this.combineScope(this.mScopes), this.state, this.authType, this.mSdkVersion);
            break;
         case 2:
            this.mRequest = new H5LoginRequest(this.combineScope(this.mScopes), this.state, this.authType);
      }

      // Set after the switch so that both request kinds receive the app id.
      this.mRequest.setAppId(this.appId);
   }

   // Joins the non-empty scopes with commas, or returns null when the scopes are invalid.
   public final String combineScope(AuthScopes kwaiScopes) {
      // Order is required, then optional0, then optional1; e.g. required "user_info", optional0
      // empty and optional1 "relation" give "user_info,relation".
      if (kwaiScopes != null && kwaiScopes.isValid()) {
         StringBuilder scope = new StringBuilder();
         this.appendScope(scope, kwaiScopes.mScopeRequired);
         this.appendScope(scope, kwaiScopes.mScopeOptional0);
         this.appendScope(scope, kwaiScopes.mScopeOptional1);
         return scope.toString();
      } else {
         return null;
      }
   }

   public void setAuthType(String authType) {
      this.authType = authType;

   }

   public void setLoginType(int loginType) {
      this.loginType = loginType;

   }

   public void setPlatformArray(@KwaiConstants.Platform String[] platformArray) {
      this.platformArray = platformArray;

   }

   public void setState(String state) {
      this.state = state;

   }

   public final void appendScope(StringBuilder scope, String s) {
      if (!TextUtils.isEmpty(s)) {
         // A comma is added only when text is already present, so empty scopes leave no leading or
         // doubled commas.
         if (scope.length() > 0) {
            scope.append(",");
         }

         scope.append(s);
      }
   }

   public void toBundle(Activity activity, Bundle bundle) {
      // Stamps the caller's package name into the request before it serializes itself with the
      // application context.
      this.mRequest.setPackageName(activity.getPackageName());
      this.mRequest.toBundle(activity.getApplicationContext(), bundle);
   }

   public boolean execute(final KwaiAuthAPI api, final Activity activity, @KwaiConstants.Platform final String platform) {
      // Returns true once the launch is posted, not once it succeeds, and false for a null or
      // finishing activity; later launch errors reach the listener's onFailed instead.
      if (activity != null && !activity.isFinishing()) {
         activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               Intent intent = KwaiAuthRequest.this.mRequest.buildIntent(activity, platform);
               Bundle bundle = new Bundle();
               KwaiAuthRequest.this.toBundle(activity, bundle);
               intent.putExtras(bundle);
               try {
                  // Checked again because the activity may start finishing between posting and
                  // running this Runnable.
                  if (activity.isFinishing()) {
                     LogUtil.e("GameKwaiLoginRequest", "Please don't finish activity");
                     return;
                  }

                  // Request code 0; the result comes back to the calling activity's
                  // onActivityResult.
                  activity.startActivityForResult(intent, 0);
                  if (KwaiAuthRequest.this.mRequest.hasForwardAnime()) {
                     activity.overridePendingTransition(ResourceManager.findAnimByName(activity, "kwai_fade_in"), 0);
                  }
               } catch (Exception e) {
                  LogUtil.e("GameKwaiLoginRequest", "Kwai activity not found");
                  api.getLoginListener().onFailed("fail", 0, "Kwai activity not found");
               }

            }
         });
         return true;
      } else {
         return false;
      }
   }

   public static final class Builder {
      @NonNull
      public AuthScopes mScopes = new AuthScopes();

      @KwaiConstants.LoginType
      public int loginType;

      @KwaiConstants.Platform
      public String[] platformArray;

      public String state;

      @KwaiConstants.AuthMode
      public String authMode;

      public Builder() {
      }

      public Builder setRequiredScopes(String scopes) {
         this.mScopes.mScopeRequired = scopes;
         return this;
      }

      public Builder setOptional0Scopes(String scopes) {
         this.mScopes.mScopeOptional0 = scopes;
         return this;
      }

      public Builder setOptional1Scopes(String scopes) {
         this.mScopes.mScopeOptional1 = scopes;
         return this;
      }

      public Builder setLoginType(@KwaiConstants.LoginType int loginType) {
         this.loginType = loginType;
         return this;
      }

      public Builder setPlatformArray(@KwaiConstants.Platform String[] platformArray) {
         this.platformArray = platformArray;
         return this;
      }

      public Builder setState(String state) {
         this.state = state;
         return this;
      }

      public Builder setAuthMode(String authMode) {
         this.authMode = authMode;
         return this;
      }

      public KwaiAuthRequest build() {

         // Checks run in the order appId, scopes, state, login type, auth mode; the first failure
         // throws IllegalArgumentException and no request is returned.
         KwaiAuthRequest request = new KwaiAuthRequest();
         String appId = KwaiAuthAPI.getInstance().getAppId();
         if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is empty, please set in build.gradle");
         } else {
            request.appId = appId;
            if (!this.mScopes.isValid()) {
               throw new IllegalArgumentException("You must set the required scopes to continue.");
            } else {
               request.mScopes = this.mScopes;
               if (TextUtils.isEmpty(this.state)) {
                  throw new IllegalArgumentException("state is empty");
               } else {
                  request.setState(this.state);
                  if (this.loginType != 1 && this.loginType != 2) {
                     throw new IllegalArgumentException("loginType is illegal");
                  } else {
                     request.setLoginType(this.loginType);
                     // Only the auth mode "code" is accepted, and authMode must be set before
                     // build is called.
                     if (!this.authMode.equals("code")) {
                        throw new IllegalArgumentException("authMode is illegal");
                     } else {
                        request.setAuthType(this.authMode);
                        // A null or empty platform array falls back to the single platform
                        // "kwai_app", which is also written back into the builder.
                        if (this.platformArray != null && this.platformArray.length != 0) {
                           request.setPlatformArray(this.platformArray);
                        } else {
                           String[] multiplePlatform = new String[]{"kwai_app"};
                           this.platformArray = multiplePlatform;
                           request.setPlatformArray(this.platformArray);
                        }

                        // Fixed version string, the same value as BuildConfig.VERSION.
                        request.mSdkVersion="3.1.1-beta1";
                        // Runs last so that the chosen request sees every validated field.
                        request.createRequest();
                        return request;
                     }
                  }
               }
            }
         }
      }
   }
}
