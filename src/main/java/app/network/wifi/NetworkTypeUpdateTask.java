/*
 * Runnable that refreshes the module's stored network identifier and calls onNetworkChanged when
 * it changes. The identifier is a Wi-Fi identifier when Wi-Fi is connected, or a cell id when only
 * mobile data is connected. Otherwise, or when the cell lookup fails, it is an empty string.
 * Nothing runs unless UploadGate allows it and the enableUploadWifiAndBaseStation switch, which is
 * off by default, is on.
 */
package app.network.wifi;

import util.InputUtils;

import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.kwai.feature.platform.misc.wifistate.WifiStateInitModule;
import com.kwai.feature.platform.misc.wifistate.WifiStateInitModule$1;
import com.kwai.privacykit.interceptor.LocationInterceptor;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import gate.UploadGate;

import java.util.Objects;

import app.context.AppContextHolder;

import logging.TraceLogger;

public final class NetworkTypeUpdateTask implements Runnable {
    /**
     * Holder giving access to the module whose context is read and whose mNetworkType is read and
     * written.
     */
    public final WifiStateInitModule$1 stateHolder;

    @Override
    public final void run() {
        String networkId;
        GsmCellLocation gsmCellLocation;
        WifiStateInitModule$1 holder = this.stateHolder;
        int marker = WifiStateInitModule$1.sClassMarker;
        Objects.requireNonNull(holder);
        // When either gate is closed nothing is computed or stored, so mNetworkType keeps its
        // previous value.
        if (UploadGate.isAllowed() && SwitchConfigManager.getInstance().getBooleanValue("enableUploadWifiAndBaseStation", false)) {
            if (InputUtils.isWifiConnected(holder.this$0.mContext)) {
                networkId = InputUtils.getWifiIdentifier(holder.this$0.mContext);
            } else if (InputUtils.isMobileConnected(holder.this$0.mContext)) {
                Objects.requireNonNull(holder.this$0);
                // "phone" is the Context.TELEPHONY_SERVICE name; if no TelephonyManager is
                // returned, the identifier is empty.
                TelephonyManager telephonyManager = (TelephonyManager) AppContextHolder.sContext.getSystemService("phone");
                if (telephonyManager != null) {
                    try {
                        CellLocation cellLocation = LocationInterceptor.getCellLocation(telephonyManager);
                        if (cellLocation instanceof GsmCellLocation) {
                            gsmCellLocation = (GsmCellLocation) cellLocation;
                            // The GSM identifier joins cell id and area code with an underscore,
                            // so cid 1234 and lac 56 give 1234_56.
                            networkId = gsmCellLocation.getCid() + "_" + gsmCellLocation.getLac();
                        } else if (cellLocation instanceof CdmaCellLocation) {
                            networkId = String.valueOf(((CdmaCellLocation) cellLocation).getBaseStationId());
                        } else {
                            networkId = "";
                        }
                    } catch (SecurityException e) {
                        // A SecurityException, such as a denied permission check, falls back to an
                        // empty id without being reported; any other exception is reported first.
                        networkId = "";
                    } catch (Exception e) {
                        ExceptionHandler.handleCaughtException(e);
                        networkId = "";
                    }
                } else {
                    networkId = "";
                }
            } else {
                networkId = "";
            }
            String lastNetworkId = holder.this$0.mNetworkType;
            // The first computed value is only stored and logged. onNetworkChanged fires only when
            // a later value differs from it, and an equal value, including empty against empty,
            // does nothing.
            if (lastNetworkId == null) {
                WifiStateInitModule wifiStateInitModule = holder.this$0;
                wifiStateInitModule.mNetworkType = networkId;
                TraceLogger.getInstance().log("WifiAndBaseStationInitModule", "First time get networkType : " + holder.this$0.mNetworkType);
            } else if (!lastNetworkId.equals(networkId)) {
                holder.this$0.mNetworkType = networkId;
                TraceLogger.getInstance().log("WifiAndBaseStationInitModule", "Network changed: " + holder.this$0.mNetworkType);
                holder.this$0.onNetworkChanged();
            }
        }
    }

    public NetworkTypeUpdateTask(WifiStateInitModule$1 stateHolder) {
        this.stateHolder = stateHolder;
    }
}
