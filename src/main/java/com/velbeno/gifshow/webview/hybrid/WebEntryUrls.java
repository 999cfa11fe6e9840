package com.velbeno.gifshow.webview.hybrid;

/**
 * Addresses of the web pages the app opens in its web view: its terms and policies, the account
 * appeal page, and the mobile carriers' terms for one-tap login.
 */
public final class WebEntryUrls {
  public static final String TERMS_OF_SERVICE = "https://www.app.example/protocol/terms";
  public static final String PRIVACY_POLICY = "https://www.app.example/protocol/privacy";
  public static final String LOGIN_ACCOUNT_PROTOCOL = "https://www.app.example/protocol/login-account";
  public static final String AUTH_PROTOCOL = "https://www.app.example/protocol/auth";
  public static final String AUTH_ACCOUNT_PROTOCOL = "https://www.app.example/protocol/auth-account";
  public static final String ACCOUNT_APPEAL = "https://www.app.example/account/appeal";
  public static final String CHINA_MOBILE_PROTOCOL = "https://carrier-mobile.example/protocol";
  public static final String CHINA_UNICOM_PROTOCOL = "https://carrier-unicom.example/protocol";
  public static final String CHINA_TELECOM_PROTOCOL = "https://carrier-telecom.example/protocol";

  private WebEntryUrls() {}
}
