/*
 * Handles a Boolean callback: when the value is true and GifshowActivity reports a current
 * activity, it opens the attentionPushDialog bottom sheet through ValmeDexPageJumper.openUri for
 * the stored user; otherwise it does nothing. The URI carries the screen size, the URL-encoded
 * user name and avatar, a bundle id and the current log page as query parameters. PatchProxy is
 * asked at three points: it may replace the whole body, skip the page opening, or supply the
 * screen size pair.
 */
package app.insets;

import android.content.res.Configuration;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import app.context.AppContextHolder;
import kotlin.Pair;
import kotlin.Unit;
import app.upslide.TabletConfig;
import app.upslide.UpSlideManager;
import kotlin.jvm.functions.Function1;
import app.evmero.report.EvmeroLogger;
import valmedex.model.FollowUserInfo;
import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexTypes;
import report.ReportPage;

import java.net.URLEncoder;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AttentionPushDialogAction implements Function1 {
    /**
     * Set once at construction and read on every invoke, so one instance always opens the dialog
     * for the same user.
     */
    public final FollowUserInfo userInfo;

    public AttentionPushDialogAction(FollowUserInfo followUserInfo) {
        this.userInfo = followUserInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            FollowUserInfo userInfo = this.userInfo;
            // A non-Boolean argument throws ClassCastException and a null one throws
            // NullPointerException on unboxing; the catch below rethrows both unchanged.
            boolean booleanValue = (Boolean) obj;
            // This check is keyed to ValmeDexFollowUtils.Companion with id "20". Any result other
            // than the PatchProxyResult.class sentinel is returned as the Unit, and nothing else
            // runs.
            Object proxyResult = PatchProxy.applyObjectBooleanWithListener(ValmeDexFollowUtils.Companion.class, "20", null, userInfo, booleanValue);
            Unit unit;
            if (proxyResult != PatchProxyResult.class) {
                unit = (Unit) proxyResult;
            } else {
                if (booleanValue) {
                    GifshowActivity activity = GifshowActivity.getCurrentActivity();
                    if (activity != null) {
                        ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
                        Objects.requireNonNull(valmeDexPageJumper);
                        // A true result means the proxy handled the opening, so nothing below
                        // runs.
                        if (!PatchProxy.applyVoidTwoRefs(activity, userInfo, valmeDexPageJumper, ValmeDexPageJumper.class, "85")) {
                            Intrinsics.checkNotNullParameter(activity, "activity");
                            Intrinsics.checkNotNullParameter(userInfo, "userinfo");
                            Object objApply = PatchProxy.apply(valmeDexPageJumper, ValmeDexPageJumper.class, "84");
                            Pair screenSize;
                            if (objApply != PatchProxyResult.class) {
                                screenSize = (Pair) objApply;
                            } else if (UpSlideManager.isTablet()) {
                                TabletConfig tabletConfig = TabletConfig.instance;
                                screenSize = new Pair<>(tabletConfig.getWidth() + "px", tabletConfig.getHeight() + "px");
                            } else {
                                Configuration configuration = AppContextHolder.getContext().getResources().getConfiguration();
                                screenSize = new Pair<>(String.valueOf(configuration.screenWidthDp), String.valueOf(configuration.screenHeightDp));
                            }
                            String width = (String) screenSize.component1();
                            String height = (String) screenSize.component2();
                            String widthParam = "&width=" + width;
                            String heightParam = "&height=" + height;
                            String bundleIdParam = "&bundleId=" + ValmeDexTypes.RelationshipType.name;
                            // Encoding stops spaces or "&" in a name from breaking the query
                            // string; for example, "a b" becomes "a+b".
                            String userNameParam = "&userName=" + URLEncoder.encode(userInfo.getUserName(), "UTF-8");
                            String userImgParam = "&userImg=" + URLEncoder.encode(userInfo.userAvatar(), "UTF-8");
                            // When there is no page info, string concatenation writes the literal
                            // text "null" as the logPage value.
                            ReportPage pageInfo = EvmeroLogger.getPageInfo();
                            // The parameters are appended to the fixed base in this order: width,
                            // height, userName, userImg, bundleId, then logPage.
                            valmeDexPageJumper.openUri(activity, "valmedex://kds/react/bottom_sheet?enableLoading=0&useBottomSheetV2=1&halfScreen=1&componentName=attentionPushDialog&bottomNavigationBarColor=%231F2124&bgColor=%2300000000&entry_point=0" + widthParam + heightParam + userNameParam + userImgParam + (bundleIdParam + "&logPage=" + (pageInfo != null ? pageInfo.getName() : null)));
                        }
                    }
                }
                unit = Unit.INSTANCE;
                // The exit notification is sent only on the path where the body itself ran, not
                // when the proxy supplied the result.
                PatchProxy.onMethodExit(ValmeDexFollowUtils.Companion.class, "20");
            }
            return unit;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw never runs; it only lets the method
            // end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (from URLEncoder) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
