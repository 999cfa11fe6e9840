/*
 * Snapshot of quick-login token settings. Remote switch values and the stored token fields are
 * read once, in the constructor, into public fields, so later preference changes are not
 * reflected.
 */
package app.login3;

import com.kwai.robust.PatchProxy;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.account.AccountPreferences;

public class QuickLoginTokenConfig {

    public volatile static QuickLoginTokenConfig instance;
    public String refreshSwitchKey;
    public String forwardDaysKey;
    public int expiredErrorCode;
    public boolean refreshEnabled;
    public long refreshForwardMillis;

    public String storedAccount;
    public String storedToken;
    public long storedExpireTime;
    public long storedTime;

    public QuickLoginTokenConfig() {
        if (PatchProxy.applyVoid(this, QuickLoginTokenConfig.class, "1")) {
            return;
        }
        this.refreshSwitchKey = "refreshQuickLoginTokenSwitch";
        this.forwardDaysKey = "quickLoginTokenRefreshForwardDays";
        this.expiredErrorCode = 600004;
        this.refreshEnabled = SwitchConfigManager.getInstance().getBooleanValue("refreshQuickLoginTokenSwitch", false);
        // The forward window is configured in days. 24L forces long arithmetic, so 3 days becomes
        // 3 × 86,400,000 = 259,200,000 ms with no int overflow, and a missing value gives 0.
        this.refreshForwardMillis = SwitchConfigManager.getInstance().getIntValue("quickLoginTokenRefreshForwardDays", 0) * 24L * 60 * 60 * 1000;

        this.storedExpireTime = AccountPreferences.getLastRefreshServiceToken();
        this.storedTime = AccountPreferences.getQuickLoginTokenExpireTime();
        this.storedToken = AccountPreferences.getQuickLoginToken();
        this.storedAccount = AccountPreferences.getUserId();
    }

}
