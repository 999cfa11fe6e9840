/*
 * Implements AccessParamsProvider by answering each parameter query from app-wide holders, the
 * current user, services looked up from ServiceProvider by numeric key, remote config and
 * preferences. Many answers are strings that encode flags as "0", "1" or "2". The version and the
 * origin channel are computed once and cached in fields. A lazily evaluated feature flag chooses
 * between NetworkParamHelper's regular and default getters for the token, point and primary,
 * secondary and tertiary parameters. Outside those cached values, each method reads its source
 * anew on every call, so no call order is required.
 */
package com.kwai.framework.network.access.params

import accessparams.AccessParamsProvider
import accessparams.ClientInfoProvider
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Build
import android.util.Base64
import app.context.AppContextHolder
import appinfo.AppEnvironment
import appinfo.AppTimeInfo
import appsupport.ContextProvider
import appsupport.PermissionChecker
import assets.AssetsTabConfig
import buildinfo.VersionInfo
import com.google.common.base.Joiner
import com.google.common.base.Optional
import com.google.protobuf.nano.MessageNano
import com.kuaishou.aegon.Aegon
import com.kuaishou.gifshow.network.degrade.RequestTiming
import com.kwai.framework.app.huaweisuperapp.HuaweiSuperAppPrelaunchStage
import com.kwai.framework.model.user.QCurrentUser
import com.kwai.framework.network.monitor.IPv6AddressMonitor
import com.velbeno.gifshow.powermode.PowerModeHelper
import com.velbeno.utility.AbiUtil
import com.velbeno.utility.Log
import com.velbeno.utility.RomUtils
import configcenter.ConfigCenter
import deviceinfo.ClockUtils
import deviceinfo.DeviceInfoUtils
import deviceinfo.VideoModelUtils
import devicetype.DeviceTypeUtils
import util.DimensionUtils
import deviceutil.NetworkUtils
import deviceutil.StringUtils
import deviceutils.DeviceUtils
import eventparams.EventParamFactory
import hotswitch.HotSwitch
import java.util.ArrayList
import java.util.Locale
import language.LanguageUtils
import location.LocationMessage
import logconfig.LogConfig
import netconfig.NetworkConfig
import networkparams.NetworkParamHelper
import networkparams.NetworkParamSupplier
import okhttp3.Request
import paramapi.ParamBuilders
import paramapi.ParamFactory
import paramapi.ParamSupplier
import paramconfig.ConfigSnapshot
import paramfactory.FeatureFlagProvider
import paramfactory.OtherParamFactory
import paramfactory.PlainParamFactory
import pathlog.Logger
import preferences.ServiceLocator
import prefhelper.PreferenceHelper
import prelaunch.PrelaunchManager
import serviceloader.ServiceProvider
import ticket.TicketProvider

class AccessParamsProviderImpl : AccessParamsProvider {

    private val originChannelKey = "origin_channel"

    /**
     * Config key whose value is the list of request paths for which getIpv6Path reports IPv6
     * support; it is read through ConfigCenter as the type given by PathListTypeToken.
     */
    private val ipv6PathListKey = "enableParamWithIPv6PathList"
    /**
     * Holds the trimmed version computed by getVersion; null means it has not been computed yet.
     */
    private var versionCache: String? = null

    /**
     * Joins with a bare comma and no spaces; getPathListJson uses it for the array body.
     */
    private val commaSplitter = Joiner.on(',')

    /**
     * Holds the origin channel read once from preferences; later changes to that preference are
     * not seen by this instance.
     */
    private var originChannelCache: String? = null

    /**
     * The FeatureFlagProvider(0) initializer runs once, on first access; its result then selects
     * the regular or default NetworkParamHelper getter in every flag-dependent method.
     */
    private val featureFlag: Lazy<Boolean> = lazy(FeatureFlagProvider(0))

    fun isFeatureEnabled(): Boolean {
        return featureFlag.value
    }

