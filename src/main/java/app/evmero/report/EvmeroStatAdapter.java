/*
 * Adapts the app's EventLogger interface to the Evmero singleton: each incoming event is copied
 * into a report model builder and handed to the matching Evmero report method. Most report paths
 * first sample on the event's own ratio and drop the event with an info log when it is not picked,
 * while onEvent samples per request. Page lookups turn a SessionRequestInfo into a PageIdentity,
 * find its PageRecord in Evmero's lifecycle callbacks and ask the key config store for a URL or
 * element package. The listener given at construction supplies the hash for identities that lack a
 * page id.
 */
package app.evmero.report;

import android.annotation.SuppressLint;

import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;
import com.kwai.evmero.Evmero;
import com.kwai.evmero.LifecycleCallbacks;
import com.kwai.evmero.page.PageRecord;

import app.event.ActionEvent;
import event.ApiCostEvent;
import app.event.CommonParams2;
import app.event.CustomEvent;
import app.event.CustomProtoEvent;
import app.event.CustomStatEvent;
import app.event.ElementShowEvent;
import app.event.EventBatch;
import app.event.EventLogger;
import app.event.ExceptionEvent;
import app.event.FeedRightComponent;
import app.event.HostDnsErrorHandler;
import app.event.SessionPageInfoModule;
import app.event.SessionRequestInfo;

import com.google.gson.JsonElement;

import appconfig.AppConfigHolder;

import networklog.DnsLogger;
import networklog.RandomHolder;

import albedor.KeyValuePair;

import reportmodel.PageEventBatch;
import reportmodel.PageIdentity;
import reportmodel.ReportCommonParams;
import reportmodel.ReportCustomProto;
import reportmodel.ReportCustomStat;
import reportmodel.ReportElementShow;
import reportmodel.ReportException;
import reportmodel.ReportPage;
import reportmodel.ReportTask;

import reflect.FieldReader;
import com.google.common.base.Preconditions;
import util.MainThreadRunner;
import text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.EventListener;
import okhttp3.Request;

import org.jetbrains.annotations.Nullable;

public class EvmeroStatAdapter implements EventLogger
{
	/**
	 * Read by toPageIdentity for its currentHash whenever a request carries no page id.
	 */
	public LifecycleCallbacks listener;

	@Override
	public List<Map<String, JsonElement>> getEntries()
	{
		Evmero instance = Evmero.getInstance();
		// Before initialization there are no lifecycle records to read, so a new empty list is
		// returned instead.
		if (!instance.isInitialized()) return new ArrayList<>();
		return instance.lifecycleCallbacks.getCachedRecords();
	}

	public EvmeroStatAdapter(LifecycleCallbacks listener)
	{
		this.listener = listener;
	}

	@Override
	public HostDnsErrorHandler createSession(
			SessionRequestInfo requestInfo)
	{
		Evmero instance = Evmero.getInstance();
		PageIdentity identityDynamic = toPageIdentity(requestInfo);
		ClientEvent.UrlPackage builder = null;
		// Looks up the URL package of the page that referred the requested one: identity, then
		// PageRecord, then record.referPage, then the key config store. If Evmero is not
		// initialized, no record matches or there is no store, builder stays null and toPageInfo
		// returns null.
		final boolean b = instance.isInitialized();
		if (b)
		{
			PageRecord record = instance.lifecycleCallbacks.findPageRecord(identityDynamic);
			if (record != null)
			{
				PageRecord referPage = record.referPage;
				KeyConfigStore keyConfigStore = instance.keyConfigStore;
				if (keyConfigStore != null)
				{
					builder = keyConfigStore.findUrlPackage(referPage);
				}
			}
		}
		return toPageInfo(builder);
	}

	@Override
	public void addInterceptor(
			EventBatch eventBatch)
	{

	}

	/**
	 * A null request gives null. Name and URL are always copied; a request with a page id is built
	 * with that id, otherwise the listener's current hash is attached instead.
	 */
	@Nullable
	public final PageIdentity toPageIdentity(SessionRequestInfo requestInfo)
	{
		PageIdentity identity = null;
		if (requestInfo != null)
		{
			PageIdentity.Builder builder = PageIdentity.newBuilder();
			builder.setPageName(requestInfo.getPageName());
			builder.setPageUrl(requestInfo.getPageUrl());
			if (requestInfo.getPageId() != null)
			{
				identity = builder.buildWithId(requestInfo.getPageId());
			} else
			{
				builder.setHash(listener.currentHash);
				identity = builder.build();
			}
		}
		return identity;
	}

