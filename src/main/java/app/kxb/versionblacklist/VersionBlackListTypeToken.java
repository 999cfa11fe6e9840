package app.kxb.versionblacklist;

import com.kwai.kxb.PlatformType;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

/**
 * 版本黑名单配置的类型：PlatformType -> (包 id -> 命中的版本号列表)
 */
public final class VersionBlackListTypeToken extends TypeToken<Map<PlatformType, ? extends Map<String, ? extends List<? extends Integer>>>> {
}
