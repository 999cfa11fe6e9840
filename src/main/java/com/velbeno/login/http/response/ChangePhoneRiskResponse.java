package com.velbeno.login.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The server's risk check of a phone change (AccountApi.checkChangePhoneRisk): whether the change
 * must be verified, and the ways it can be ("sms": a code to the bound number).
 */
public class ChangePhoneRiskResponse implements Serializable {
    public boolean mNeedVerify;
    public List<String> mVerifyMethods;
}