	@Override
	public void removeInterceptor(
			EventBatch eventBatch)
	{
		Evmero instance = Evmero.getInstance();
		PageEventBatch.Builder builder = PageEventBatch.newBuilder();
		// The batch's page request becomes a PageIdentity, null when the batch has no page, and
		// its event maps are passed on as given in one page batch.
		builder.setPage(toPageIdentity(eventBatch.getPage()));
		builder.setEventMaps(eventBatch.getEventMaps());
		instance.reportPageBatch(builder.build());

	}

	@Override
	public HostDnsErrorHandler getSession(SessionRequestInfo requestInfo)
	{
		Evmero instance = Evmero.getInstance();
		PageIdentity identityDynamic = toPageIdentity(requestInfo);
		ClientEvent.UrlPackage builder = null;
		// Unlike createSession, there is no initialization check and the package is looked up for
		// the matching record itself rather than its referring page; only a missing key config
		// store skips the lookup.
		KeyConfigStore keyConfigStore = instance.keyConfigStore;
		if (keyConfigStore != null)
		{
			PageRecord record = instance.lifecycleCallbacks.findPageRecord(identityDynamic);
			builder = keyConfigStore.findUrlPackage(record);
		}
		return toPageInfo(builder);
	}


	@Nullable
	public final HostDnsErrorHandler toPageInfo(ClientEvent.UrlPackage urlPackage)
	{
		// A missing package yields no page info, which is how both session lookups report a failed
		// chain.
		if (urlPackage == null) return null;
		HostDnsErrorHandler.Builder builder = HostDnsErrorHandler.newBuilder();
		builder.setIdentity(urlPackage.identity);
		builder.setPage(urlPackage.page);
		final int pageType = urlPackage.pageType;
		String type;
		// Codes 1 to 3 map to type names; any other value, e.g. 0, becomes UNKNOWN_PAGE_TYPE
		// rather than failing.
		switch (pageType)
		{
			case 1:
				type = "NATIVE";
				break;
			case 2:
				type = "H5";
				break;
			case 3:
				type = "MINA";
				break;
			default:
				type = "UNKNOWN_PAGE_TYPE";
				break;
		}
		builder.setPageType(type);
		builder.setParams(StringUtils.sanitize(urlPackage.params));
		return builder.build();
	}

	/**
	 * Copies the seven shared fields into the report form; every report path except onEvent
	 * attaches this result.
	 */
	@SuppressLint("Range")
	public final ReportCommonParams toCommonParams(
			CommonParams2 commonParams2)
	{
		ReportCommonParams.Builder builder = ReportCommonParams.newBuilder();
		builder.setSessionId(commonParams2.getSessionId());
		builder.setUserId(commonParams2.getUserId());
		builder.setDebug(commonParams2.isDebug());
		builder.setForeground(commonParams2.isForeground());
		builder.setSamplingRatio(commonParams2.getSamplingRatio());
		builder.setAppVersion(commonParams2.getAppVersion());
		builder.setPlatform(commonParams2.getPlatform());
		return builder.build();
	}

	@Override
	public void sendRecord(CustomStatEvent customStatEvent)
	{
		// Sampling runs before Evmero is touched, so a dropped event costs only one info log;
		// send, setConfig, sendPageEvent and logEventInternal follow the same order.
		if (!MainThreadRunner.sample(customStatEvent.getCommonParams().getSamplingRatio()))
		{
			AppConfigHolder.config.getLogger().info("Evmero", "Drop a CustomStatEvent log, key: " + customStatEvent.getKey() + ", sampleRatio: " + customStatEvent.getCommonParams().getSamplingRatio());
			return;
		}
		Evmero instance = Evmero.getInstance();
		ReportCustomStat.Builder builder = ReportCustomStat.newBuilder();
		builder.setValue(customStatEvent.getValue());
		builder.setKey(customStatEvent.getKey());
		builder.setType(customStatEvent.getType());
		builder.setCommonParams(toCommonParams(customStatEvent.getCommonParams()));
		instance.reportCustomStat(builder.build());
	}

