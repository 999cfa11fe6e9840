/*
 * Singleton holder for a static check that decides whether a login page's reason model can be
 * shown in the current orientation.
 */
package login4;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.upslide.UpSlideManager;

import loginmodel.LoginPageParams;

import kotlin.jvm.JvmStatic;

public final class LoginReasonChecker {
    @NotNull
    public static final LoginReasonChecker instance = new LoginReasonChecker();

    /**
     * 登录原因文案是否有效，包含是否有数据、横竖屏是否适配
     *
     * @return true表示有效，执行分支 false表示无效，走兜底样式
     */
    @JvmStatic
    public static final boolean isLoginReasonValid(@Nullable LoginPageParams pageParams) {
        Object result = PatchProxy.applyOneRefs(pageParams, null, LoginReasonChecker.class, "1");
        // A patch result other than the PatchProxyResult.class sentinel is returned instead of
        // running the check.
        if (result != PatchProxyResult.class) {
            return ((Boolean) result);
        }

        if (pageParams != null && pageParams.mLoginReasonModel != null) {
            // With a reason model present, tablets always pass and other devices pass only outside
            // landscape. Null params or a missing model give false.
            return UpSlideManager.isTablet() || !UpSlideManager.isLandscape();
        }
        return false;
    }
}