    /**
     * Gives a three-valued answer: null when the path is null, empty or not in the configured
     * list, or when reading the config throws; otherwise "true" or "false" from Aegon's IPv6
     * check. Matching is exact list membership, so "/a/b" does not match a listed "/a".
     */
    override fun getIpv6Path(path: String?): String? {
        if (path.isNullOrEmpty()) {
            return null
        }
        try {
            val pathList =
                ConfigCenter.getInstance().getValue(ipv6PathListKey, PathListTypeToken().type, ArrayList<String>())
            if ((pathList as List<*>).contains(path)) {
                return if (Aegon.isIPv6Supported()) "true" else "false"
            }
        } catch (e: Exception) {
            // The exception is swallowed and logged only when the debug level is nonzero; the
            // method then falls through to null.
            if (LogConfig.debugLevel != 0) {
                Log.debug("AccessParamsProviderImpl", "isSupportIPv6WithPath：${e.message}")
            }
        }

        return null
    }

    override fun getConfigVersion() =
        (ServiceProvider.get(1032150453) as NetworkConfig).getVersion()

    /**
     * "2" when the network config switch is on, otherwise "1".
     */
    override fun getNetFlag(): String {
        return if ((ServiceProvider.get(1032150453) as NetworkConfig).isSwitchEnabled()) "2" else "1"

    }

    override fun getDeviceType(): String {
        return if (DeviceTypeUtils.isPad()) {
            //pad为ANDROID_PAD
            "ANDROID_PAD"
        } else {
            //手机为ANDROID_PHONE
            "ANDROID_PHONE"
        }
    }

    override fun isTestChannel(): Boolean {
        return AppEnvironment.get().isTestChannel
    }

    override fun getContext(): Context =
        AppContextHolder.APP

    /**
     * Returns an empty string instead of failing when no current user is set.
     */
    override fun getUserId(): String =
        if (QCurrentUser.ME == null) "" else QCurrentUser.ME.id

    override fun getUqaTag(): String = AssetsTabConfig.getUQaTag()

    override fun getImeiMd5(): String? = ""

    override fun getFalseString(): String = "false"

    /**
     * getContext() must return an Application instance, otherwise this cast throws
     * ClassCastException.
     */
    override fun getOptionalIntB(): Int? = NetworkParamHelper.queryOtherIntParam(getContext() as Application)

    override fun getManufacturer(): String = AppContextHolder.MANUFACTURER

    /**
     * Empty string when there is no ticket info or its mTicket is null.
     */
    override fun getTicket(): String = TicketProvider.getTicketInfo()?.mTicket ?: ""

    /**
     * Maps the tri-state switch: null gives "0", true gives "2", false gives "1".
     */
    override fun getBoolFlag(): String {
        val hotSwitch = HotSwitch.getSwitchState()
        return when (hotSwitch) {
            null -> "0"
            true -> "2"
            else -> "1"
        }
    }

    /**
     * Upper-casing with Locale.US keeps the result independent of the device language, which
     * avoids, for example, a Turkish dotless i.
     */
    override fun getNetworkGeneration(): String =
        NetworkUtils.getActiveNetworkGeneration(getContext()).uppercase(Locale.US)

    override fun getKpn(): String = AppContextHolder.KPN

    override fun getEmptyValue(): String = ""

    override fun getRandomDeviceId(): String = AppContextHolder.RANDOM_DEVICE_ID

    override fun getClientKey(): String = "your-client-key"

    override fun getPreUserId(): String? = QCurrentUser.me().preUserId

    override fun isSdkEnabled(): Boolean =
        (ServiceProvider.get(-1848973123) as ClientInfoProvider).isSdkEnabled()

    override fun getKpf(): String {
        return AppContextHolder.KPF
    }

    override fun getHarmonyVersion(): String {
        return RomUtils.getsHarmonyDetailVersion()
    }

    override fun getSdkInt(): Int {
        return Build.VERSION.SDK_INT
    }

    override fun getCountryIso(): String {
        return DeviceInfoUtils.getCountryIso()
    }