	@Override
	public void send(ExceptionEvent exceptionEvent)
	{
		if (!MainThreadRunner.sample(exceptionEvent.getCommonParams().getSamplingRatio()))
		{
			AppConfigHolder.config.getLogger().info("Evmero", "Drop a ExceptionEvent log, message: " + exceptionEvent.getAction() + ", sampleRatio: " + exceptionEvent.getCommonParams().getSamplingRatio());
			return;
		}
		Evmero instance = Evmero.getInstance();
		ReportException.Builder builder = ReportException.newBuilder();
		builder.setName(exceptionEvent.getName());
		builder.setAction(exceptionEvent.getAction());
		// The exception type name is resolved to an int constant of ClientStat.ExceptionEvent.Type
		// by reflection, falling back to 2 when it cannot be read.
		builder.setExceptionType(getEnumValue(ClientStat.ExceptionEvent.Type.class, exceptionEvent.getExceptionType(), 2));
		builder.setCommonParams(toCommonParams(exceptionEvent.getCommonParams()));
		instance.reportException(builder.build());
	}

	@Override
	public void setReporter(SessionPageInfoModule sessionPageInfo2)
	{
		// Page events are reported without the sampling check the other paths run.
		Evmero instance = Evmero.getInstance();
		ReportPage.Builder builder = ReportPage.newBuilder();
		builder.setPageName(sessionPageInfo2.getPageName());
		builder.setPageUrl(sessionPageInfo2.getPageUrl());
		builder.setPageId(sessionPageInfo2.getPageId());
		builder.setPageTimestamp(sessionPageInfo2.getPageTimestamp());
		builder.setPageRefer(sessionPageInfo2.getPageRefer());
		builder.setPageFlag(sessionPageInfo2.getPageFlag());
		// Status, action type and page type names each fall back to 1 when no matching constant is
		// found.
		builder.setStatus(getEnumValue(ClientEvent.ShowEvent.Status.class, sessionPageInfo2.getStatus(), 1));
		builder.setActionType(getEnumValue(ClientEvent.ShowEvent.ActionType.class, sessionPageInfo2.getActionType(), 1));
		builder.setPageType(getEnumValue(ClientEvent.UrlPackage.PageType.class, sessionPageInfo2.getPageType(), 1));
		builder.setCommonParams(toCommonParams(sessionPageInfo2.getCommonParams()));
		instance.reportPageEvent(builder.build());
	}

	@Override
	public ActionEvent getTracker(SessionRequestInfo requestInfo)
	{
		Evmero instance = Evmero.getInstance();
		PageIdentity identityDynamic = toPageIdentity(requestInfo);
		ClientEvent.ElementPackage builder = null;
		// Walks initialization, page record, referring page, its element and the key config store;
		// the element's key and value select the element package.
		if (instance.isInitialized())
		{
			PageRecord record = instance.lifecycleCallbacks.findPageRecord(identityDynamic);
			if (record != null)
			{
				PageRecord referPage = record.referPage;
				if (referPage != null)
				{
					KeyValuePair element = referPage.getElement();
					if(element != null )
					{
						KeyConfigStore keyConfigStore = instance.keyConfigStore;
							if (keyConfigStore != null)
							{
								builder = keyConfigStore.findElementPackage(element.key, element.value);
							}
					}
				}
			}
		}
		// Any missing link above leaves builder null, so no tracker is returned.
		if (builder == null) return null;
		ActionEvent.Builder builder2 = ActionEvent.newBuilder();
		builder2.setKey(builder.action);
		builder2.setValue(StringUtils.sanitize(builder.params));
		return builder2.build();
	}

	@Override
	public void setConfig(
			CustomProtoEvent customProtoEvent)
	{
		// Payload and event type are forwarded as given once the event passes sampling.
		if (!MainThreadRunner.sample(customProtoEvent.getCommonParams().getSamplingRatio()))
		{
			AppConfigHolder.config.getLogger().info("Evmero", "Drop a CustomProtoEvent log, type: " + customProtoEvent.getEventType() + ", sampleRatio: " + customProtoEvent.getCommonParams().getSamplingRatio());
			return;
		}
		Evmero instance = Evmero.getInstance();
		ReportCustomProto.Builder builder = ReportCustomProto.newBuilder();
		builder.setKey(customProtoEvent.getKey());
		builder.setEventType(customProtoEvent.getEventType());
		builder.setPayload(customProtoEvent.getPayload());
		builder.setCommonParams(toCommonParams(customProtoEvent.getCommonParams()));
		instance.reportCustomProto(builder.build());
	}

