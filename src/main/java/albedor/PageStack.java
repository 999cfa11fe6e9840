/*
 * Tracks the pages shown inside one activity as a stack of page records and reports each enter and
 * leave to a callback. The stack is itself the root record. enterPage creates and registers a
 * record for an unseen page identity and hands known identities to resumePage, which switches the
 * current record and trims history back to it. On a switch, both paths call reportLeave for the
 * outgoing record before reportEnter for the incoming one. Both report methods stay silent once
 * the root is no longer pending and the stack itself is current.
 */
package albedor;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwai.evmero.page.PageRecord;

import reportdata.PageRecordData;
import report.ReportPage;

import app.evmero.report.PageRecordCallback;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PageStack extends PageRecord
{
  public final int activityHash;
  /**
   * Keyed by page identity. The constructor registers the stack under its own identity, and
   * putting an identity again overwrites its record.
   */
  public Map<String, PageRecord> recordsByIdentity;
  /**
   * Visit order, oldest first, with the stack at index 0; it is written only while holding the
   * write lock.
   */
  public final LinkedList<PageRecord> history;
  public final ReadWriteLock lock;
  public PageRecord currentRecord;
  public boolean visible;
  public boolean rootPending;
  public Long startTime;
  /**
   * Optional. When set, records trimmed from history also lose their entry here, and
   * onTrimCallback then fires.
   */
  public ConcurrentHashMap<PageRecord, PageRecordData> pageStates;
  public PageRecordCallback reporter;
  public Runnable onTrimCallback;
  
  public PageStack(Activity activity, PageRecord gageRecord, PageRecordCallback reporter, Runnable onTrimCallback)
  {
    super(null, buildPage(activity), gageRecord, null);
    this.recordsByIdentity = new ConcurrentHashMap<>();
    this.history = new LinkedList<>();
    this.lock = new ReentrantReadWriteLock();
    this.activityHash = activity.hashCode();
    this.mActivityPageRecord = this;
    this.currentRecord = this;
    this.rootPending = true;
    this.reporter = reporter;
    this.recordsByIdentity.put(this.identity, this);
    
    this.lock.writeLock().lock();
    try {
      this.history.add(this);
    } finally {
      this.lock.writeLock().unlock();
    }
    this.onTrimCallback = onTrimCallback;
  }
  
  public PageRecord getCurrentRecord()
  {
    return this.currentRecord;
  }
  
  public final int getLayerType() {
    // Returns 10 while the stack itself is current and 11 once a child record is current; every
    // report carries this value.
    return this.currentRecord instanceof PageStack ? 10 : 11;
  }
  
  public final boolean isInNestedPage() {
    return (!this.rootPending) && ((this.currentRecord instanceof PageStack));
  }
  
  public void enterPage(ReportPage page)
  {
    // While the root is pending, the stack's own first enter is reported before any child page is
    // handled.
    if (this.rootPending) {
      if (((this.currentRecord instanceof PageStack)) && (!this.currentRecord.hasEnteredOnce())) {
        reportEnter(null, null, null);
      }
    }
    PageRecord prevRecord;
    // With no page, a page carrying only the current record's name is built and resumed; no record
    // is created.
    if (page == null) {
      ReportPage.Builder builder = ReportPage.builder();
      builder.name(this.currentRecord.name);
      ReportPage fakePage = builder.build();
      resumePage(fakePage);
      return;
    }
    // A new record is made for an unregistered identity. It is also made when the root is no
    // longer pending, the entry under the stack's own identity is a stack, and the page reuses
    // that identity; the new record then replaces the stack in the map.
    if ((!this.recordsByIdentity.containsKey(page.getIdentity())) || ((!this.rootPending) && ((this.recordsByIdentity.get(this.identity) instanceof PageStack)) && (TextUtils.equals(this.identity, page.getIdentity()))))
    {
      if (!this.currentRecord.hasEnteredOnce()) {
        reportEnter(this.currentRecord.getActionType(), null, null);
      }
      // The previous page is normally the current record. The inherited referPage is used instead
      // when the stack itself is current after the root phase.
      if ((this.rootPending) || (!(this.currentRecord instanceof PageStack))) {
        prevRecord = this.currentRecord;
      } else {
        prevRecord = this.referPage;
      }
      PageRecord newRecord = new PageRecord(this, page, prevRecord, this.startTime);
      this.recordsByIdentity.put(page.getIdentity(), newRecord);
      int actionType = newRecord.getActionType();
      // The old record leaves with the new record's action type, so the leave and enter reports
      // carry the same value.
      reportLeave(Integer.valueOf(actionType));
      this.currentRecord = newRecord;
      this.lock.writeLock().lock();
      try {
        this.history.add(this.currentRecord);
      } finally {
        this.lock.writeLock().unlock();
      }
      reportEnter(Integer.valueOf(actionType), page.getStayAction(), page.getStayDuration());
    }
    else {
      resumePage(page);
    }
  }
  
  public final void resumePage(ReportPage page) {
    PageRecord upcomingRecord = this.recordsByIdentity.get(page.getIdentity());
    upcomingRecord.update(page);
    if (this.currentRecord != upcomingRecord) {
      int actionType = this.currentRecord.getActionType();
      reportLeave(Integer.valueOf(actionType));
      this.currentRecord = upcomingRecord;
      reportEnter(Integer.valueOf(actionType), null, null);
    } else if (!this.currentRecord.hasEnteredOnce()) {
      reportEnter(this.currentRecord.getActionType(), page.getStayAction(), page.getStayDuration());
    }
    
    PageRecord resumedRecord = this.currentRecord;
    boolean trimmed = false;
    this.lock.writeLock().lock();
    try {
      // A record missing from history is appended. One already present means backing out to it:
      // for example, resuming A in [S, A, B, C] removes C, then B, leaving [S, A].
      if (!this.history.contains(resumedRecord)) {
        this.history.add(resumedRecord);
      } else {
        // Drop every record above the resumed one, newest first
        Iterator<PageRecord> descIter = this.history.descendingIterator();
        while (descIter.hasNext()) {
          PageRecord record = descIter.next();
          if (TextUtils.equals(record.identity, resumedRecord.identity)) {
            break;
          }
          
          descIter.remove();
          if (this.pageStates != null) {
            this.pageStates.remove(record);
            trimmed = true;
          }
        }
      }
    } finally {
      this.lock.writeLock().unlock();
    }
    if (trimmed) {
      this.onTrimCallback.run();
    }
  }
  
  public final void reportLeave(Integer actionType) {
    if (isInNestedPage()) {
      return;
    }
    
    // A leave is reported only when the record has entered, is currently entered or resumed, and
    // has not already left, so each enter gets at most one leave.
    if ((this.currentRecord.hasEnteredOnce()) && (this.currentRecord.hasEnteredOrResumed()) && 
      (!this.currentRecord.isLeaved()))
    {
      this.currentRecord.onLeave(SystemClock.elapsedRealtime());
      
      this.reporter.onPageRecorded(this.currentRecord, getLayerType(), 2, actionType, null, null, false, false);
    }
  }
  
  public final void reportEnter(Integer actionType, Integer stayAction, Long stayDuration) {
    if (isInNestedPage()) {
      return;
    }
    
    // 1 = first enter, 3 = re-enter
    int status = this.currentRecord.hasEnteredOnce() ? 3 : 1;
    
    if ((status == 3) && (this.currentRecord.hasEnteredOrResumed())) {
      return;
    }
    
    this.currentRecord.onEnter(SystemClock.elapsedRealtime());
    
    boolean isOuterPage = (status == 1) && (!this.rootPending);
    // True for a first enter after the root phase with exactly two identities registered, for
    // example the stack plus its first child page.
    boolean ignoreOverstay = (isOuterPage) && (this.recordsByIdentity.size() == 2);
    this.reporter.onPageRecorded(this.currentRecord, getLayerType(), status, actionType, stayAction, stayDuration, ignoreOverstay, isOuterPage);
  }
  
  private static ReportPage buildPage(Activity activity)
  {
    ReportPage.Builder builder = ReportPage.builder();
    builder.name(activity.getClass().getCanonicalName());
    return builder.build();
  }
}
