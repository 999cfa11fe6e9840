package network.gateway;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.kwai.library.ipneigh.KwaiIpNeigh;
import com.kwai.library.ipneigh.ShellCommandOptions;
import com.kwai.library.ipneigh.ShellCommandRunner;

import java.io.IOException;
import java.util.regex.Pattern;

public class GatewayProber {
    /**
     * Looks up the MAC address of the WiFi gateway on Android devices
     *
     * @param skipShell    if true, skip the shell command and use {@link KwaiIpNeigh} only
     * @param isProduction flag passed on to {@link KwaiIpNeigh}
     * @return the gateway MAC if {@link ProbeResult#reachable} is true, together with the raw lookup output;
     * an empty result when WiFi is not connected, or the error message on failure
     */
    public static ProbeResult probeGateway(final Context context, boolean skipShell, boolean isProduction) {
        // Any Throwable below, including a failed system-service lookup, turns into an unreachable
        // result with the exception message as output, which may be null.
        try {
            Pattern ip = IpPatterns.ip;
            boolean isWifiOn = false;
            try {
                // A failed connectivity lookup counts as WiFi being off, so the probe ends early
                // instead of failing.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                isWifiOn = (activeNetInfo != null && activeNetInfo.isConnected());
            } catch (Exception e) {
                // treated as not connected
            }
            if (!isWifiOn) {
                // No WiFi gives an empty address and output, with reachable false.
                return new ProbeResult("", false, "");
            }
            WifiManager wifiman = (WifiManager) context.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
            int gate = wifiman.getDhcpInfo().gateway;
            String gatewayIp = String.format("%d.%d.%d.%d", gate & 255, gate >> 8 & 255, gate >> 16 & 255, gate >> 24 & 255);
            String out = "";
            if (!skipShell) {
                String caller = "ip neigh show ";
                // The timeout caps the shell lookup at 5 seconds.
                String command = "timeout 5 " + caller + gatewayIp;
                try {
                    out = (String) ShellCommandRunner.run(command, ShellCommandOptions.defaults);
                } catch (IOException | InterruptedException e) {
                    // falls back to the library lookup below
                }
            }
            // The library lookup runs when the shell is skipped, fails or prints nothing. A thrown
            // exception leaves out as "".
            if (skipShell || TextUtils.isEmpty(out)) {
                out = KwaiIpNeigh.resolve(gatewayIp, isProduction);
            }
            String results = out;
            String gateWayMac = "";
            if (results != null) {
                // Tokens follow "ip neigh" output, "<ip> dev <iface> lladdr <addr> <state>". Index
                // 4 is the address. It is kept only if it matches the pattern.
                String[] split = results.split("\\s+");
                if (split.length >= 5) {
                    gateWayMac = Pattern.compile("([0-9a-fA-F]{2}[:-]){5}[0-9a-fA-F]{2}").matcher(split[4]).matches() ? split[4] : "";
                }
            }
            // reachable depends only on a non-empty address, never on the state word.
            boolean reachable = !TextUtils.isEmpty(gateWayMac);
            return new ProbeResult(gateWayMac, reachable, results);
        } catch (Throwable e) {
            return new ProbeResult("", false, e.getMessage());
        }
    }
}
