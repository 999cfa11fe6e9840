/*
 * Handles the startup config pushed for ProphetManager. It logs receipt even for a null response;
 * for a non-null one it logs the relatedId and host, stores the ispCoop info as JSON in
 * ProphetPreferences under "ispCoop", applies the edit, and only then sets the static
 * ProphetManager.ispCoopConfig, so the stored copy is written before the in-memory one changes.
 */
package prophet;

import android.content.SharedPreferences;

import logging.Logger2;
import com.kwai.framework.config.ConfigItem;
import prefs.EditorCompat;
import isp.report.ProphetManager;
import prefs.PrefsJsonHelper;
import prophetcore.ProphetLogger;
import prophetcore.ProphetPreferences;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class ProphetStartupConfig extends ConfigItem {

    @NotNull
    public static final ProphetStartupConfig INSTANCE = new ProphetStartupConfig();

    public ProphetStartupConfig() {
        super(StartupProvider.INSTANCE);
    }

    @Override
    public void onConfigReceived(Object config) {
        ProphetStartupResponse response = (ProphetStartupResponse) config;
        ProphetLogger.get().i("ProphetManager", "receive startup response");

        if (response != null) {
            Logger2 logger = ProphetLogger.get();
            StringBuilder message = new StringBuilder();
            message.append("ispCoop.mRelatedId = ");
            ProphetIspCoopInfo ispCoopInfo = response.mProphetIspCoopInfo;
            // The ternary has type String, so an absent info appends "null", giving
            // "ispCoop.mRelatedId = null    ispCoop.mHost = null".
            message.append(ispCoopInfo == null ? null : ispCoopInfo.getMRelatedId());
            message.append("    ispCoop.mHost = ");
            ProphetIspCoopInfo ispCoopInfo1 = response.mProphetIspCoopInfo;
            message.append(ispCoopInfo1 == null ? null : ispCoopInfo1.getMHost());
            logger.i("ProphetManager", message.toString());
            ProphetIspCoopInfo ispCoopInfo2 = response.mProphetIspCoopInfo;
            SharedPreferences.Editor station = ProphetPreferences.PREFS.edit();
            station.putString("ispCoop", PrefsJsonHelper.toJson(ispCoopInfo2));
            EditorCompat.apply(station);
            ProphetManager manager = ProphetManager.INSTANCE;
            ProphetIspCoopInfo ispCoopInfo3 = response.mProphetIspCoopInfo;
            // Throws NullPointerException if ProphetManager.INSTANCE is null, before the static
            // field is set; the assignment itself goes through the class.
            Objects.requireNonNull(manager);
            ProphetManager.ispCoopConfig = ispCoopInfo3;
        }
    }
}
