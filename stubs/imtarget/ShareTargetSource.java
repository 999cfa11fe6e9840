// Stand-in for the IM SDK's target source, which no registry serves: a panel entry that stands for
// share targets.
package imtarget;

import java.util.List;

import sharedata.ShareTarget;

public interface ShareTargetSource {
    List<ShareTarget> getShareTargets();
}
