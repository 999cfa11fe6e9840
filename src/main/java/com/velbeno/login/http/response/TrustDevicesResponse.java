package com.velbeno.login.http.response;

import java.io.Serializable;

/**
 * The server's answer to a trusted device change (AccountApi.deleteTrustDevice).
 */
public class TrustDevicesResponse implements Serializable {}
