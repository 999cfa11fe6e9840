package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to an app authorization (AccountApi.authorizeApp).
 */
public class AuthorizeResult implements Serializable {}
