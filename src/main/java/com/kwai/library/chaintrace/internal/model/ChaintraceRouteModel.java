package com.kwai.library.chaintrace.internal.model;

import androidx.annotation.Keep;

import java.util.List;

import uf.c_2;

@Keep
public class ChaintraceRouteModel {
  @c_2("allNodes")
  public List<ChaintraceRuleNode> allNodes;
  
  @c_2("biz")
  public String biz;
  
  @c_2("disabled")
  public boolean disabled;
  
  @c_2("errorToastString")
  public String errorToastString;
  
  /**
   * Initializers stand when the key is absent from the JSON, so both first-node flags default to
   * true.
   */
  @c_2("reopenOnFirstNode")
  public boolean reopenOnFirstNode = true;
  
  @c_2("routeName")
  public String routeName;
  
  @c_2("routeOvertimeMs")
  public long routeOvertimeMs;
  
  @c_2("routeTypeString")
  public String routeTypeString;
  
  @c_2("startOnFirstNode")
  public boolean startOnFirstNode = true;
  
  @c_2("subBiz")
  public String subBiz;
}
