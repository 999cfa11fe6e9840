package response;

import java.io.Serializable;

/**
 * The server's answer to the push switch status call: the user's push switches for the push
 * settings page. Its switch list and option map come with the settings page's switch models.
 */
public class PushSwitchStatusResponse implements Serializable {}
