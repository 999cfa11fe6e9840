// Stands in for the web-view SDK (com.kuaishou.webkit), which no registry serves, on top of the
// system android.webkit: a web view's settings, kept by the system web view's settings.
package com.kuaishou.webkit;

public class WebSettings {

    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_CACHE_ELSE_NETWORK = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;
    public static final int LOAD_CACHE_ONLY = android.webkit.WebSettings.LOAD_CACHE_ONLY;
    public static final int MIXED_CONTENT_ALWAYS_ALLOW = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;
    public static final int MIXED_CONTENT_NEVER_ALLOW = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW;
    public static final int MIXED_CONTENT_COMPATIBILITY_MODE = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;

    private final android.webkit.WebSettings system;

    WebSettings(android.webkit.WebSettings system) {
        this.system = system;
    }

    public static String getDefaultUserAgent(android.content.Context context) {
        return android.webkit.WebSettings.getDefaultUserAgent(context);
    }

    public void setJavaScriptEnabled(boolean value) {
        system.setJavaScriptEnabled(value);
    }

    public boolean getJavaScriptEnabled() {
        return system.getJavaScriptEnabled();
    }

    public void setDomStorageEnabled(boolean value) {
        system.setDomStorageEnabled(value);
    }

    public boolean getDomStorageEnabled() {
        return system.getDomStorageEnabled();
    }

    public void setDatabaseEnabled(boolean value) {
        system.setDatabaseEnabled(value);
    }

    public boolean getDatabaseEnabled() {
        return system.getDatabaseEnabled();
    }

    public void setAllowFileAccess(boolean value) {
        system.setAllowFileAccess(value);
    }

    public boolean getAllowFileAccess() {
        return system.getAllowFileAccess();
    }

    public void setAllowContentAccess(boolean value) {
        system.setAllowContentAccess(value);
    }

    public boolean getAllowContentAccess() {
        return system.getAllowContentAccess();
    }

    public void setMixedContentMode(int value) {
        system.setMixedContentMode(value);
    }

    public int getMixedContentMode() {
        return system.getMixedContentMode();
    }

    public void setMediaPlaybackRequiresUserGesture(boolean value) {
        system.setMediaPlaybackRequiresUserGesture(value);
    }

    public boolean getMediaPlaybackRequiresUserGesture() {
        return system.getMediaPlaybackRequiresUserGesture();
    }

    public void setCacheMode(int value) {
        system.setCacheMode(value);
    }

    public int getCacheMode() {
        return system.getCacheMode();
    }

    public void setSupportZoom(boolean value) {
        system.setSupportZoom(value);
    }

    public boolean supportZoom() {
        return system.supportZoom();
    }

    public void setBuiltInZoomControls(boolean value) {
        system.setBuiltInZoomControls(value);
    }

    public boolean getBuiltInZoomControls() {
        return system.getBuiltInZoomControls();
    }

    public void setDisplayZoomControls(boolean value) {
        system.setDisplayZoomControls(value);
    }

    public boolean getDisplayZoomControls() {
        return system.getDisplayZoomControls();
    }

    public void setUserAgentString(String value) {
        system.setUserAgentString(value);
    }

    public String getUserAgentString() {
        return system.getUserAgentString();
    }

    public void setUseWideViewPort(boolean value) {
        system.setUseWideViewPort(value);
    }

    public boolean getUseWideViewPort() {
        return system.getUseWideViewPort();
    }

    public void setLoadWithOverviewMode(boolean value) {
        system.setLoadWithOverviewMode(value);
    }

    public boolean getLoadWithOverviewMode() {
        return system.getLoadWithOverviewMode();
    }

    public void setTextZoom(int value) {
        system.setTextZoom(value);
    }

    public int getTextZoom() {
        return system.getTextZoom();
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean value) {
        system.setJavaScriptCanOpenWindowsAutomatically(value);
    }

    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return system.getJavaScriptCanOpenWindowsAutomatically();
    }

    public void setSupportMultipleWindows(boolean value) {
        system.setSupportMultipleWindows(value);
    }

    public boolean supportMultipleWindows() {
        return system.supportMultipleWindows();
    }

    public void setAllowFileAccessFromFileURLs(boolean value) {
        system.setAllowFileAccessFromFileURLs(value);
    }

    public boolean getAllowFileAccessFromFileURLs() {
        return system.getAllowFileAccessFromFileURLs();
    }

    public void setAllowUniversalAccessFromFileURLs(boolean value) {
        system.setAllowUniversalAccessFromFileURLs(value);
    }

    public boolean getAllowUniversalAccessFromFileURLs() {
        return system.getAllowUniversalAccessFromFileURLs();
    }

    public void setDefaultTextEncodingName(String value) {
        system.setDefaultTextEncodingName(value);
    }

    public String getDefaultTextEncodingName() {
        return system.getDefaultTextEncodingName();
    }

    public void setLoadsImagesAutomatically(boolean value) {
        system.setLoadsImagesAutomatically(value);
    }

    public boolean getLoadsImagesAutomatically() {
        return system.getLoadsImagesAutomatically();
    }

    public void setBlockNetworkImage(boolean value) {
        system.setBlockNetworkImage(value);
    }

    public boolean getBlockNetworkImage() {
        return system.getBlockNetworkImage();
    }

    public void setGeolocationEnabled(boolean value) {
        system.setGeolocationEnabled(value);
    }

    /** Kept for callers; the system web view no longer saves passwords. */
    public void setSavePassword(boolean save) {
    }
}
