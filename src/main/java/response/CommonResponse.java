package response;

import java.io.Serializable;

/**
 * The server's answer to an account call that returns nothing more than its result.
 */
public class CommonResponse implements Serializable {}
