/*
 * Rx Consumer that takes an ISP string and writes it, with a trigger label chosen by source, as
 * JSON params onto the captured element package. It then attaches that package and the content
 * package to the StatLogger. The element package is changed in place, so each accept overwrites
 * the params left by the previous one.
 */
package login4;

import app.exception.JsonBuilder;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import app.log.report.EventLogUtils;

import stat.StatLogger;

import io.reactivex.functions.Consumer;

public final class IspLogReporter implements Consumer {

    public final ClientEvent.ElementPackage elementPackage;
    public final int source;
    public final StatLogger logger;
    public final ClientContent.ContentPackage contentPackage;

    public IspLogReporter(ClientEvent.ElementPackage elementPackage, int source, StatLogger logger, ClientContent.ContentPackage contentPackage) {
        this.elementPackage = elementPackage;
        this.source = source;
        this.logger = logger;
        this.contentPackage = contentPackage;
    }

    @Override
    public final void accept(Object obj) {
        ClientEvent.ElementPackage elementPackage = this.elementPackage;
        int source = this.source;
        StatLogger logger = this.logger;
        ClientContent.ContentPackage contentPackage = this.contentPackage;
        String isp = (String) obj;
        JsonBuilder builder = JsonBuilder.create();
        builder.putString("isp", isp);
        // Source 1 selects the first label, and every other value selects the second.
        builder.putString("accesscode_trigger", source == 1 ? "\u767b\u5f55" : "\u4e00\u952e\u7ed1\u5b9a");
        elementPackage.params = builder.toString();
        // Both packages are the same objects passed to the constructor, so later changes to them
        // are visible to the logger.
        logger.setContentPackage(contentPackage);
        logger.setElementPackage(elementPackage);
        float samplingRate = EventLogUtils.randomFloat;
    }
}
