package valmedex.omni.editor;

import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import valmedex.create.skill.OmniInsertParams;
import valmedex.model.ValmeDexArgument;

import org.junit.Test;

public class OmniInsertTagTest {

    @Test
    public void anAssetAddedAtTheCursorGoesInThereAndKeepsThePrompt() {
        // addWorkAsset and addIdentityAsset insert at the input's cursor: OmniInsertParams(cursor)
        ValmeDexTaskInfo task = new ValmeDexTaskInfo();
        task.getArguments().add(new ValmeDexArgument("rich_prompt", "a lighthouse at dusk"));
        OmniUtil.INSTANCE.insertTagPosition(task, "image_1", new OmniInsertParams(12, 0, 2, null));
        assertEquals("a lighthouse<<<image_1>>> at dusk", task.arg("rich_prompt").getValue());
        // without a place, at the end
        OmniUtil.INSTANCE.insertTagPosition(task, "image_2", new OmniInsertParams());
        assertEquals("a lighthouse<<<image_1>>> at dusk<<<image_2>>>", task.arg("rich_prompt").getValue());
    }
}
