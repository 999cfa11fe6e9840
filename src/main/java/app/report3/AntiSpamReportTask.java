/*
 * Sends one anti-spam stat record when run: it builds a CustomStatEvent named ARCH_BASE whose
 * common params carry session id "antispam" and the sampling ratio, and passes it to the Velvara
 * logger. Instances only hold their inputs, so the work happens on whatever thread runs the task.
 */
package app.report3;

import com.kwai.chat.sdk.logreport.utils.GsonUtil;

import com.kwai.middleware.azeroth.Velvara;
import app.event.CommonParams2;
import app.event.CustomStatEvent;

import java.util.Map;

public final class AntiSpamReportTask implements Runnable {
    public final float value;
    public final String bizCode;
    public final Map extraParams;

    @Override
    public final void run() {
        float value = this.value;
        String bizCode = this.bizCode;
        Map extraParams = this.extraParams;
        CustomStatEvent.CustomStatEventBuilder builder = CustomStatEvent.newBuilder();
        CommonParams2.CommonParamsBuilder commonParamsBuilder = CommonParams2.newBuilder();
        commonParamsBuilder.setSessionId("antispam");
        commonParamsBuilder.setSamplingRatio(value);
        CommonParams2 commonParams = commonParamsBuilder.build();
        builder.setCommonParams(commonParams);
        builder.setValue(bizCode);
        // bizCode becomes the event value and the JSON of extraParams fills the type field.
        builder.setType(GsonUtil.toJson(extraParams));
        builder.setName("ARCH_BASE");
        CustomStatEvent event = builder.build();
        Velvara.get().getLogger().sendRecord(event);
    }

    public AntiSpamReportTask(float value, String bizCode, Map extraParams) {
        this.value = value;
        this.bizCode = bizCode;
        this.extraParams = extraParams;
    }
}
