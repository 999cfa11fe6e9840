// Stands in for the page monitor SDK's page-config response (pageresponse), which is not here:
// the page configs a response carries.
package pageresponse;

import java.util.List;

import pageconfig.PageConfig;

public final class PageConfigResponse {
    public List<PageConfig> data;

    public List<PageConfig> getData() {
        return data;
    }
}
