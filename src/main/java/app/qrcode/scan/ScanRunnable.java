/*
 * Opens the album picker for a QR image once the media permission helper runs it. It disables the
 * album button so further taps are ignored until AlbumClickListener re-enables it. It then builds
 * AlbumOptions for a single returned image, carrying the host intent's extras, a title and
 * description from string resources, a search_scan source and custom options, and starts the
 * picker with request code 0.
 */
package app.qrcode.scan;

import albumext.AlbumCustomOptionProvider;

import albumlauncher.AlbumLauncher;

import albummedia.AlbumMediaType;

import albumoptions.ActivityOption;
import album2.AlbumOptions;
import albumoptions.LimitOption;
import albumoptions.ListOption;
import albumoptions.UiOption;

import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.log.report.EventLogUtils;

import app.helper.ResUtils;

import util.StringUtils2;

public final class ScanRunnable implements Runnable {
    public final AlbumButtonPresenter presenter;
    public final View view;

    @Override
    public final void run() {
        AlbumButtonPresenter presenter = this.presenter;
        View view = this.view;
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 1786;
        if (!StringUtils2.isEmpty("")) {
            elementPackage.name = "";
        }
        new ClientContent.ContentPackage();
        float sampleRatio = EventLogUtils.randomFloat;
        view.setEnabled(false);
        AlbumOptions.Builder optionsBuilder = new AlbumOptions.Builder();
        ActivityOption.Builder activityOptionBuilder = new ActivityOption.Builder();
        activityOptionBuilder.returnData(true);
        // Forwarding the host intent's extras passes the scan page's launch arguments on to the
        // picker.
        activityOptionBuilder.extras(presenter.getActivity().getIntent().getExtras());
        optionsBuilder.activityOption(activityOptionBuilder.build());
        UiOption.Builder uiOptionBuilder = new UiOption.Builder();
        uiOptionBuilder.title(presenter.getContext().getString(2131843426));
        uiOptionBuilder.description(ResUtils.getString(2131842611));
        optionsBuilder.uiOption(uiOptionBuilder.build());
        ListOption.Builder listOptionBuilder = new ListOption.Builder();
        // No multi-select, single-select and image-only media limit the pick to one image,
        // matching AlbumClickListener, which reads only the first item.
        listOptionBuilder.multiSelect(false);
        listOptionBuilder.mediaType(AlbumMediaType.IMAGE);
        optionsBuilder.listOption(listOptionBuilder.build());
        LimitOption.Builder limitOptionBuilder = new LimitOption.Builder();
        limitOptionBuilder.singleSelect(true);
        limitOptionBuilder.source = "search_scan";
        optionsBuilder.limitOption(limitOptionBuilder.build());
        optionsBuilder.customOption(AlbumCustomOptionProvider.INSTANCE.create());
        AlbumOptions albumOptions = optionsBuilder.build();
        // Request code 0 must match the check in AlbumClickListener, and the cast requires the
        // hosting activity to be of the type the launcher takes.
        AlbumLauncher.get().startForResult((GifshowActivity) presenter.getActivity(), albumOptions, 0,
                new AlbumClickListener(presenter, view));
    }

    public ScanRunnable(AlbumButtonPresenter presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }
}