	@Override
	public void onEvent(ApiCostEvent apiCostEvent)
	{
		ClientStat.ApiCostDetailStatEvent apiCostDetailStatEvent = new ClientStat.ApiCostDetailStatEvent();
		// b is true when the event carries a url value, success when the status code is exactly
		// 200.
		boolean b = !StringUtils.isEmpty(apiCostEvent.getUrl());
		boolean success = apiCostEvent.getStatusCode() == 200;
		// Only successful requests without a url value are sampled; all others are always reported
		boolean shouldSample = success && !b;
		if (shouldSample)
		{
			float ratio;
			// A request URL lets Evmero's ratio sampler pick a per-request ratio; without one the
			// configured default ratio is used.
			if (!StringUtils.isEmpty(apiCostEvent.getRequestUrl()))
			{
				Evmero instance = Evmero.getInstance();
				Request request = (new okhttp3.Request.Builder()).url(apiCostEvent.getRequestUrl()).build();
				ratio = instance.getConfig().getRatioSampler().getRatio(request);
			} else
			{
				ratio = Evmero.getInstance().getConfig().getDefaultSampleRatio();
			}
			// An out-of-range ratio, e.g. 1.5, throws IllegalArgumentException with the request
			// URL instead of being clamped.
			Preconditions.checkArgument(ratio >= 0 && ratio <= 1, "ratio must in [0, 1], request url: "+ apiCostEvent.getRequestUrl());
			// Unlike the other paths, an unsampled API cost event is dropped without a log line.
			if (!MainThreadRunner.sample(ratio))
			{
				return;
			}
			// The ratio actually applied is stored, e.g. 0.25, while events that skip sampling
			// record 1.
			apiCostDetailStatEvent.ratio = ratio;
		} else
		{
			apiCostDetailStatEvent.ratio = 1;
		}
		// Free-text fields are sanitized; timings, sizes, codes and flags are copied as given.
		apiCostDetailStatEvent.url = StringUtils.sanitize(apiCostEvent.getRequestUrl());
		apiCostDetailStatEvent.host = StringUtils.sanitize(apiCostEvent.getHost());
		apiCostDetailStatEvent.httpCode = apiCostEvent.getStatusCode();
		apiCostDetailStatEvent.errorDomain = StringUtils.sanitize(apiCostEvent.getErrorDomain());
		apiCostDetailStatEvent.errorCode = apiCostEvent.getErrorCode();
		apiCostDetailStatEvent.keepAlive = apiCostEvent.isKeepAlive();
		apiCostDetailStatEvent.dnsStart = apiCostEvent.getDnsStart();
		apiCostDetailStatEvent.dnsCost = apiCostEvent.getDnsCost();
		apiCostDetailStatEvent.connectEstablishStart = apiCostEvent.getConnectEstablishStart();
		apiCostDetailStatEvent.connectEstablishCost = apiCostEvent.getConnectEstablishCost();
		apiCostDetailStatEvent.requestStart = apiCostEvent.getRequestStart();
		apiCostDetailStatEvent.requestCost = apiCostEvent.getRequestCost();
		apiCostDetailStatEvent.requestSize = apiCostEvent.getRequestSize();
		apiCostDetailStatEvent.responseStart = apiCostEvent.getResponseStart();
		apiCostDetailStatEvent.responseCost = apiCostEvent.getResponseCost();
		apiCostDetailStatEvent.responseSize = apiCostEvent.getResponseSize();
		apiCostDetailStatEvent.waitingResponseCost = apiCostEvent.getWaitingResponseCost();
		apiCostDetailStatEvent.totalCost = apiCostEvent.getTotalCost();
		apiCostDetailStatEvent.proxyUsed = apiCostEvent.isProxyUsed();
		apiCostDetailStatEvent.requestId = StringUtils.sanitize(apiCostEvent.getRequestId());
		apiCostDetailStatEvent.xKslogid = StringUtils.sanitize(apiCostEvent.getXKslogid());
		apiCostDetailStatEvent.bytesToSend = apiCostEvent.getBytesToSend();
		apiCostDetailStatEvent.bytesSent = apiCostEvent.getBytesSent();
		apiCostDetailStatEvent.bytesToReceive = apiCostEvent.getBytesToReceive();
		apiCostDetailStatEvent.bytesReceived = apiCostEvent.getBytesReceived();
		apiCostDetailStatEvent.taskStart = apiCostEvent.getTaskStart();
		apiCostDetailStatEvent.responseSummary = StringUtils.sanitize(apiCostEvent.getResponseSummary());
		apiCostDetailStatEvent.errorMessage = StringUtils.sanitize(apiCostEvent.getErrorMessage());
		apiCostDetailStatEvent.apiRequestId = apiCostEvent.getApiRequestId();
		apiCostDetailStatEvent.connectionDetails = StringUtils.sanitize(apiCostEvent.getConnectionDetails());
		// The detail event travels inside a StatPackage, the form reportStatPackage accepts.
		ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
		statPackage.apiCostDetailStatEvent = apiCostDetailStatEvent;
		Evmero.getInstance().reportStatPackage(statPackage);
	}

