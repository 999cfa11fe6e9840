package valmedex.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TtsSortKtTest {

    @Test
    public void aTimbresEnabledEmotionsComeFirstEachGroupKeepingItsOrder() {
        List<Emotion> emotions = new ArrayList<>(List.of(new Emotion(false, "a", "calm"), new Emotion(true, "b", "happy"),
                new Emotion(false, "c", "sad"), new Emotion(true, "d", "angry")));

        List<String> names = new ArrayList<>();
        for (Emotion emotion : TtsSortKt.sortEnabledFirst(emotions)) {
            names.add(emotion.getName());
        }

        assertEquals(List.of("happy", "angry", "calm", "sad"), names);
        assertEquals("calm", emotions.get(0).getName());
    }
}
