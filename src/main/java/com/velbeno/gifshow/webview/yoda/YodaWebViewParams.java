package com.velbeno.gifshow.webview.yoda;

/**
 * The params a Yoda web page is opened with, as its intent factory (webview.yoda.glue.
 * YodaIntentFactory) keeps them. No caller reads a member of it yet.
 */
public class YodaWebViewParams {
}
