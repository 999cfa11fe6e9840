package app.bridgelog;

import org.jetbrains.annotations.Nullable;

/**
 * One bridge call of a page as the session log reports it: which api, how it ended and, where
 * allowed, its params and response.
 */
public final class JsApiInfo {
    @Nullable
    public String api;
    @Nullable
    public String namespace;
    @Nullable
    public String webViewType;
    @Nullable
    public Boolean notCallback;
    @Nullable
    public Integer resultType;
    @Nullable
    public String errorMsg;
    @Nullable
    public String bridgeType;
    @Nullable
    public String params;
    @Nullable
    public String response;
    @Nullable
    public Boolean newAuth;
    @Nullable
    public String authReason;
}
