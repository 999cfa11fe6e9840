/*
 * Starts the second DNS step of a probe. It acts only when the worker is in the HTTP state: it
 * moves the worker to DNS2, maps the task's record type to a DNS type code, and runs a
 * DnsQueryRunnable on a new thread. Without a DNS config it reports a failed result at once.
 */
package com.kwai.chat.kwailink.probe;

import android.os.SystemClock;

import logging.Logger;

import proto.ActivityTagIcon;

public final class ProbeDnsTask implements Runnable
{
  public final ProbeWorker worker;

  public ProbeDnsTask(ProbeWorker worker)
  {
    this.worker = worker;
  }

  @Override
  public final void run()
  {
    ProbeWorker worker = this.worker;
    // Because the state is changed right after this check, a repeated or late run returns without
    // doing anything.
    if (worker.state != ProbeWorker.State.HTTP) {
      return;
    }
    worker.state = ProbeWorker.State.DNS2;
    long startTime = SystemClock.elapsedRealtime();
    if (worker.dnsConfig == null) {
      worker.onDnsResult(false, SystemClock.elapsedRealtime() - startTime, null);
      return;
    }
    ActivityTagIcon.DnsInfo dnsInfo = worker.task.dnsInfo;
    String domain = dnsInfo.domain;
    String server = dnsInfo.server;
    int recordType = dnsInfo.recordType;
    // Map the configured type to a DNS record type: AAAA, CNAME, TXT, otherwise A.
    if (recordType != 1) {
      if (recordType != 2) {
        if (recordType != 3) {
          recordType = 1;
        } else {
          recordType = 16;
        }
      } else {
        recordType = 5;
      }
    } else {
      recordType = 28;
    }
    Logger.d(worker.tag, "dns2, domain=" + domain + ", server=" + server + "recordType=" + recordType);
    int timeoutMsec = worker.dnsConfig.timeoutMs;
    // Only zero is replaced, with 5000 ms; a negative value is passed on unchanged.
    if (timeoutMsec == 0) {
      timeoutMsec = 5000;
    }
    new Thread(new dnsquery.DnsQueryRunnable(worker, server, domain, recordType, timeoutMsec, startTime)).start();
  }
}
