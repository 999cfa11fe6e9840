/*
 * Builds a CommonLogRecord for one event and user and hands it to the log manager on the NORMAL
 * channel. run() stamps the current time and asks the manager's ReportEventsHolder for a fresh
 * common package. It copies that package's identity, app, device, location, network and time parts
 * field by field into the matching Report objects, then adds style type, global attributes and the
 * user info. The task keeps only its three constructor values, so each run builds a new record
 * from whatever the common package holds at that moment.
 */
package app.log.report;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.client.log.packages.nano.ClientBase;
import com.kuaishou.client.log.packages.nano.ClientCommon;
import com.velbeno.gifshow.log.LogManager;
import commonlog.ReportApp;
import commonlog.ReportCommon;
import commonlog.ReportDevice;
import commonlog.ReportIdentity;
import commonlog.ReportLocation;
import commonlog.ReportNetwork;
import commonlog.ReportTime;
import commonlogrecord.CommonLogRecord;
import commonlogrecord.EventInfo;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtils2;
import userinfo.UserInfo;

import java.util.Objects;

public final class CommonPackageReportTask implements Runnable {

  public final LogManager logManager;
  public final EventInfo eventInfo;
  public final UserInfo userInfo;

  public CommonPackageReportTask(LogManager manager, EventInfo eventInfo, UserInfo userInfo) {
    this.logManager = manager;
    this.eventInfo = eventInfo;
    this.userInfo = userInfo;
  }

  @Override
  public final void run() {
    LogManager manager = logManager;
    EventInfo eventInfo = this.eventInfo;
    UserInfo userInfo = this.userInfo;
    // Fails with NullPointerException before any record is built when the task was created without
    // a manager.
    Objects.requireNonNull(manager);

    CommonLogRecord colorLogRecord = new CommonLogRecord();
    colorLogRecord.timestamp = System.currentTimeMillis();
    colorLogRecord.eventInfo = eventInfo;
    ReportEventsHolder holder = manager.reportEventsHolder;
    Objects.requireNonNull(holder);
    ReportCommon reportCommon = new ReportCommon();
    // The common package is built anew on each run from the reporter held by the manager, with the
    // arguments false, null, null, true. Every part read below is dereferenced directly, so a null
    // identity, app, device, location, network or time part ends the run with a
    // NullPointerException and nothing is sent.
    ClientCommon.CommonPackage commonPackage = holder.reporter.buildCommonPackage(false, null, null, true);
    Intrinsics.checkNotNullExpressionValue(commonPackage, "reportEvents.buildCommon…, null,\n      null, true)");
    ReportIdentity reportIdentity = new ReportIdentity();
    ClientBase.IdentityPackage identityPackage = commonPackage.identityPackage;
    // ReportIdentity keeps the user id as text, so the value is converted with String.valueOf. Of
    // the ids below, only the old device id and the cloud tag pass through
    // StringUtils2.safeString; the others are copied as they are.
    reportIdentity.userId = String.valueOf(identityPackage.userId);
    reportIdentity.deviceId = identityPackage.deviceId;
    reportIdentity.globalId = identityPackage.globalId;
    reportIdentity.randomDeviceId = identityPackage.randomDeviceId;
    reportIdentity.deviceIdTag = identityPackage.deviceIdTag;
    reportIdentity.oldDeviceId = StringUtils2.safeString(identityPackage.oldDeviceId);
    reportIdentity.cloudDeviceIdTag = StringUtils2.safeString(identityPackage.cloudDeviceIdTag);
    Unit unit = Unit.INSTANCE;
    reportCommon.identity = reportIdentity;
    ReportApp reportApp = new ReportApp();
    ClientCommon.AppPackage appPackage = commonPackage.appPackage;
    reportApp.product = appPackage.product;
    reportApp.platform = appPackage.platform;
    reportApp.language = appPackage.language;
    reportApp.channel = appPackage.channel;
    reportApp.versionName = appPackage.versionName;
    reportApp.versionCode = appPackage.versionCode;
    reportApp.packageName = appPackage.packageName;
    reportApp.buildType = appPackage.buildType;
    reportApp.abi = appPackage.abi;
    reportCommon.app = reportApp;
    ReportDevice reportDevice = new ReportDevice();
    ClientBase.DevicePackage devicePackage = commonPackage.devicePackage;
    // Only the OS version and model are carried over from the device package.
    reportDevice.osVersion = devicePackage.osVersion;
    reportDevice.model = devicePackage.model;
    reportCommon.device = reportDevice;
    ReportLocation reportLocation = new ReportLocation();
    ClientBase.LocationPackage locationPackage = commonPackage.locationPackage;
    reportLocation.unnormalized = locationPackage.unnormalized;
    reportLocation.country = locationPackage.country;
    reportLocation.province = locationPackage.province;
    reportLocation.city = locationPackage.city;
    reportLocation.county = locationPackage.county;
    reportLocation.street = locationPackage.street;
    reportLocation.latitude = locationPackage.latitude;
    reportLocation.longitude = locationPackage.longitude;
    reportCommon.location = reportLocation;
    ReportNetwork reportNetwork = new ReportNetwork();
    ClientBase.NetworkPackage networkPackage = commonPackage.networkPackage;
    reportNetwork.type = networkPackage.type;
    reportNetwork.isp = networkPackage.isp;
    reportNetwork.ip = networkPackage.ip;
    reportNetwork.dnsServers = networkPackage.dnsServers;
    reportNetwork.ipv6 = networkPackage.ipv6;
    reportCommon.network = reportNetwork;
    ReportTime reportTime = new ReportTime();
    ClientBase.TimePackage timePackage = commonPackage.timePackage;
    reportTime.syncStatus = timePackage.syncStatus;
    reportTime.timeZone = timePackage.timeZone;
    reportTime.clientTimeDifference = timePackage.clientTimeDifference;
    reportCommon.time = reportTime;
    reportCommon.styleType = commonPackage.styleType;
    reportCommon.globalAttr = commonPackage.globalAttr;
    colorLogRecord.common = reportCommon;
    colorLogRecord.userInfo = userInfo;
    // Sends with Channel.NORMAL and a null third argument, whereas UserTrackUploadTask passes the
    // sequence id wrapper it was given.
    manager.sendEvent(colorLogRecord, Channel.NORMAL, null);
  }
}
