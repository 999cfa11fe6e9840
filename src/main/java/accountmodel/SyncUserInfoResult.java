package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to a user info sync (AccountApi.syncUserInfo).
 */
public class SyncUserInfoResult implements Serializable {}
