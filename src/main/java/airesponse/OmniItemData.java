package airesponse;

import android.view.View;

import com.velbeno.gifshow.valmedex.create.model.KLOmniLocalType;
import com.velbeno.gifshow.valmedex.create.model.KlOmniVideoSizeType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.VideoResource;
import valmedex.model.WorkHistoryItem;

/**
 * One entry of the creation list: a task with its works as the server sent it, and what the list
 * adds on the device: the kind of row, its time label, which video of the task it shows, and
 * whether its prompt is expanded.
 */
public class OmniItemData extends WorkHistoryItem {
    @Nullable
    private KLOmniLocalType localType;
    @Nullable
    private String formatTime;
    private int videoIndex;
    private boolean expanded;
    private boolean initRunningPlaceholder;

    @Nullable
    public KLOmniLocalType getLocalType() {
        return localType;
    }

    public void setLocalType(@Nullable KLOmniLocalType localType) {
        this.localType = localType;
    }

    @Nullable
    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(@Nullable String formatTime) {
        this.formatTime = formatTime;
    }

    public int getVideoIndex() {
        return videoIndex;
    }

    public void setVideoIndex(int videoIndex) {
        this.videoIndex = videoIndex;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Whether the running placeholder was already shown for this entry. */
    public boolean isInitRunningPlaceholder() {
        return initRunningPlaceholder;
    }

    public void setInitRunningPlaceholder(boolean initRunningPlaceholder) {
        this.initRunningPlaceholder = initRunningPlaceholder;
    }

    /** Takes over the other entry's task, works and state. */
    public void update(@NotNull WorkHistoryItem data) {
        setTask(data.getTask());
        setWorkList(data.getWorkList());
        setStatus(data.getStatus());
        setMessage(data.getMessage());
        setEtaTime(data.getEtaTime());
        setOriginEtaTime(data.getOriginEtaTime());
        setQueuingEtaTime(data.getQueuingEtaTime());
        setOriginQueuingEtaTime(data.getOriginQueuingEtaTime());
        setGenerateText(data.getGenerateText());
        setTaskWorks(data.getTaskWorks());
        setShrinkId(data.getShrinkId());
        if (data instanceof OmniItemData) {
            OmniItemData other = (OmniItemData) data;
            localType = other.localType;
            formatTime = other.formatTime;
            videoIndex = other.videoIndex;
            expanded = other.expanded;
        }
    }

    /** Every work is done. */
    public boolean workIsAllComplete() {
        List<ValmeDexWorkItem> works = getWorkList();
        if (works == null || works.isEmpty()) {
            return false;
        }
        for (ValmeDexWorkItem work : works) {
            if (!work.isSuccessStatus()) {
                return false;
            }
        }
        return true;
    }

    /** At least one work failed. */
    public boolean workHasFail() {
        List<ValmeDexWorkItem> works = getWorkList();
        if (works != null) {
            for (ValmeDexWorkItem work : works) {
                if (work.isFailedStatus()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Some works failed and some did not. */
    public boolean workIsPartFail() {
        List<ValmeDexWorkItem> works = getWorkList();
        if (works == null) {
            return false;
        }
        int failed = 0;
        for (ValmeDexWorkItem work : works) {
            if (work.isFailedStatus()) {
                failed++;
            }
        }
        return failed > 0 && failed < works.size();
    }

    /** Width over height of the entry's first image; 1 when it is not known. */
    public float getImgAspectRatio() {
        VideoResource size = firstSize();
        return size != null && size.getWidth() > 0 && size.getHeight() > 0
                ? (float) size.getWidth() / size.getHeight() : 1.0f;
    }

    /**
     * How the entry's video is laid out, with its ratio as "width:height": a landscape video takes
     * the full width, any other a fixed height.
     */
    @NotNull
    public Pair<KlOmniVideoSizeType, String> videoSizeType() {
        VideoResource size = firstSize();
        int width = size != null ? size.getWidth() : 0;
        int height = size != null ? size.getHeight() : 0;
        if (width <= 0 || height <= 0) {
            return new Pair<>(KlOmniVideoSizeType.FixedHeight, "9:16");
        }
        KlOmniVideoSizeType type = width >= height ? KlOmniVideoSizeType.FixedWidth : KlOmniVideoSizeType.FixedHeight;
        return new Pair<>(type, width + ":" + height);
    }

    @Nullable
    private VideoResource firstSize() {
        ArrayList<ValmeDexWorkItem> works = getWorkList();
        if (works == null || works.isEmpty()) {
            return null;
        }
        ValmeDexWorkItem work = works.get(0);
        return work.getResource() != null ? work.getResource() : work.getCover();
    }

    /** One action of an entry's footer: its icon, title, text size, optional end icon and click. */
    public static final class MenuItem2 {
        public final int icon;
        public final int title;
        public final float textSize;
        @Nullable
        public final Integer endIcon;
        @Nullable
        public final Function1<View, Unit> action;

        public MenuItem2(int icon, int title, float textSize, @Nullable Integer endIcon,
                @Nullable Function1<View, Unit> action) {
            this.icon = icon;
            this.title = title;
            this.textSize = textSize;
            this.endIcon = endIcon;
            this.action = action;
        }

        @Nullable
        public Integer getEndIcon() {
            return endIcon;
        }
    }
}
