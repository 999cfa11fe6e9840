/*
 * Gson-mapped route with its rule nodes and settings, each field bound to the JSON key of the same
 * name.
 */
package com.kwai.library.chaintrace.internal.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ChaintraceRouteModel {
  @SerializedName("allNodes")
  public List<ChaintraceRuleNode> allNodes;
  
  @SerializedName("biz")
  public String biz;
  
  @SerializedName("disabled")
  public boolean disabled;
  
  @SerializedName("errorToastString")
  public String errorToastString;
  
  /**
   * Defaults to true. Gson builds the object through its no-arg constructor, so this initializer
   * holds when the key is absent, as does startOnFirstNode's.
   */
  @SerializedName("reopenOnFirstNode")
  public boolean reopenOnFirstNode = true;
  
  @SerializedName("routeName")
  public String routeName;
  
  @SerializedName("routeOvertimeMs")
  public long routeOvertimeMs;
  
  @SerializedName("routeTypeString")
  public String routeTypeString;
  
  @SerializedName("startOnFirstNode")
  public boolean startOnFirstNode = true;
  
  @SerializedName("subBiz")
  public String subBiz;
}
