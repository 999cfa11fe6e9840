package com.kwai.feature.api.social.login.model;

import java.io.Serializable;

/**
 * Where a third-party auth login was started from; passed to LoginHost.showAuthLogin.
 */
public class AuthSource implements Serializable {
}