    override fun getConnectionHeader(): String = "keep-alive"

    override fun getEventFactory(): ParamBuilders.Builder = EventParamFactory()

    override fun getVideoCrowdTag(): String {
        return VideoModelUtils.getVideoModelCrowdTag()
    }

    override fun getDeviceId(): String {
        return AppContextHolder.DEVICE_ID
    }

    override fun getStatusBarHeight(): Int {
        return DimensionUtils.getStatusBarHeight(getContext())
    }

    override fun getH5Token(): String = QCurrentUser.ME.h5ServiceToken

    /**
     * Sends an empty token instead of the user's token when VideoModelUtils says it should be
     * hidden.
     */
    override fun getToken(): String? =
        if (VideoModelUtils.shouldHideToken()) "" else QCurrentUser.ME.token

    override fun getEgid(): String {
        return DeviceInfoUtils.getEGID()
    }

    override fun isHostEnabled(): Boolean {
        return (ServiceProvider.get(-1848973123) as ClientInfoProvider).isHostEnabled()
    }

    /**
     * Keeps VERSION_NAME up to its second dot, computed once: for "1.2.3" the first dot is at 1
     * and the second at 3, giving "1.2". With fewer than two dots the second indexOf returns -1,
     * substring throws, and the full name is cached instead, so "12" and "12.5" come back whole.
     */
    override fun getVersion(): String {
        if (versionCache == null) {
            versionCache = try {
                VersionInfo.VERSION_NAME.substring(
                    0,
                    VersionInfo.VERSION_NAME.indexOf(".", VersionInfo.VERSION_NAME.indexOf(".") + 1)
                )
            } catch (e: Exception) {
                VersionInfo.VERSION_NAME
            }
        }
        return versionCache!!
    }

    override fun createNetworkSupplier(): ParamSupplier = NetworkParamSupplier()

    override fun getApiServiceToken() = QCurrentUser.ME.apiServiceToken

    override fun getIpv6Value(): String? = (ServiceProvider.get(-1554820802) as IPv6AddressMonitor).getIpv6Value()

    override fun getAppMaxMemory(): String {
        return AppEnvironment.get().getAppMaxMemory()
    }

    override fun getTokenClientSalt() = QCurrentUser.ME.tokenClientSalt

    override fun getPatchVersion(): String = AppContextHolder.PATCH_VERSION

    override fun getLongValue(): Long =
        (ServiceProvider.get(-1848973123) as ClientInfoProvider).getLongValue()

    /**
     * Carries the same Application cast precondition as getOptionalIntB.
     */
    override fun getOptionalIntA(): Int? = NetworkParamHelper.queryIntParam(getContext() as Application)

    /**
     * A null secret is returned as an empty string.
     */
    override fun getSecretValue(): String =
        (ServiceProvider.get(-1848973123) as ClientInfoProvider).getSecretValue() ?: ""

    override fun getAccountToken(): String =
        (ServiceProvider.get(-1848973123) as ClientInfoProvider).getAccountToken()

    override fun getOptionalStringB(): String? = NetworkParamHelper.getStringParam()

    /**
     * Reads the RequestTiming attached to the request as a typed tag; a request without one gets
     * RequestTiming.DEFAULT.
     */
    override fun getRequestTiming(request: Request): RequestTiming {
        return Optional.fromNullable(request.tag(RequestTiming::class.java))
            .or(RequestTiming.DEFAULT)
    }

    override fun getGray(): String {
        return "1"
    }

    /**
     * The prefix test ignores case, so a channel such as "google_play_x" also yields "1".
     */
    override fun isGooglePlay(): String {
        return if (AppContextHolder.CHANNEL
                .startsWith("GOOGLE_PLAY", true)
        ) "1" else "0"
    }

    override fun getPlatformCode(): String {
        return "22"
    }

    override fun getRandomIdString(): String {
        return AppContextHolder.RANDOM_ID.toString()
    }

