package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to the auth page and url requests of the account service (AccountApi.getAuthPageInfo, getUrlResponse).
 */
public class AccountModels implements Serializable {}
