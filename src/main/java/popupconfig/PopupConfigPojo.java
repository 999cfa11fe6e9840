package popupconfig;

import com.google.gson.annotations.SerializedName;
import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;

import java.util.List;

/**
 * The popup config the server sends: which dialogs and bubbles may show, in priority order.
 */
public class PopupConfigPojo {
    @SerializedName("dialogConfig")
    public List<DialogConfigItem> mDialogConfig;

    @SerializedName("bubblePriorityList")
    public List<BubbleConfigItem> mBubbleConfig;
}
