/*
 * Runs without Robolectric on the prompt text alone. insertTagPosition writes a <<<name>>> tag
 * into the task's rich_prompt argument, and replaceInput renames one tag in it. Both read and
 * write the same argument, which each test adds first.
 */
package valmedex.omni.editor;

import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import valmedex.create.skill.OmniInsertParams;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexTaskInput;

import org.junit.Test;

public class OmniInsertTagTest {

    @Test
    public void anAssetAddedAtTheCursorGoesInThereAndKeepsThePrompt() {
        // addWorkAsset and addIdentityAsset insert at the input's cursor: OmniInsertParams(cursor)
        ValmeDexTaskInfo task = new ValmeDexTaskInfo();
        task.getArguments().add(new ValmeDexArgument("rich_prompt", "a lighthouse at dusk"));
        // The first argument 12 is the cursor. "a lighthouse" is 12 characters, so the tag goes
        // between "lighthouse" and " at dusk".
        OmniUtil.INSTANCE.insertTagPosition(task, "image_1", new OmniInsertParams(12, 0, 2, null));
        assertEquals("a lighthouse<<<image_1>>> at dusk", task.arg("rich_prompt").getValue());
        // without a place, at the end
        OmniUtil.INSTANCE.insertTagPosition(task, "image_2", new OmniInsertParams());
        // Params with no cursor append the tag after the whole prompt.
        assertEquals("a lighthouse<<<image_1>>> at dusk<<<image_2>>>", task.arg("rich_prompt").getValue());
    }

    @Test
    public void aFailedVideoGoesBackUnderItsOwnTagOnly() {
        // MediaProcessListener puts the source input back when processing fails
        ValmeDexTaskInfo task = new ValmeDexTaskInfo();
        task.getArguments().add(new ValmeDexArgument("rich_prompt", "<<<video_2>>> then <<<video_21>>>"));
        ValmeDexTaskInput source = new ValmeDexTaskInput();
        source.setName("video_1");
        OmniUtil.INSTANCE.replaceInput(task, "video_2", source);
        // Only the exact tag <<<video_2>>> is replaced. <<<video_21>>> starts with the same name
        // but stays as it was.
        assertEquals("<<<video_1>>> then <<<video_21>>>", task.arg("rich_prompt").getValue());
    }
}