    override fun getAppCreateTime(): Long {
        return AppTimeInfo.APP_CREATE_TIME
    }

    override fun getThermalStatus(): String = PowerModeHelper.getInstance().currentState.mStateId.toString()

    override fun getDeviceModelId(): String {
        return AppContextHolder.DEVICE_MODEL_ID.toString()
    }

    override fun getAcceptLanguage(): String {
        return LanguageUtils.getAcceptLanguage(ContextProvider.get())
    }

    /**
     * Only the two ARM ABIs are named; every other value yields an empty string.
     */
    override fun getCpuAbi(): String {
        return when (AbiUtil.getAbi()) {
            AbiUtil.Abi.ARMEABI_V7A -> "arm32"
            AbiUtil.Abi.ARM64_V8A -> "arm64"
            else -> ""
        }
    }

    /**
     * The chosen supplier's value is cast to String, so a supplier that returns another type fails
     * with ClassCastException.
     */
    override fun getTokenA(): String {
        return (if (isFeatureEnabled()) NetworkParamHelper.getTokenSupplier() else NetworkParamHelper.getDefaultTokenSupplier())
            .get() as String
    }

    override fun getODid(): String = AppContextHolder.O_DID

    override fun getAppVersion(): String = AppContextHolder.VERSION

    override fun getAnonymous(): String {
        return "0"
    }

    override fun getTimestamp(): Long = ClockUtils.getTimestamp()

    override fun getVideoCallValue(): String {
        return "0"
    }

    /**
     * The feature flag picks between the regular and the default point; the result is nullable
     * either way.
     */
    override fun getPointValue(): Point? {
        return if (isFeatureEnabled()) NetworkParamHelper.getPoint() else NetworkParamHelper.getDefaultPoint()
    }

    override fun getPackageName(): String {
        return getContext().packageName
    }

    override fun getConstantTwo(): String = "2"

    /**
     * Builds a JSON array as text: each path is wrapped in double quotes and joined with commas,
     * so paths a and b become ["a","b"]. A null or empty list yields null rather than "[]".
     */
    override fun getPathListJson(): String? {
        val pathList = (ServiceProvider.get(1261527171) as Logger).getPathList()

        return if (pathList.isNullOrEmpty()) {
            null
        } else {
            // Working on a copy leaves the list returned by the service unmodified while entries
            // are rewritten in place.
            val tmpList = ArrayList<String>()
            tmpList.addAll(pathList)
            tmpList.forEachIndexed { index: Int, _: String? ->
                tmpList[index] = "\"${pathList[index]}\""
            }

            "[" + commaSplitter.join(tmpList) + "]"
        }
    }

    override fun getSecondaryParam(): String? {
        return if (isFeatureEnabled()) {
            NetworkParamHelper.getSecondaryParam()
        } else {
            NetworkParamHelper.getDefaultSecondaryParam()
        }
    }

    override fun getReleaseVersion(): String {
        return "0"
    }

    override fun getPrimaryParam(): String? {
        return if (isFeatureEnabled()) {
            NetworkParamHelper.getPrimaryParam()
        } else {
            NetworkParamHelper.getDefaultPrimaryParam()
        }
    }

    override fun getRelease(): String =
        AppContextHolder.RELEASE

    override fun getPrelaunchOk(): String {
        return if (PrelaunchManager.isPrelaunchOk()) {
            "1"
        } else {
            "0"
        }
    }

    override fun getClientFlag(): String {
        return (ServiceProvider.get(-1848973123) as ClientInfoProvider).getClientFlag()
    }

    override fun getChannel(): String = AppContextHolder.CHANNEL

    /**
     * Reads the stored origin channel on the first call, falling back to the current channel when
     * none is stored, and returns the cached value on later calls.
     */
    override fun getOriginChannel(): String {

        if (originChannelCache == null) {
            // 4 为 Context.MODE_MULTI_PROCESS
            originChannelCache = (ServiceLocator.getPreferences(4, AppContextHolder.PREFERENCE_NAME) as SharedPreferences)
                .getString(originChannelKey, AppContextHolder.CHANNEL)
        }

        return originChannelCache!!
    }

