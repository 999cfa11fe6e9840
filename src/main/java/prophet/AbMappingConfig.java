/*
 * Config item that receives a parsed AbMappingResponse and, only when it carries non-empty mapping
 * ids, passes device id, user id and those ids to a LogManager fetched from ServiceLocator.
 */
package prophet;

import com.kwai.framework.config.ConfigItem;
import com.velbeno.gifshow.log.LogManager;

import service.ServiceLocator;

public class AbMappingConfig extends ConfigItem {

    public AbMappingConfig() {
        super(AbMappingProvider.INSTANCE);
    }

    @Override
    public void onConfigReceived(Object config) throws Exception {
        AbMappingResponse response = (AbMappingResponse) config;
        if (response != null && response.hasABMappingIds()) {
            String did = response.getDid();
            // The long uid becomes its decimal text, for example 42 becomes "42".
            String uid = String.valueOf(response.getUid());
            String abMappingIds = response.getABMappingIds();
            LogManager logManager = (LogManager) ServiceLocator.get(1261527171);
            logManager.setAbMappingInfo(did, uid, abMappingIds);
        }
    }
}
