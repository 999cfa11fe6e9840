package app.diffinfo;

/**
 * The base part of the key config (KeyConfig.mBaseConfig): the prefix the web user agent carries
 * as AZPREFIX, and the message an API error without its own message is shown with.
 */
public class BaseConfig {

    public String azPrefix;

    /** Read without a null check by the error handler, so it is empty when the config has none. */
    public String defaultMessage = "";

    public String getAzPrefix() {
        return azPrefix;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }
}
