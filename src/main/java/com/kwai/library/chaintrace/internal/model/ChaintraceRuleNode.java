/*
 * Gson-mapped node of a route, each field bound to the JSON key of the same name; absent keys
 * leave false, 0 or null.
 */
package com.kwai.library.chaintrace.internal.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ChaintraceRuleNode {
  @SerializedName("isLast")
  public boolean isLast;
  
  @SerializedName("nextNodeNames")
  public List<String> nextNodeNames;
  
  @SerializedName("nodeName")
  public String nodeName;
  
  @SerializedName("overtimeMs")
  public long overtimeMs;
  
  @SerializedName("ruleType")
  public int ruleType;
}
