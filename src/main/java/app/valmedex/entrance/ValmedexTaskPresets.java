/*
 * Builds, once at class initialization, a fixed set of create-page entrance actions and the
 * ordered lists that group them. Each QuavoZaAction pairs an icon resource id, a label resolved
 * through AppContext.getString2 and a create-page task type, followed by three flags, a trailing
 * number and null. Only the movement control entry reads runtime state: a switch value and the
 * create bundle version decide one of its flags. Several lists hold the same action objects, so an
 * entry shared between lists is one instance, not a copy.
 */
package app.valmedex.entrance;

import app.exception.AppContext;
import app.insets.BundleVersionUtils;
import app.bramevio.HomeEntranceRepository;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ValmedexTaskPresets {
    @NotNull
    public static final ValmedexTaskPresets INSTANCE = new ValmedexTaskPresets();
    @NotNull
    public static final QuavoZaAction aiAudioTab;
    @NotNull
    public static final QuavoZaAction aiEffectAltTab;
    @NotNull
    public static final QuavoZaAction aiEffectTab;
    @NotNull
    public static final List<QuavoZaAction> allTabs;
    @NotNull
    public static final QuavoZaAction digitalHumanAltTab;
    @NotNull
    public static final QuavoZaAction digitalHumanTab;
    @NotNull
    public static final List<QuavoZaAction> imageTabs;
    @NotNull
    public static final QuavoZaAction imageToVideoAltTab;
    @NotNull
    public static final QuavoZaAction imageToVideoFifthTab;
    @NotNull
    public static final QuavoZaAction imageToVideoFourthTab;
    @NotNull
    public static final QuavoZaAction imageToVideoTab;
    @NotNull
    public static final QuavoZaAction imageToVideoThirdTab;
    @NotNull
    public static final QuavoZaAction zenreVelAltTab;
    @NotNull
    public static final QuavoZaAction zenreVelTab;
    @NotNull
    public static final List<QuavoZaAction> mainTabs;
    @NotNull
    public static final QuavoZaAction movementControlTab;
    @NotNull
    public static final QuavoZaAction multiImageReferenceTab;
    @NotNull
    public static final QuavoZaAction multiModelAltTab;
    @NotNull
    public static final QuavoZaAction multiModelTab;
    @NotNull
    public static final QuavoZaAction omniVideoAltTab;
    @NotNull
    public static final QuavoZaAction omniVideoTab;
    @NotNull
    public static final List<QuavoZaAction> quickTabs;
    @NotNull
    public static final List<QuavoZaAction> secondaryTabs;
    @NotNull
    public static final QuavoZaAction styleTransferAltTab;
    @NotNull
    public static final QuavoZaAction styleTransferTab;
    @NotNull
    public static final QuavoZaAction styleTransferThirdTab;
    @NotNull
    public static final QuavoZaAction textToImageAltTab;
    @NotNull
    public static final QuavoZaAction textToImageFifthTab;
    @NotNull
    public static final QuavoZaAction textToImageFourthTab;
    @NotNull
    public static final QuavoZaAction textToImageTab;
    @NotNull
    public static final QuavoZaAction textToImageThirdTab;
    @NotNull
    public static final QuavoZaAction textToVideoAltTab;
    @NotNull
    public static final QuavoZaAction textToVideoTab;
    @NotNull
    public static final List<QuavoZaAction> videoTabs;

    static {
        // Labels are resolved once here and stored as fixed strings; the two omni video actions
        // differ only in icon id.
        omniVideoTab = new QuavoZaAction(2131232514, AppContext.getString2(2131831669), ValmeDexCreatePageTaskType.OMNI_VIDEO, false, false, false, 56, null);
        omniVideoAltTab = new QuavoZaAction(2131232370, AppContext.getString2(2131831669), ValmeDexCreatePageTaskType.OMNI_VIDEO, false, false, false, 56, null);

        // The locals i and i2 hold icon ids reused below, so the text-to-image and image-to-video
        // actions built from them share icons with the first tabs, including the two fresh entries
        // in mainTabs.
        int i = 2131232038;
        textToImageTab = new QuavoZaAction(i, AppContext.getString2(2131831471), ValmeDexCreatePageTaskType.TextToImage, false, false, false, 56, null);
        int i2 = 2131232413;
        imageToVideoTab = new QuavoZaAction(2131232413, AppContext.getString2(2131832122), ValmeDexCreatePageTaskType.ImageToVideo, false, false, false, 56, null);
        textToImageAltTab = new QuavoZaAction(i, AppContext.getString2(2131831471), ValmeDexCreatePageTaskType.TextToImage, false, false, false, 56, null);
        imageToVideoAltTab = new QuavoZaAction(i2, AppContext.getString2(2131832122), ValmeDexCreatePageTaskType.ImageToVideo, false, false, false, 56, null);
        // The third variants keep the labels and task types of the first ones and change only the
        // icon id.
        textToImageThirdTab = new QuavoZaAction(2131232415, AppContext.getString2(2131831471), ValmeDexCreatePageTaskType.TextToImage, false, false, false, 56, null);
        imageToVideoThirdTab = new QuavoZaAction(2131232040, AppContext.getString2(2131832122), ValmeDexCreatePageTaskType.ImageToVideo, false, false, false, 56, null);
        textToVideoTab = new QuavoZaAction(2131232051, AppContext.getString2(2131845976), ValmeDexCreatePageTaskType.TextToVideo, false, false, false, 56, null);
        multiModelTab = new QuavoZaAction(2131232041, AppContext.getString2(2131831625), ValmeDexCreatePageTaskType.MULTI_MODEL, false, false, false, 56, null);
        zenreVelTab = new QuavoZaAction(2131232454, AppContext.getString2(2131837489), ValmeDexCreatePageTaskType.LIP_SYNC, false, false, false, 56, null);
        zenreVelAltTab = new QuavoZaAction(2131232456, AppContext.getString2(2131837489), ValmeDexCreatePageTaskType.LIP_SYNC, false, false, false, 56, null);
        // The label is the looked-up string with " 2.0" appended; digitalHumanAltTab below keeps
        // the plain string.
        digitalHumanTab = new QuavoZaAction(2131232226, AppContext.getString2(2131831984) + " 2.0", ValmeDexCreatePageTaskType.IMAGE_TO_DIGITAL_HUMAN, false, false, false, 56, null);
        // The switch holds a minimum version; a value of 0 or less keeps the feature off
        HomeEntranceRepository repository = HomeEntranceRepository.instance;
        // If the proxy returns anything other than its marker, that value is unboxed as the
        // Boolean result, and the switch and bundle version are not read here.
        Object result = PatchProxy.applyOneRefs("kl_new_motion_control_version", repository, HomeEntranceRepository.class, "2");
        boolean versionEnabled;
        if (result != PatchProxyResult.class) {
            versionEnabled = (Boolean) result;
        } else {
            int minVersion = ValmeDexSwitchManager.INSTANCE.getInt("kl_new_motion_control_version", 0);
            // Worked cases: switch 3 with bundle version 5 gives true; switch 3 with bundle
            // version 2 gives false; switch 0 gives false whatever the bundle version.
            versionEnabled = minVersion > 0 && BundleVersionUtils.INSTANCE.getCreateBundleVersion(0) >= minVersion;
        }
        // This is the only entry with a flag computed at runtime: the fifth argument is true when
        // the version check passed and the switch value is not negative, and the trailing number
        // passed is 40 rather than the 56 used by most entries.
        movementControlTab = new QuavoZaAction(2131232490, AppContext.getString2(2131831599), ValmeDexCreatePageTaskType.MOVEMENT_CONTROL, false, versionEnabled && ValmeDexSwitchManager.INSTANCE.getInt("kl_new_motion_control_version", 0) >= 0, false, 40, null);
        multiImageReferenceTab = new QuavoZaAction(2131232492, AppContext.getString2(2131831613), ValmeDexCreatePageTaskType.MULTI_IMAGE_REFERENCE, false, false, false, 56, null);
        styleTransferTab = new QuavoZaAction(2131232751, AppContext.getString2(2131831484), ValmeDexCreatePageTaskType.STYLE_TRANSFER, false, false, false, 56, null);
        styleTransferAltTab = new QuavoZaAction(2131232433, AppContext.getString2(2131831484), ValmeDexCreatePageTaskType.STYLE_TRANSFER, false, false, false, 56, null);
        aiEffectTab = new QuavoZaAction(2131232031, AppContext.getString2(2131831772), ValmeDexCreatePageTaskType.AI_EFFECT, false, false, false, 56, null);
        aiAudioTab = new QuavoZaAction(2131232027, AppContext.getString2(2131822212), ValmeDexCreatePageTaskType.AI_AUDIO, false, false, false, 56, null);
        aiEffectAltTab = new QuavoZaAction(2131232723, AppContext.getString2(2131831772), ValmeDexCreatePageTaskType.AI_EFFECT, false, false, false, 56, null);
        digitalHumanAltTab = new QuavoZaAction(2131232452, AppContext.getString2(2131831984), ValmeDexCreatePageTaskType.IMAGE_TO_DIGITAL_HUMAN, false, false, false, 56, null);
        styleTransferThirdTab = new QuavoZaAction(2131232433, AppContext.getString2(2131831765), ValmeDexCreatePageTaskType.STYLE_TRANSFER, false, false, false, 56, null);
        multiModelAltTab = new QuavoZaAction(2131232495, AppContext.getString2(2131831625), ValmeDexCreatePageTaskType.MULTI_MODEL, false, false, false, 56, null);
        // Ten actions in display order; the first and seventh are new instances whose labels
        // differ from imageToVideoTab and textToImageTab, though they reuse the icon ids i2 and i.
        mainTabs = kotlin.collections.CollectionsKt.listOf(new QuavoZaAction[]{
            new QuavoZaAction(i2, AppContext.getString2(2131829978), ValmeDexCreatePageTaskType.ImageToVideo, false, false, false, 56, null),
            textToVideoTab,
            multiModelTab,
            digitalHumanTab,
            movementControlTab,
            multiImageReferenceTab,
            new QuavoZaAction(i, AppContext.getString2(2131845974), ValmeDexCreatePageTaskType.TextToImage, false, false, false, 56, null),
            styleTransferTab,
            aiEffectTab,
            aiAudioTab
        });
        // The same shared objects as mainTabs in the same order, minus those two fresh entries,
        // giving eight actions.
        secondaryTabs = kotlin.collections.CollectionsKt.listOf(new QuavoZaAction[]{
            textToVideoTab,
            multiModelTab,
            digitalHumanTab,
            movementControlTab,
            multiImageReferenceTab,
            styleTransferTab,
            aiEffectTab,
            aiAudioTab
        });
        // Four alternate-icon actions, all created above, so this list shares instances with the
        // named fields.
        imageTabs = kotlin.collections.CollectionsKt.listOf(new QuavoZaAction[]{
            aiEffectAltTab,
            digitalHumanAltTab,
            styleTransferAltTab,
            multiModelAltTab
        });
        // Seven actions created only for this list; the multi-model entry alone passes true as its
        // fourth argument, with 48 as the trailing number, and two entries map to Img2Img under
        // different labels.
        videoTabs = kotlin.collections.CollectionsKt.listOf(new QuavoZaAction[]{
            new QuavoZaAction(2131232054, AppContext.getString2(2131845976), ValmeDexCreatePageTaskType.TextToVideo, false, false, false, 56, null),
            new QuavoZaAction(2131232043, AppContext.getString2(2131831625), ValmeDexCreatePageTaskType.MULTI_MODEL, true, false, false, 48, null),
            new QuavoZaAction(2131232455, AppContext.getString2(2131837489), ValmeDexCreatePageTaskType.LIP_SYNC, false, false, false, 56, null),
            new QuavoZaAction(2131232493, AppContext.getString2(2131821027), ValmeDexCreatePageTaskType.Img2Img, false, false, false, 56, null),
            new QuavoZaAction(2131232752, AppContext.getString2(2131831484), ValmeDexCreatePageTaskType.Img2Img, false, false, false, 56, null),
            new QuavoZaAction(2131232033, AppContext.getString2(2131831772), ValmeDexCreatePageTaskType.AI_EFFECT, false, false, false, 56, null),
            new QuavoZaAction(2131232029, AppContext.getString2(2131822212), ValmeDexCreatePageTaskType.AI_AUDIO, false, false, false, 56, null)
        });
        // These variants are built after the first lists and feed quickTabs and allTabs; the
        // fourth and fifth variants of each task share an icon id and differ only in label.
        textToImageFourthTab = new QuavoZaAction(2131232039, AppContext.getString2(2131831197), ValmeDexCreatePageTaskType.TextToImage, false, false, false, 56, null);
        textToVideoAltTab = new QuavoZaAction(2131232053, AppContext.getString2(2131845976), ValmeDexCreatePageTaskType.TextToVideo, false, false, false, 56, null);
        imageToVideoFourthTab = new QuavoZaAction(2131232414, AppContext.getString2(2131829978), ValmeDexCreatePageTaskType.ImageToVideo, false, false, false, 56, null);
        textToImageFifthTab = new QuavoZaAction(2131232039, AppContext.getString2(2131831471), ValmeDexCreatePageTaskType.TextToImage, false, false, false, 56, null);
        imageToVideoFifthTab = new QuavoZaAction(2131232414, AppContext.getString2(2131832122), ValmeDexCreatePageTaskType.ImageToVideo, false, false, false, 56, null);
        // Three actions: the fourth image-to-video and text-to-image variants plus the alternate
        // omni video action.
        quickTabs = kotlin.collections.CollectionsKt.listOf(new QuavoZaAction[]{
            imageToVideoFourthTab,
            textToImageFourthTab,
            omniVideoAltTab
        });
        // Two actions, the fifth image-to-video and text-to-image variants; like every list here
        // it is built with listOf and has to stay after the fields it reads, since those are
        // assigned in this same block.
        allTabs = kotlin.collections.CollectionsKt.listOf(new QuavoZaAction[]{
            imageToVideoFifthTab,
            textToImageFifthTab
        });
    }
}
