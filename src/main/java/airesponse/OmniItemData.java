package airesponse;

import android.view.View;

import com.velbeno.gifshow.valmedex.create.model.KLOmniLocalType;
import com.velbeno.gifshow.valmedex.create.model.KlOmniVideoSizeType;
import com.velbeno.gifshow.valmedex.create.model.ValmeDexOmniItemType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import display.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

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

    /**
     * The kind of row (as in airesponse.FooterComponent, which has the same list methods): an image
     * task, a video task (one row per video) or a time label.
     */
    @Override
    public int recycleViewType() {
        if (isImageType()) {
            return ValmeDexOmniItemType.IMAGE.getValue();
        } else if (isVideoType()) {
            return ValmeDexOmniItemType.VIDEO.getValue();
        } else if (localType == KLOmniLocalType.Time) {
            return ValmeDexOmniItemType.TIME.getValue();
        }
        return ValmeDexOmniItemType.UNKNOWN.getValue();
    }

    /** An image row is its task, a video row its first work, a time row its label. */
    @Override
    public long itemId() {
        int viewType = recycleViewType();
        if (viewType == ValmeDexOmniItemType.IMAGE.getValue()) {
            ValmeDexTaskRecord task = getTask();
            return task != null ? task.getId() : 0L;
        } else if (viewType == ValmeDexOmniItemType.VIDEO.getValue()) {
            ValmeDexWorkItem first = firstWork();
            return first != null ? first.getWorkId() : 0L;
        } else if (viewType == ValmeDexOmniItemType.TIME.getValue()) {
            return formatTime != null ? formatTime.hashCode() : 0L;
        }
        return 0L;
    }

    @Override
    public boolean isSame(@NotNull Object other) {
        return other instanceof OmniItemData && itemId() == ((OmniItemData) other).itemId();
    }

    /**
     * An image row is unchanged while its task's status and its works' statuses are; a video row
     * while its task's status, its place and its waiting times are; a time row while its label is.
     */
    @Override
    public boolean isSameContent(@NotNull Object other) {
        OmniItemData item = other instanceof OmniItemData ? (OmniItemData) other : null;
        if (item == null) {
            return false;
        }
        ValmeDexTaskRecord task = getTask();
        ValmeDexTaskRecord otherTask = item.getTask();
        Long taskId = task != null ? task.getId() : null;
        Long otherTaskId = otherTask != null ? otherTask.getId() : null;
        Integer status = task != null ? task.getStatus() : null;
        Integer otherStatus = otherTask != null ? otherTask.getStatus() : null;
        int viewType = recycleViewType();
        if (viewType == ValmeDexOmniItemType.IMAGE.getValue()) {
            return Objects.equals(taskId, otherTaskId) && Objects.equals(status, otherStatus)
                    && workKey() == item.workKey();
        } else if (viewType == ValmeDexOmniItemType.VIDEO.getValue()) {
            ValmeDexWorkItem first = firstWork();
            ValmeDexWorkItem otherFirst = item.firstWork();
            return Objects.equals(taskId, otherTaskId)
                    && Objects.equals(first != null ? first.getWorkId() : null, otherFirst != null ? otherFirst.getWorkId() : null)
                    && Objects.equals(status, otherStatus) && localType == item.localType
                    && videoIndex == item.videoIndex && getEtaTime() == item.getEtaTime()
                    && getQueuingEtaTime() == item.getQueuingEtaTime();
        } else if (viewType == ValmeDexOmniItemType.TIME.getValue()) {
            return Objects.equals(formatTime, item.formatTime);
        }
        return false;
    }

    /** Image rows: a hash of the works' statuses in order; video rows: the first work's id. */
    public long workKey() {
        if (isImageType()) {
            long key = 17L;
            ArrayList<ValmeDexWorkItem> works = getWorkList();
            if (works != null) {
                for (ValmeDexWorkItem work : works) {
                    key = key * 31L + work.getStatus();
                }
            }
            return key;
        } else if (isVideoType()) {
            ValmeDexWorkItem first = firstWork();
            return first != null ? first.getWorkId() : 0L;
        }
        return 0L;
    }

    @Nullable
    private ValmeDexWorkItem firstWork() {
        ArrayList<ValmeDexWorkItem> works = getWorkList();
        return works == null || works.isEmpty() ? null : works.get(0);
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

    /**
     * No work is still running (a failed work counts as finished); true for no works (as in
     * airesponse.FooterComponent).
     */
    public boolean workIsAllComplete() {
        List<ValmeDexWorkItem> works = getWorkList();
        if (works != null) {
            for (ValmeDexWorkItem work : works) {
                if (work.isRunningStatus()) {
                    return false;
                }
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

    /**
     * Width over height of the first work that did not fail; without its size, the task's asked
     * aspect ratio ("16:9"), else 1 (as in airesponse.FooterComponent).
     */
    public float getImgAspectRatio() {
        ValmeDexWorkItem firstWork = null;
        ArrayList<ValmeDexWorkItem> works = getWorkList();
        if (works != null) {
            for (ValmeDexWorkItem work : works) {
                if (!work.isFailureStatus()) {
                    firstWork = work;
                    break;
                }
            }
        }
        VideoResource resource = firstWork != null ? firstWork.getResource() : null;
        int width = resource != null ? resource.getWidth() : 1;
        int height = resource != null ? resource.getHeight() : 1;
        float ratio = (float) width / (float) height;
        if (width == 1 && height == 1) {
            String aspectRatio = askedAspectRatio();
            List<String> parts = StringsKt.split(aspectRatio != null ? aspectRatio : "1:1", new String[]{":"}, false, 0);
            ratio = 1.0F;
            if (parts.size() == 2) {
                Float first = StringsKt.toFloatOrNull(parts.get(0));
                Float second = StringsKt.toFloatOrNull(parts.get(1));
                ratio = (first != null ? first : 1.0F) / (second != null ? second : 1.0F);
            }
        }
        return ratio;
    }

    @Nullable
    private String askedAspectRatio() {
        ValmeDexTaskRecord task = getTask();
        ValmeDexTaskInfo taskInfo = task != null ? task.getTaskInfo() : null;
        Map<String, String> args = taskInfo != null ? taskInfo.argList() : null;
        String value = args != null ? args.get("aspect_ratio") : null;
        return value != null ? value.toLowerCase(Locale.ROOT) : null;
    }

    /**
     * How the entry's video is laid out, with its ratio as "width:height": while the task runs,
     * its asked ratio decides (2:5, 16:9 and 21:9 take the full width); after, the first work's
     * size (a failed one the asked ratio) takes the full width when wider than the screen over
     * 218dp (as in airesponse.FooterComponent).
     */
    @NotNull
    public Pair<KlOmniVideoSizeType, String> videoSizeType() {
        String aspectRatio = askedAspectRatio();
        if (aspectRatio == null) {
            aspectRatio = "auto";
        }
        ValmeDexTaskRecord task = getTask();
        if (task != null && task.isRunning()) {
            if (!aspectRatio.equals("auto")) {
                boolean fixedWidth = aspectRatio.equals("2:5") || aspectRatio.equals("16:9") || aspectRatio.equals("21:9");
                return new Pair<>(fixedWidth ? KlOmniVideoSizeType.FixedWidth : KlOmniVideoSizeType.FixedHeight, aspectRatio);
            }
            return new Pair<>(KlOmniVideoSizeType.FixedHeight, "1:1");
        }
        float threshold = (float) ScreenMetrics.screenWidth / DisplayUtils.dpToPx(218.0F);
        ValmeDexWorkItem first = firstWork();
        int width = 1;
        int height = 1;
        if (first != null && first.isFailureStatus()) {
            if (!aspectRatio.equals("auto")) {
                List<String> parts = StringsKt.split(aspectRatio, new String[]{":"}, false, 0);
                if (parts.size() >= 2) {
                    width = Integer.parseInt(parts.get(0));
                    height = Integer.parseInt(parts.get(1));
                }
            }
        } else if (first != null && first.getResource() != null) {
            width = first.getResource().getWidth();
            height = first.getResource().getHeight();
        }
        float ratio = (float) width / (float) height;
        return new Pair<>(ratio > threshold ? KlOmniVideoSizeType.FixedWidth : KlOmniVideoSizeType.FixedHeight, width + ":" + height);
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
