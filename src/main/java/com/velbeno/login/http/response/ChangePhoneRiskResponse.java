package com.velbeno.login.http.response;

import java.io.Serializable;

/**
 * The server's risk check of a phone change (AccountApi.checkChangePhoneRisk).
 */
public class ChangePhoneRiskResponse implements Serializable {}
