/*
 * Enumerates nine report kinds, each storing a functionName string identical to its constant's
 * name, readable through the public field or getFunctionName.
 */
package com.kwai.kmp.module.homedrawer;

public enum ReportType {
  CREDITS("CREDITS"),
  PURCHASE_RESTORE("PURCHASE_RESTORE"),
  MESSAGES("MESSAGES"),
  HELP_CENTER("HELP_CENTER"),
  COMMUNITIES("COMMUNITIES"),
  CONTACT_US("CONTACT_US"),
  VERSION_HISTORY("VERSION_HISTORY"),
  ABOUT_US("ABOUT_US"),
  SIGN_OUT("SIGN_OUT");
  
  public final String functionName;
  
  ReportType(String functionName) {
    this.functionName = functionName;
  }
  
  public final String getFunctionName() {
    return functionName;
  }
}
