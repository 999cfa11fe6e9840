package userinfo;

import java.io.Serializable;

/**
 * The server's answer to a logout (AccountApi.logout, logoutSession, batchLogout).
 */
public class LogoutResult implements Serializable {}
