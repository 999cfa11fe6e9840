package accountmodel;

import java.io.Serializable;

/**
 * The server's answer to a quick phone bind (AccountApi.bindMobileQuick).
 */
public class BindMobileQuickResult implements Serializable {}
