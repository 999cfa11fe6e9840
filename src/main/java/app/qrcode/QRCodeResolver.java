/*
 * Base class for handlers of a scanned QR code result. Subclasses supply an action name, a level,
 * a priority, a canHandle test and the handle step. The constructor copies the first three into
 * fields, and name is the field ProcessResolverLogger logs. resolve runs handle only after the
 * host whitelist, the path whitelist and urlRegex pass, canHandle agrees, and any target action
 * list in the scan parameters names this handler.
 */
package app.qrcode;

import util.CollectionUtils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kuaishou.webkit.URLUtil;
import com.velbeno.utility.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.qrcode.log.QRCodeLogger;
import qrrequest.ResolverConfig;
import app.startup2.LogOptFlag;

public abstract class QRCodeResolver extends ProcessResolverLogger implements Comparable  {

    // =========== 变量
    // 注意白名单的设置方式
    // 白名单如果有，则一定要经过白名单的比对
    public boolean enabled;
    // URL Host匹配的白名单
    public List<String> hostWhitelist = new ArrayList<>();
    // URL Path匹配的白名单
    public List<String> pathWhitelist = new ArrayList<>();
    /**
     * Searched case-insensitively anywhere in the result; an empty or null value skips the check.
     */
    public String urlRegex;
    public int priority;
    public int level;

    // =========== 抽象函数
    public abstract String getActionName();
    public abstract int getPriority();
    public abstract int getLevel();
    public abstract boolean canHandle(@NonNull Activity activity, @NonNull ResolverConfig config);
    public abstract boolean handle(@NonNull Activity activity, @NonNull ResolverConfig config);

    // =========== 默认函数
    public QRCodeResolver() {
        // 可以直接在继承的子类赋值
        this.name = getActionName();
        // These abstract getters run from the base constructor, before the subclass's own field
        // initializers, so their results must not depend on subclass instance fields.
        this.priority = getPriority();
        this.level = getLevel();
    }

    /**
     * Equal names give 0 whatever the level. Otherwise the higher level sorts first, then the
     * higher priority. Example: same level with priorities 5 and 3 gives -1 from the 5 side and 1
     * from the 3 side.
     */
    @Override
    public int compareTo(Object object) {
        // 如果类型是同一类型
        if (object instanceof QRCodeResolver) {
            QRCodeResolver processResolver = (QRCodeResolver)object;

            // 如果名称一致
            if (TextUtils.equals(this.name, processResolver.name)) return 0;

            // 比较大小
            if (this.level > processResolver.level) return -1;
            if (this.level < processResolver.level) return 1;
            if (this.priority > processResolver.priority) return -1;
            if (this.priority == processResolver.priority) return 0;
        }
        return 1;
    }

    /**
     * Each check passes when its list or regex is empty. A non-empty list demands a valid URL
     * whose parsed host or path is an exact, case-sensitive entry.
     */
    public boolean isUrlAllowed(@NonNull ResolverConfig params) {
        // 判断URL是在白名单内
         boolean isHostable = CollectionUtils.isEmpty(this.hostWhitelist)
                || (URLUtil.isValidUrl(params.getQRCodeResult())
                && this.hostWhitelist.contains(Uri.parse(params.getQRCodeResult()).getHost()));
         if(!isHostable){
             return false;
         }
        boolean isPathable = CollectionUtils.isEmpty(this.pathWhitelist)
                || (URLUtil.isValidUrl(params.getQRCodeResult())
                && this.pathWhitelist.contains(Uri.parse(params.getQRCodeResult()).getPath()));
        if(!isPathable){
            return false;
        }return TextUtils.isEmpty(this.urlRegex)
                || (params.getQRCodeResult() != null
                && Pattern.compile(this.urlRegex, 2).matcher(params.getQRCodeResult()).find());
    }

    /**
     * @param activity 界面对象
     * @param config 参数对象
     * @return 是否处理完成
     */
    public boolean resolve(@NonNull Activity activity, @NonNull ResolverConfig config) {

        // 获取是否可以进行处理
        // 1. URL白名单和URL正则都能匹配到，并且子类可以处理
        boolean matchUrl = false;
        // 2. 处理器类型匹配
        boolean matchType = true;

        try {
            matchUrl = this.isUrlAllowed(config) && this.canHandle(activity, config);

            // 指定了处理器列表时，只有包含自己才处理
            if(config.getQRScanParam() != null && !CollectionUtils.isEmpty(config.getQRScanParam().mTargetHandlerActionList)) {
                // 如果包含自己则可以进行处理
                matchType = config.getQRScanParam().mTargetHandlerActionList.contains(this.getActionName());
            }
        } catch (Exception e) {
            // An exception from the checks counts as no match, so resolve returns false; handle
            // sits outside the try, so its exceptions propagate.
            QRCodeLogger.log("QRCodeResolver", "processResolver exception"+e);
            e.printStackTrace();
            matchUrl = false;
        }

        // 准备执行
        boolean isResolve = false;
        // matchType starts true, so without a target action list only the URL checks and canHandle
        // decide.
        if (matchUrl && matchType) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.g("PROCESS_RESOLVER", "开始执行:" + this.name);
            }
            isResolve = handle(activity, config);
            if (LogOptFlag.logOptFlag != 0) {
                Log.g("PROCESS_RESOLVER", "执行完成:" + this.name);
            }
        }
        return isResolve;
    }
}
