package response;

import java.util.List;

import model.OfflinePackageInfo;

/**
 * The server's answer to an offline package info request: the latest info of each package.
 */
public class OfflinePackageInfoResult {
    public List<OfflinePackageInfo> infoList;
}
