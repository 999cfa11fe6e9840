/*
 * Opens scanned http or https links in the in-app web view. canHandle accepts every code, so the
 * decision is made in handle. When RaldeLio is enabled, any such link opens at once. Otherwise the
 * link's host must fully match one of the regexes from RemoteConfig, or the single default entry
 * when that list is empty, and a match is reported with its scan source before the page opens.
 */
package app.qrscan.action;

import util.CollectionUtils;
import util.InputUtils;

import android.app.Activity;
import android.text.TextUtils;

import app.qrcode.QRCodeResolver;
import remoteconfig.RemoteConfig;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;
import androidx.annotation.NonNull;
import qrrequest.ResolverConfig;
import raldelio.RaldeLio;
import scanlog.ScanResultReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class H5UrlHandler extends QRCodeResolver {

    @Override
    public String getActionName() {
        return "OpenH5Url";
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public boolean canHandle(@NonNull Activity activity, @NonNull ResolverConfig config) {
        return true;
    }

    public final boolean isHttpUrl(String qrcode) {
        // Case-sensitive prefix test; it dereferences qrcode, so callers check for empty first.
        return qrcode.startsWith("http://") || qrcode.startsWith("https://");
    }

    @Override
    public boolean handle(@NonNull Activity activity, @NonNull ResolverConfig config) {
        String qrcode = config.getQRCodeResult();
        if (RaldeLio.isEnabled() && !TextUtils.isEmpty(qrcode) && isHttpUrl(qrcode)) {
            WebViewLauncher.launch(activity, KwaiWebViewActivity.intentBuilder(activity, qrcode).build());
            return true;
        }

        if (!TextUtils.isEmpty(qrcode) && isHttpUrl(qrcode)) {
            String input = InputUtils.getHost(qrcode);
            // A link whose host cannot be extracted is declined.
            if (TextUtils.isEmpty(input)) {
                return false;
            }

            List<String> configList = RemoteConfig.getList(List.class);
            if (CollectionUtils.isEmpty(configList)) {
                configList = new ArrayList<>();
                configList.add(RemoteConfig.getDefault());
            }
            // 遍历配置列表，逐个检测是否匹配
            for (String regex : configList) {
                // matches() needs the whole host to fit, so a\.b rejects x.a.b; empty entries are
                // skipped, and each pattern is compiled again on every call.
                if (TextUtils.isEmpty(regex)
                        || !Pattern.compile(regex).matcher(input).matches()) {
                    continue;
                }
                if (config.isFromAlbum()) {
                    ScanResultReporter.reportFromAlbum(3, qrcode);
                } else {
                    ScanResultReporter.reportFromScan(3, qrcode);
                }
                WebViewLauncher.launch(activity, KwaiWebViewActivity.intentBuilder(activity, qrcode).build());
                return true;
            }
        }
        // Other codes and hosts that match no pattern fall through to false.
        return false;
    }
}