    /**
     * Unlike getOriginChannel, this returns the holder constant directly and never consults
     * preferences.
     */
    override fun getOriginChannelConst(): String {
        return AppContextHolder.ORIGIN_CHANNEL
    }

    override fun createPlainFactory(): ParamFactory {
        return PlainParamFactory()
    }

    /**
     * Follows the same flag-driven choice as getPrimaryParam and getSecondaryParam.
     */
    override fun getTertiaryParam(): String? {
        return if (isFeatureEnabled()) NetworkParamHelper.getTertiaryParam() else NetworkParamHelper.getDefaultTertiaryParam()
    }

    override fun getTraceContext(): String {
        // Returns an empty string when no trace context is stored.
        return PreferenceHelper.getString("trace-context", "")
    }

    override fun isLogined(): Boolean = QCurrentUser.ME.isLogined

    override fun getUserAgent(): String = "kwai-android"

    override fun getAegonInfo(): ConfigSnapshot? {
        return (ServiceProvider.get(1032150453) as NetworkConfig).getAegonConfig()?.getSnapshot()
    }

    override fun getAppFlag(): Int =
        (ServiceProvider.get(-1848973123) as ClientInfoProvider).getAppFlag()

    override fun getOsName(): String = "android"

    override fun createOtherFactory(): ParamFactory {
        return OtherParamFactory()
    }

    /**
     * "1" only when the enable_header_trace_id preference is stored as true; an absent preference
     * gives "0".
     */
    override fun isTraceEnabled(): String {
        return if (PreferenceHelper.getBoolean(
                "enable_header_trace_id",
                false
            )
        ) "1" else "0"
    }

    /**
     * Always encodes a LocationData with latitude and longitude 0.0 as a nano protobuf, then as
     * Base64 with NO_WRAP, so the output contains no newline characters.
     */
    override fun getEncodedPoint(): String {
        val locationData = LocationMessage.LocationData()
        locationData.latitude = try {
            "0".toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
        locationData.longitude = try {
            "0".toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
        return Base64.encodeToString(MessageNano.toByteArray(locationData), Base64.NO_WRAP)
    }

    override fun getIuid(): String {
        return AppContextHolder.IUID
    }

    /**
     * Converts the Boolean with toString, so the value is "true" or "false".
     */
    override fun getContactsPermission(): String =
        PermissionChecker.hasPermission(
            AppEnvironment.get().getContext(),
            "android.permission.READ_CONTACTS"
        ).toString()

    override fun getClientParam(): String =
        (ServiceProvider.get(-1848973123) as ClientInfoProvider).getClientParam()

    override fun getExtraClientParam(): String? =
        (ServiceProvider.get(-1848973123) as ClientInfoProvider).getExtraClientParam()

    override fun getClientTag(): String =
        (ServiceProvider.get(-1848973123) as ClientInfoProvider).getClientTag()

    /**
     * Any prelaunch stage other than USER_LAUNCH yields "1".
     */
    override fun getPrelaunchFlag(): String {
        return if (PrelaunchManager.getPrelaunchStage() != HuaweiSuperAppPrelaunchStage.USER_LAUNCH) "1" else "0"
    }

    /**
     * Inverted flag: "0" when DeviceUtils reports enabled, "1" otherwise.
     */
    override fun getDeviceFlag(): String {
        return if (DeviceUtils.isEnabled()) "0" else "1"
    }

    override fun getIpv6Address(): String? =
        (ServiceProvider.get(-1554820802) as IPv6AddressMonitor).getIpv6Address()

    /**
     * Replaces an id that StringUtils.isEmpty reports as empty with an empty string before
     * returning it.
     */
    override fun getExtraId(): String {
        var id = DeviceInfoUtils.getExtraId()
        if (StringUtils.isEmpty(id)) {
            id = ""
        }
        return id!!
    }
}