	/**
	 * Reads the static field named field on cls through FieldReader and unboxes it. If the read
	 * throws, the value is not an Integer or a null is unboxed, the exception is caught and the
	 * caller's defaultValue is returned instead.
	 */
	public final int getEnumValue(
			Class<?> cls, String field, int defaultValue)
	{
		try
		{
			defaultValue = (Integer) FieldReader.getStaticField(cls, field);
		} catch (Exception e)
		{
			return defaultValue;
		}
		return defaultValue;
	}

	@Override
	public void registerCallback(CustomEvent customEvent)
	{

	}

	@Override
	public ActionEvent createTracker(String action, String params)
	{
		// Builds a tracker straight from the arguments with no page lookup; only params are
		// sanitized.
		ActionEvent.Builder builder = ActionEvent.newBuilder();
		builder.setKey(action);
		builder.setValue(StringUtils.sanitize(params));
		return builder.build();
	}

	@Override
	public void sendPageEvent(
			ElementShowEvent reportModule, SessionRequestInfo requestInfo)
	{
		if (!MainThreadRunner.sample(reportModule.getCommonParams().getSamplingRatio()))
		{
			AppConfigHolder.config.getLogger().info("Evmero", "Drop a ElementShowEvent log, action: " + reportModule.getAction() + ", sampleRatio: " + reportModule.getCommonParams().getSamplingRatio());
			return;
		}
		Evmero instance = Evmero.getInstance();
		ReportElementShow.Builder builder = ReportElementShow.newBuilder();
		builder.setAction(reportModule.getAction());
		builder.setElementName(reportModule.getElementName());
		builder.setElementValue(reportModule.getElementValue());
		builder.setElementId(reportModule.getElementId());
		builder.setCommonParams(toCommonParams(reportModule.getCommonParams()));
		// The element show is reported together with the identity of the page the request names,
		// which is null for a null request.
		instance.reportElementShow(builder.build(), toPageIdentity(requestInfo));
	}

	@Override
	public void updateSession(@Nullable
	SessionRequestInfo requestInfo, String action)
	{

	}

	@Override
	public void updateState(
			@Nullable SessionRequestInfo requestInfo, String id, boolean sessionId)
	{

	}

	@Override
	public boolean shouldSample(@Nullable
	SessionRequestInfo requestInfo, String id)
	{
		return false;
	}

	@Override
	public List<Map<String, JsonElement>> getPageEntries(SessionRequestInfo requestInfo, String id)
	{
		return null;
	}

	@Override
	public void logEventInternal(
			FeedRightComponent rightComponentLog, SessionRequestInfo requestInfo)
	{
		if (!MainThreadRunner.sample(rightComponentLog.getCommonParams().getSamplingRatio()))
		{
			AppConfigHolder.config.getLogger().info("Evmero", "Drop a TaskEvent log, action: " + rightComponentLog.getAction() + ", sampleRatio: " + rightComponentLog.getCommonParams().getSamplingRatio());
			return;
		}
		Evmero instance = Evmero.getInstance();
		ReportTask.Builder builder = ReportTask.newBuilder();
		builder.setAction(rightComponentLog.getAction());
		builder.setName(rightComponentLog.getName());
		builder.setTime(rightComponentLog.getTime());
		builder.setId(rightComponentLog.getId());
		// Type and operation type fall back to 1, status and operation direction to 0; the drop
		// log above labels these events TaskEvent.
		builder.setType(getEnumValue(ClientEvent.TaskEvent.Type.class, rightComponentLog.getType(), 1));
		builder.setStatus(getEnumValue(ClientEvent.TaskEvent.Status.class, rightComponentLog.getStatus(), 0));
		builder.setOperationType(getEnumValue(ClientEvent.TaskEvent.OperationType.class, rightComponentLog.getOperationType(), 1));
		builder.setOperationDirection(getEnumValue(ClientEvent.TaskEvent.OperationDirection.class, rightComponentLog.getOperationDirection(), 0));
		builder.setExtra(rightComponentLog.getExtra());
		builder.setCommonParams(toCommonParams(rightComponentLog.getCommonParams()));
		instance.reportTask(builder.build(), toPageIdentity(requestInfo));
	}

	@Override
	public EventListener.Factory getEventListenerFactory()
	{
		// Reading the field makes sure RandomHolder is initialized before the factory is handed out
		Random random = RandomHolder.random;
		// The static DnsLogger factory is returned, so every caller gets the same factory object.
		return DnsLogger.FACTORY;
	}
}
