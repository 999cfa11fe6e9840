/*
 * Holds the monitor's settings with their defaults, which init copies into static fields. Fields
 * named Rate are probabilities compared with Math.random, so at the default 0 those sampled
 * features stay off. Fields ending in Sec are converted to milliseconds in init.
 */
package com.kwai.performance.overhead.threadpool.monitor;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import monitor.MonitorConfig;

@Keep
public class ThreadPoolMonitorConfig
  extends MonitorConfig<ThreadPoolMonitor>
{
  public long handlerLongCpuTimeMs = 5000L;
  public long handlerLongWallTimeSec = 5L;
  public long handlerThreadStateThresholdSec = 600L;
  public int maxWaitingCountReport = 1000;
  public List<String> warningMsgIgnoreTNames = new ArrayList();
  public boolean debug = false;
  public double dumpTraceInMainRate = 0.0D;
  public int waitingOverLimitCount = 1000;
  public double warningHandlerMsgRate = 0.0D;
  public double rejectMonitorRate = 0.0D;
  public long waitingOverLimitIntervalSec = 60L;
  public double handlerThreadStateRate = 0.0D;
  public double warningTaskRate = 0.0D;
  public long loopIntervalMs = 5000L;
  public long longWaitTimeThresholdSec = 30L;
  public int runningOverLimitCount = 40;
  /**
   * Lower than reportThreadCount, so the trace-dumping stage starts before the first over-limit
   * report.
   */
  public int threadThresholdStart = 280;
  /**
   * Not read by the shown monitor code.
   */
  public double rate = 0.0D;
  public int reportThreadCount = 480;
  /**
   * Must stay positive so the loop that raises the report threshold can end.
   */
  public int threadThresholdStep = 200;
  public long longWallTimeThresholdSec = 60L;
  public double throughputRate = 0.0D;
  public long handlerLongWaitTimeSec = 60L;
  public long runningOverLimitIntervalSec = 60L;
  public long longCpuTimeThresholdMs = 10000L;
  
  public ThreadPoolMonitorConfig() {}
}
