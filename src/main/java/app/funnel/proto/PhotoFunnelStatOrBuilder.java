/*
 * Read access, shared by a protobuf lite message and its builder, to one statistics record: two
 * task ids, a long type, two boolean flags, two string-to-string maps, six repeated fields and
 * fifteen optional sub-messages. Each map has the usual contains, count, map, OrDefault and
 * OrThrow accessors, each repeated field has indexed, count and list accessors, and each optional
 * sub-message pairs a getter with a has check.
 */
package app.funnel.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.kuaishou.protobuf.photo.funnel.Action;
import com.kuaishou.protobuf.photo.funnel.AiCutStat;
import com.kuaishou.protobuf.photo.funnel.AlbumStat;
import com.kuaishou.protobuf.photo.funnel.BeautyStat;
import com.kuaishou.protobuf.photo.funnel.BodyStat;
import com.kuaishou.protobuf.photo.funnel.CoverStat;
import com.kuaishou.protobuf.photo.funnel.EncodeStat;
import com.kuaishou.protobuf.photo.funnel.FilterStat;
import com.kuaishou.protobuf.photo.funnel.MakeUpStat;
import com.kuaishou.protobuf.photo.funnel.MusicStat;
import com.kuaishou.protobuf.photo.funnel.PageInfo;
import com.kuaishou.protobuf.photo.funnel.Performance;
import com.kuaishou.protobuf.photo.funnel.PublishStat;
import com.kuaishou.protobuf.photo.funnel.RecordStat;
import com.kuaishou.protobuf.photo.funnel.ResourceDownloadStat;
import com.kuaishou.protobuf.photo.funnel.StickerStat;
import com.kuaishou.protobuf.photo.funnel.SubtitleStat;
import com.kuaishou.protobuf.photo.funnel.TemplateStat;
import com.kuaishou.protobuf.photo.funnel.TextStat;
import com.kuaishou.protobuf.photo.funnel.ViewClick;

import java.util.List;
import java.util.Map;

public interface PhotoFunnelStatOrBuilder extends MessageLiteOrBuilder {
    /**
     * True only when the key is present, which lets a caller avoid the exception from
     * getAbValuesOrThrow.
     */
    boolean containsAbValues(String str);

    boolean containsPayloads(String str);

    /**
     * Returns the same map as getAbValuesMap.
     */
    @Deprecated
    Map<String, String> getAbValues();

    int getAbValuesCount();

    Map<String, String> getAbValuesMap();

    /**
     * Gives back the second argument when the key is absent, so a missing key never throws here.
     */
    String getAbValuesOrDefault(String str, String str2);

    /**
     * Throws IllegalArgumentException when the key is absent, unlike getAbValuesOrDefault.
     */
    String getAbValuesOrThrow(String str);

    /**
     * The index must lie in 0 to getActionsCount() minus one, and the same range rule holds for
     * every indexed getter below.
     */
    Action getActions(int i);

    int getActionsCount();

    List<Action> getActionsList();

    /**
     * An unset sub-message comes back as its default instance, not null, so only hasAiCut
     * separates unset from empty; the same holds for each getter paired with a has method.
     */
    AiCutStat getAiCut();

    AlbumStat getAlbum();

    ViewClick getClickEvents(int i);

    int getClickEventsCount();

    List<ViewClick> getClickEventsList();

    CoverStat getCover();

    BeautyStat getEditBeauty();

    BodyStat getEditBody();

    FilterStat getEditFilter();

    MakeUpStat getEditMakeup();

    MusicStat getEditMusic();

    EncodeStat getEncode();

    boolean getIsEditEnter();

    boolean getIsPhoto();

    PageInfo getPages(int i);

    int getPagesCount();

    List<PageInfo> getPagesList();

    @Deprecated
    Map<String, String> getPayloads();

    int getPayloadsCount();

    Map<String, String> getPayloadsMap();

    String getPayloadsOrDefault(String str, String str2);

    String getPayloadsOrThrow(String str);

    Performance getPerfs(int i);

    int getPerfsCount();

    List<Performance> getPerfsList();

    String getPreTaskId();

    ByteString getPreTaskIdBytes();

    PublishStat getPublish();

    RecordStat getRecord();

    ResourceDownloadStat getResourceDownloadStat(int i);

    int getResourceDownloadStatCount();

    List<ResourceDownloadStat> getResourceDownloadStatList();

    String getSourcePath(int i);

    /**
     * Returns the UTF-8 bytes of the same element that getSourcePath returns for this index.
     */
    ByteString getSourcePathBytes(int i);

    int getSourcePathCount();

    List<String> getSourcePathList();

    StickerStat getSticker();

    SubtitleStat getSubtitle();

    String getTaskId();

    ByteString getTaskIdBytes();

    TemplateStat getTemplate();

    TextStat getText();

    long getType();

    boolean hasAiCut();

    boolean hasAlbum();

    boolean hasCover();

    boolean hasEditBeauty();

    boolean hasEditBody();

    boolean hasEditFilter();

    boolean hasEditMakeup();

    boolean hasEditMusic();

    boolean hasEncode();

    boolean hasPublish();

    boolean hasRecord();

    boolean hasSticker();

    boolean hasSubtitle();

    boolean hasTemplate();

    boolean hasText();
}
