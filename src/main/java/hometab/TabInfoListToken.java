package hometab;

import java.util.List;

import valmedex.model.RewardListResponse;

// Type token for a list of tab items
public final class TabInfoListToken extends com.google.gson.reflect.TypeToken<List<? extends RewardListResponse.RewardItem>> {
}
