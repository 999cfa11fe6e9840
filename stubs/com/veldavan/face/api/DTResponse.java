// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The answer of a verification: its public code (1000 passed), reason
// code, message and the device token.
package com.veldavan.face.api;

public class DTResponse {
    public int code;
    public String reason;
    public String msg;
    public String id;
    public String deviceToken;
    public String retMessageSub;
}
