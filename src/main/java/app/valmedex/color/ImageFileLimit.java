package app.valmedex.color;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.bramevio.ValmeDexWorkUtil;

/**
 * Runs after login from a work card's like button: toggles the like through submitFeedback and,
 * on success, flips the starred flag, moves the count the same way and marks the work changed so
 * every card showing it redraws. A failure leaves the work as it was.
 */
public final class ImageFileLimit implements Runnable {
    public final ValmeDexSkitWorkMixData work;

    public ImageFileLimit(ValmeDexSkitWorkMixData work) {
        this.work = work;
    }

    @Override
    public void run() {
        ValmeDexWorkUtil.INSTANCE.submitFeedback(work, new ValmeDexWorkUtil.ResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (!success) {
                    return;
                }
                work.setStarred(!work.getStarred());
                work.setStarNum(work.getStarred() ? work.getStarNum() + 1 : work.getStarNum() - 1);
                work.getNotifyItemChange().setValue(true);
            }
        });
    }
}
