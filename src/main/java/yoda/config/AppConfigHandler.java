package yoda.config;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import yoda.cache.BizInfo;

/**
 * The web container's app config: the businesses it knows, each with the launch options its
 * pages open with.
 */
public class AppConfigHandler {
    @NonNull
    private final List<BizInfo> bizInfoList = new ArrayList<>();

    @NonNull
    public List<BizInfo> getBizInfoList() {
        return bizInfoList;
    }
}
