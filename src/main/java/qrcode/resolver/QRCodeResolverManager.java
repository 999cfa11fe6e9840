/*
 * Keeps registered QRCodeResolver objects by name and, on each scan, rebuilds an ordered resolver
 * list from a dispatch config before handing off to QRCodeHandleTask. registerResolvers must run
 * first, since resolveQRCode finds resolvers only through resolverByAction. resolveQRCode loads
 * the config and writes its settings onto the matching resolvers. It then sorts them into base,
 * custom and standard lists and joins those with extraResolvers into orderedResolvers. The task
 * walks that shared list when the Observable is subscribed, so a second resolveQRCode call in
 * between changes what the first task sees.
 */
package qrcode.resolver;

import util.CollectionUtils;
import util.StringUtils2;

import com.google.common.collect.Iterables;

import android.app.Activity;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import qrconfig.DispatchConfig;
import qrrequest.ResolverConfig;
import qrconfig.ResolverConfigItem;
import app.qrcode.QRCodeResolver;
import schedulers.AppSchedulers;

/**
 * Dispatches a scanned QR code to the registered resolvers
 */
public class QRCodeResolverManager {

    public List<QRCodeResolver> baseResolvers = new ArrayList<>();
    public List<QRCodeResolver> customResolvers = new ArrayList<>();
    public List<QRCodeResolver> standardResolvers = new ArrayList<>();
    public List<QRCodeResolver> extraResolvers = new ArrayList<>();

    public Map<String, QRCodeResolver> resolverByAction = new HashMap<>();

    public List<QRCodeResolver> orderedResolvers = new ArrayList<>();

    public QRCodeResolver fallbackResolver;

    public boolean loaded = false;

    public QRCodeResolverManager() {

    }

    /**
     * 批量注册二维码解析器
     *
     * @param qrCodeResolverList 二维码解析器列表
     */
    public QRCodeResolverManager registerResolvers(@androidx.annotation.NonNull List<QRCodeResolver> qrCodeResolverList) {
        if (CollectionUtils.isEmpty(qrCodeResolverList)) {
            return this;
        }
        for (QRCodeResolver resolver : qrCodeResolverList) {
            // The key is resolver.name, which must equal a config item's mAction. A later resolver
            // with the same name replaces the earlier one, and entries are never removed.
            resolverByAction.put(resolver.name, resolver);
        }

        return this;
    }

    public Observable<ResolverConfig> resolveQRCode(@androidx.annotation.NonNull Activity activity,
                                             @androidx.annotation.NonNull ResolverConfig scanResult) {
        ResolverConfig[] scanItems = new ResolverConfig[1];
        scanItems[0] = scanResult;
        // before processing this result, clear all last info first
        standardResolvers.clear();
        // extraResolvers and resolverByAction are not cleared here, and the resolver objects keep
        // the settings written by earlier calls.
        customResolvers.clear();
        baseResolvers.clear();
        orderedResolvers.clear();
        DispatchConfig localConfig = null;
        try {
            StringBuilder sb = new StringBuilder();
            try {
                AssetManager am = activity.getAssets();
                try (BufferedReader br =
                        new BufferedReader(
                                new InputStreamReader(am.open("default_resolver_config.json")))) {
                    String temp;
                    while ((temp = br.readLine()) != null) {
                        sb.append(temp);
                    }
                }
            } catch (Exception e) {
                // A failed asset read is only printed; whatever text was read so far, possibly
                // none, still goes to Gson below.
                e.printStackTrace();
            }
            String jsonmapping = sb.toString();
            // The parsed asset config is handed to SwitchConfigManager.getValue together with the
            // key QRScanDispatchConditionConfig, and the returned value is what drives dispatch.
            localConfig =
                    SwitchConfigManager.getInstance()
                            .getValue("QRScanDispatchConditionConfig", DispatchConfig.class, new Gson().fromJson(jsonmapping,
                                    DispatchConfig.class));
        } catch (Exception e) {
            e.printStackTrace();

            // Any exception from parsing or the config lookup falls back to a newly constructed
            // DispatchConfig.
            localConfig = new DispatchConfig();
        }
        // The HashSet collapses items that ResolverConfigItem's equals treats as the same and
        // loses array order, so the loop below visits items in no fixed order. The sorts
        // afterwards restore an order within each level.
        Set<ResolverConfigItem> configItems = new HashSet<>();
        configItems.addAll(Arrays.asList(localConfig.mStandardResolverConfigs));
        configItems.addAll(Arrays.asList(localConfig.mCustomResolverConfigs));
        configItems.addAll(Arrays.asList(localConfig.mBaseResolverConfigs));

        Iterables.removeIf(configItems, IosPlatformFilter.INSTANCE);

        for (ResolverConfigItem config : configItems) {
            QRCodeResolver resolver = resolverByAction.get(config.mAction);
            if (resolver != null) {
                // A zero priority or type keeps the resolver's current value, which may come from
                // another config item or from an earlier call.
                if (config.mPriority != 0) {
                    resolver.priority = config.mPriority;
                }
                if (config.mType != 0) {
                    resolver.level = config.mType;
                }
                // Written every time; when true, QRCodeHandleTask lets later resolvers run even
                // after this one handles the code.
                resolver.enabled = config.mEventThrough;
                if (config.mMatchCondition != null) {
                    if (config.mMatchCondition.mHosts != null) {
                        resolver.hostWhitelist = Arrays.asList(config.mMatchCondition.mHosts);
                    }
                    if (config.mMatchCondition.mPaths != null) {
                        resolver.pathWhitelist = Arrays.asList(config.mMatchCondition.mPaths);
                    }
                    // Only when a match condition exists: a missing regex becomes the empty
                    // string, while missing host or path lists keep their previous values.
                    resolver.urlRegex = StringUtils2.emptyIfNull(config.mMatchCondition.mRegex);
                }
                // Any level other than 1, 2 or 3 puts the resolver in no list, so it is skipped
                // for this scan.
                switch (resolver.level) {
                    case 1:
                        standardResolvers.add(resolver);
                        break;
                    case 2:
                        customResolvers.add(resolver);
                        break;
                    case 3:
                        baseResolvers.add(resolver);
                        break;
                }
            }
        }
        // Each list is ordered by the natural ordering that QRCodeResolver defines.
        Collections.sort(standardResolvers);
        Collections.sort(baseResolvers);
        Collections.sort(customResolvers);

        // 排序三者的优先级问题。先基础，后业务，再为标准
        orderedResolvers.addAll(baseResolvers);
        orderedResolvers.addAll(customResolvers);
        orderedResolvers.addAll(standardResolvers);
        // extraResolvers goes last, unsorted and untouched by the config loop.
        orderedResolvers.addAll(extraResolvers);
        // fromCallable defers the work: nothing is resolved until subscription, and then
        // QRCodeHandleTask runs on AppSchedulers.ASYNC and emits scanResult.
        Observable<ResolverConfig> source = Observable.fromCallable(
                new QRCodeHandleTask(this, activity, scanItems, scanResult)
        ).subscribeOn(AppSchedulers.ASYNC);

        return source;
    }
}
