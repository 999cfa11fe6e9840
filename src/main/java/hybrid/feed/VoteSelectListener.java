/*
 * Callback that reports the chosen vote option and its position.
 */
package hybrid.feed;

import com.kwai.gifshow.post.api.feature.vote.model.ActivityTagIcon;

public interface VoteSelectListener {
    void onVoteSelected(ActivityTagIcon option, int position);
}
