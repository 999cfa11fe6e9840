package hometab;

import java.util.List;

import model.ValmeDexRewardListData;

// Type token for a list of tab items
public final class TabInfoListToken extends uj.a_2<List<? extends ValmeDexRewardListData.RewardItem>> {
}
