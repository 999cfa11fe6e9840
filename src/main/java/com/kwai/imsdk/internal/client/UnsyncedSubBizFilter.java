/*
 * Lets a sub-business through only if its main-normalised name is not in syncedSubBizSet and the
 * default signal manager's connection state is 2; MessageSDKClient uses it to choose which mounted
 * sub-businesses get a config sync.
 */
package com.kwai.imsdk.internal.client;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import io.reactivex.functions.Predicate;

public class UnsyncedSubBizFilter implements Predicate<String> {

    @Override
    public boolean test(String subBiz) throws Exception {
        return !MessageSDKClient.syncedSubBizSet.contains(BizDispatcher.getStringOrMain(subBiz)) && KwaiSignalManager.getInstance().getConnectionInfo().getState() == 2;
    }

}
