package hometab;

import java.util.List;

import model.ValmeDexRewardListData;

// Type token for a list of tab items
public final class TabInfoListToken extends com.google.gson.reflect.TypeToken<List<? extends ValmeDexRewardListData.RewardItem>> {
}
