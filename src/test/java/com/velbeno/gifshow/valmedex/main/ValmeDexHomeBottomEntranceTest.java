package com.velbeno.gifshow.valmedex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.widget.FrameLayout;

import app.valmedex.component.LoadingPage;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kwai.evmero.Evmero;
import com.kwai.evmero.services.IEvmeroService;
import com.velbeno.gifshow.activity.GifshowActivity;

import home.EntranceModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexHomeBottomEntranceTest {

    @After
    public void dropTheLogService() {
        Evmero.getInstance().service = null;
    }

    @Test
    public void openingThePanelLogsItsEntrancesAsShownNotClicked() {
        GifshowActivity activity = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        List<String> logged = new ArrayList<>();
        Evmero.getInstance().service = new IEvmeroService() {
            @Override
            public void addLog(byte[] data, int eventType) {
                try {
                    ClientLog.ReportEvent event = MessageNano.mergeFrom(new ClientLog.ReportEvent(), data);
                    if (event.statPackage != null && event.statPackage.customStatEvent != null
                            && "TAB_AI_CREAT_DIALOG".equals(event.statPackage.customStatEvent.key)) {
                        logged.add(event.statPackage.customStatEvent.value);
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void updateConfig(String configJson) {
            }

            @Override
            public void flush() {
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
        // as the blurred sheet opens it: a free component of a loading page, then bound
        ValmeDexHomeBottomEntrance panel = new ValmeDexHomeBottomEntrance(new EntranceModel());
        LoadingPage page = new LoadingPage(activity);
        page.init(activity, activity.getViewModelStore());
        page.addFreeComponent(panel, 10086, new FrameLayout(activity));
        panel.observeData();

        // the asset config's two entrances (Image, Video), each as a show (type 3); a click has no type
        assertEquals(2, logged.size());
        for (String value : logged) {
            assertTrue(value, value.contains("\"type\":3"));
        }
    }
}
