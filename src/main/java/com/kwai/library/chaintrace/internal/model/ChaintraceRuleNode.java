package com.kwai.library.chaintrace.internal.model;

import androidx.annotation.Keep;

import java.util.List;

import uf.c_2;

@Keep
public class ChaintraceRuleNode {
  /**
   * Absent keys leave false or 0 in the primitive fields.
   */
  @c_2("isLast")
  public boolean isLast;
  
  @c_2("nextNodeNames")
  public List<String> nextNodeNames;
  
  @c_2("nodeName")
  public String nodeName;
  
  @c_2("overtimeMs")
  public long overtimeMs;
  
  @c_2("ruleType")
  public int ruleType;
}
