/*
 * Checks how EffectListCombiner merges an effect list with a sort configuration: which effects are
 * shown and in what order. shown wraps both JSON answers in response wrappers, runs the combiner
 * and returns the names of the items it yields.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import api.ResponseWrapper;

import org.junit.Test;

import valmedex.model.ItemListResponse;
import valmedex.model.ValmeDexEffectSortResponse;
import valmedex.model.VideoItem;

public class EffectListCombinerTest {

    private static final Gson GSON = new Gson();

    /**
     * Gson parses the lenient unquoted JSON; both wrappers get the same 1 and null fields, so only
     * the data differs between cases.
     */
    private static List<String> shown(String items, String sort) {
        List<String> names = new ArrayList<>();
        for (VideoItem item : EffectListCombiner.INSTANCE.apply(
                new ResponseWrapper<>(GSON.fromJson(items, ItemListResponse.class), 1, null, null, null, null),
                new ResponseWrapper<>(GSON.fromJson(sort, ValmeDexEffectSortResponse.class), 1, null, null, null, null))) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void onlyEffectsSwitchedOnAreShownInTheConfiguredOrderWithUnrankedOnesLast() {
        assertEquals(List.of("c", "a", "b"), shown("{data:[{name:a},{name:b},{name:c},{name:d}]}",
                "{data:{orderOfAllSe:[c,x,a],seConfig:[{seName:a,status:on},{seName:b,status:on},"
                        + "{seName:c,status:on},{seName:d,status:off}]}}"));
    }

    @Test
    public void withoutASortConfigTheServerOrderStandsAndWithoutItemsNothingIsShown() {
        // An empty config and a missing data field both keep the server's b, a order, and an empty
        // item list yields nothing whatever the config says.
        assertEquals(List.of("b", "a"), shown("{data:[{name:b},{name:a}]}", "{data:{seConfig:[]}}"));
        assertEquals(List.of("b", "a"), shown("{data:[{name:b},{name:a}]}", "{}"));
        assertEquals(List.of(), shown("{data:[]}", "{data:{seConfig:[{seName:a,status:on}]}}"));
    }
}
