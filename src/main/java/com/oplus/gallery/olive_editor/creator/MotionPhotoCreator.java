/*
 * Turns the JPEG at a file path into a motion photo by rewriting its metadata and appending a
 * video stream to the end of the same file. setVideoData does all the work in order: it checks
 * preconditions, puts the XMP section ahead of the MPF section, saves XMP describing the video
 * container, regenerates the MPF index with sizes and offsets adjusted for the grown headers,
 * rewrites the file, appends the video bytes and sets an EXIF tag. Every step shares one lazily
 * built MotionPhotoWriter whose sections list is read and replaced along the way, so that list and
 * the file on disk must stay in step. Outcomes are integer codes, 0 meaning success.
 */
package com.oplus.gallery.olive_editor.creator;

import android.content.Context;
import android.media.ExifInterface;

import app.startup2.LogOptFlag;

import com.adobe.xmp.XMPException;
import com.oplus.gallery.olive_decoder.jpeg.JpegSection;
import com.oplus.gallery.olive_decoder.jpeg.JpegXmpParser;
import com.oplus.gallery.olive_decoder.mpf.MpfDefaults;
import com.oplus.gallery.olive_decoder.mpf.MpfInfo;
import com.oplus.gallery.olive_decoder.mpf.MpfItem;
import com.oplus.gallery.olive_decoder.mpf.MpfParser;
import com.oplus.gallery.olive_decoder.xmp.MotionPhotoInfo;
import com.oplus.gallery.olive_editor.OLiveCreator;
import com.oplus.gallery.olive_editor.writer.MotionPhotoWriter;
import com.oplus.gallery.utils.XmpFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MotionPhotoCreator implements OLiveCreator {
    @NotNull
    public final Context context;
    @NotNull
    public final String path;
    @NotNull
    public final Lazy writer;

    public MotionPhotoCreator(@NotNull Context context, @NotNull String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        this.context = context;
        this.path = path;
        // Built on the first getWriter call and then reused, so every step below sees the same
        // sections list, including replacements made by earlier steps.
        this.writer = LazyKt.lazy(new Function0<MotionPhotoWriter>() {
            @Override
            public MotionPhotoWriter invoke() {
                return new MotionPhotoWriter(MotionPhotoCreator.this.context, MotionPhotoCreator.this.path);
            }
        });
    }

    public final MotionPhotoWriter getWriter() {
        return (MotionPhotoWriter) this.writer.getValue();
    }

    /**
     * Returns 7 if the file is missing, 6 if it is already a live photo, 8 if the video is too
     * large, 1 if the JPEG sections are unavailable, 3 if saving XMP fails, 4 if the MPF rewrite
     * fails, and 0 after the video is appended; the video stream is closed by this method.
     */
    @Override
    public int setVideoData(@NotNull InputStream videoStream, @NotNull String videoMimeType, long timestampUs,
            @NotNull String owner) throws XMPException, IOException {
        Intrinsics.checkNotNullParameter(videoStream, "videoStream");
        Intrinsics.checkNotNullParameter(videoMimeType, "videoMimeType");
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (!new File(this.path).exists()) {
            return 7;
        }
        if (getWriter().decoder.isLivePhoto()) {
            return 6;
        }
        // The limit applies to the byte count the stream reports as available, not to a length
        // read from the data.
        if (videoStream.available() > 51200000) {
            return 8;
        }
        // A null sections list skips the reordering here and is turned into code 1 just below.
        List<JpegSection> sections = getWriter().sections;
        if (sections != null) {
            int xmpIndex = -1;
            int mpfIndex = -1;
            int position = 0;
            for (JpegSection section : sections) {
                // 226 is the JPEG APP2 marker; only APP2 sections whose first four bytes match the
                // MPF identifier count, and if several match the last one wins.
                if (section.marker == 226) {
                    byte[] data = section.getData();
                    boolean isMpf = false;
                    if (data.length >= 4) {
                        byte[] identifier = new byte[4];
                        System.arraycopy(data, 0, identifier, 0, 4);
                        isMpf = Arrays.equals(identifier, MpfDefaults.IDENTIFIER);
                    }
                    if (isMpf) {
                        mpfIndex = position;
                    }
                }
                // 225 is the JPEG APP1 marker; the last APP1 section recognised as XMP is the one
                // recorded.
                if (section.marker == 225 && JpegXmpParser.INSTANCE.isXmpSection(section.getData())) {
                    xmpIndex = position;
                }
                position++;
            }
            // The XMP section must precede the MPF section; swap them when it follows it.
            if (xmpIndex >= mpfIndex && xmpIndex != -1 && mpfIndex != -1) {
                // If the MPF payload cannot be parsed the swap is skipped entirely and the file
                // keeps its order.
                MpfInfo parse = MpfParser.INSTANCE.parse(sections.get(mpfIndex).getData());
                if (parse != null) {
                    // Section sizes including the marker and length fields.
                    int mpfSectionLength = sections.get(mpfIndex).getData().length + 2 + 2;
                    int xmpSectionLength = sections.get(xmpIndex).getData().length + 2 + 2;
                    MpfInfo.Index index = parse.index;
                    if (index != null) {
                        List<MpfInfo.Entry> entries = index.entries;
                        if (entries != null) {
                            for (MpfInfo.Entry entry : entries) {
                                int offset = entry.offset;
                                if (offset != 0) {
                                    // Each non-zero image offset is reduced by the distance the
                                    // MPF section moves when it takes the XMP section's place,
                                    // whose end stays fixed: MPF at 100 with length 50 and XMP at
                                    // 200 with length 300 gives 200 - 100 - 50 + 300 = 350, so an
                                    // offset of 1000 becomes 650.
                                    entry.offset = offset - (sections.get(xmpIndex).offset - sections.get(mpfIndex).offset
                                            - mpfSectionLength + xmpSectionLength);
                                    Intrinsics.stringPlus("checkSectionOrder imageDataOffset=", entry.offset);
                                }
                            }
                        }
                    }
                    // The adjusted entries are written back into the MPF section before the swap,
                    // so the moved section already carries the corrected offsets.
                    sections.get(mpfIndex).setData(parse.toBytes());
                    JpegSection mpfSection = sections.get(mpfIndex);
                    sections.set(mpfIndex, sections.get(xmpIndex));
                    sections.set(xmpIndex, mpfSection);
                    // Overwrites the whole file with the reordered sections; the stream is closed
                    // even when writing throws, and the exception is then rethrown.
                    FileOutputStream fileOutputStream = new FileOutputStream(this.path);
                    Throwable closeCause = null;
                    try {
                        getWriter().writeSections(fileOutputStream, sections);
                    } catch (Throwable t) {
                        closeCause = t;
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(fileOutputStream, closeCause);
                    }
                }
            }
        }
        // Read again so the XMP and MPF steps below work on the list as it stands after any swap.
        List<JpegSection> sections2 = getWriter().sections;
        if (sections2 == null) {
            return 1;
        }
        // File length before saving XMP, so the growth caused by saveXmp can be measured
        // afterwards.
        long length = new File(this.path).length();
        MotionPhotoWriter writer = getWriter();
        int available = videoStream.available();
        // Describes the video that will be appended, using its mime type and the stream's
        // available byte count.
        MotionPhotoInfo.ContainerItem containerItem = new MotionPhotoInfo.ContainerItem(videoMimeType, "MotionPhoto",
                available, 0, 8);
        Pair<com.adobe.xmp.a_2, MotionPhotoInfo> findXmp = XmpFinder.findXmp(sections2);
        MotionPhotoInfo second = findXmp == null ? null : findXmp.getSecond();
        if (second != null) {
            second.containerVersion = 1;
            second.setXmpVersion("1");
            second.timestampUs = timestampUs;
            second.presentationTimeUs = timestampUs;
            List<MotionPhotoInfo.ContainerItem> containerItems = second.containerItems;
            // The video item is appended to existing container items; only when there is no list,
            // or the add reports no change, is the list replaced by one holding just the video
            // item.
            if (containerItems == null || !containerItems.add(containerItem)) {
                second.containerItems = CollectionsKt.mutableListOf(containerItem);
            }
        }
        // Without existing XMP a fresh description is built listing the primary JPEG first and the
        // video second; that list is never empty, so it is always assigned.
        if (second == null) {
            List<MotionPhotoInfo.ContainerItem> items = CollectionsKt.mutableListOf(
                    new MotionPhotoInfo.ContainerItem("image/jpeg", "Primary", 0, 0, 12), containerItem);
            MotionPhotoInfo motionPhotoInfo2 = new MotionPhotoInfo();
            motionPhotoInfo2.containerVersion = 1;
            motionPhotoInfo2.setXmpVersion("1");
            motionPhotoInfo2.timestampUs = timestampUs;
            if (items != null && !items.isEmpty()) {
                motionPhotoInfo2.containerItems = items;
            }
            motionPhotoInfo2.presentationTimeUs = timestampUs;
            second = motionPhotoInfo2;
        }
        second.videoLength = available;
        second.motionPhotoMode = 2;
        second.owner = owner;
        if (!writer.saveXmp(second)) {
            return 3;
        }
        // Bytes that saveXmp added to the file, later added to the primary image's size.
        long length2 = new File(this.path).length() - length;
        MpfInfo oldMpfInfo = null;
        // Uses the first section whose data parses as MPF, or none if no section does.
        for (JpegSection section : sections2) {
            oldMpfInfo = MpfParser.INSTANCE.parse(section.getData());
            if (oldMpfInfo != null) {
                break;
            }
        }
        ArrayList<MpfItem> imageInfos = new ArrayList<>();
        if (oldMpfInfo != null) {
            MpfInfo.Index index = oldMpfInfo.index;
            if (index != null) {
                List<MpfInfo.Entry> entries = index.entries;
                if (entries != null) {
                    for (MpfInfo.Entry entry : entries) {
                        imageInfos.add(new MpfItem(null, entry.offset, entry.size, 1));
                    }
                }
            }
        }
        // With no previous MPF entries, a single entry covering the whole file from offset 0 is
        // used; its size is measured after the XMP save, so it already includes the new XMP.
        if (imageInfos.size() == 0) {
            File file = new File(this.path);
            long fileSize = file.exists() && file.isFile() ? file.length() : 0L;
            imageInfos.add(0, new MpfItem(null, 0, (int) fileSize, 1));
        }
        MpfInfo generateMpfInfo;
        // Never true here, because the list was just given at least one item.
        if (imageInfos.isEmpty()) {
            MpfInfo.LOGGER.warning("MpfInfo, imageInfos list must not empty");
            generateMpfInfo = null;
        } else {
            generateMpfInfo = new MpfInfo();
            ByteOrder order = ByteOrder.BIG_ENDIAN;
            generateMpfInfo.header = generateMpfInfo.new Header(order, 8);
            MpfInfo.IndexIfd indexIfd = generateMpfInfo.new IndexIfd();
            indexIfd.tagCount = 3;
            indexIfd.version = "0100";
            indexIfd.imageCount = imageInfos.size();
            indexIfd.imageUidList = null;
            indexIfd.totalFrames = null;
            indexIfd.entryOffset = 50;
            generateMpfInfo.indexIfd = indexIfd;
            MpfInfo.Index index = generateMpfInfo.new Index();
            index.entries = new ArrayList<>();
            int position = 0;
            for (MpfItem item : imageInfos) {
                MpfInfo.Entry entry = generateMpfInfo.new Entry();
                // Only the first entry gets the primary-image attribute; the rest keep the
                // attribute carried in their item.
                if (position == 0) {
                    entry.attribute = MpfDefaults.PRIMARY_IMAGE_ATTRIBUTE;
                } else {
                    entry.attribute = item.attribute;
                }
                entry.size = item.size;
                entry.offset = item.offset;
                List<MpfInfo.Entry> entries = index.entries;
                if (entries != null) {
                    entries.add(entry);
                }
                position++;
            }
            generateMpfInfo.index = index;
        }
        byte[] newBytes;
        int newLength;
        if (generateMpfInfo != null && (newBytes = generateMpfInfo.toBytes()) != null) {
            newLength = newBytes.length;
        } else {
            newLength = 0;
        }
        byte[] oldBytes;
        int oldLength;
        if (oldMpfInfo != null && (oldBytes = oldMpfInfo.toBytes()) != null) {
            oldLength = oldBytes.length;
        } else {
            oldLength = 0;
        }
        // Change in MPF payload size between the new and old index; with no old MPF this is the
        // whole new payload, such as 90 - 0 = 90.
        int size = newLength - oldLength;
        // Several images: entries taken from the old index predate the XMP save, so the primary
        // entry at offset 0 grows by both the MPF change and the XMP growth, such as 0 + 400 = 400
        // bytes, while every other entry's offset moves by the MPF change alone.
        if (imageInfos.size() > 1) {
            if (generateMpfInfo != null) {
                MpfInfo.Index index = generateMpfInfo.index;
                if (index != null) {
                    List<MpfInfo.Entry> entries = index.entries;
                    if (entries != null) {
                        for (MpfInfo.Entry entry : entries) {
                            int offset3 = entry.offset;
                            if (offset3 == 0) {
                                // The primary image grows by the inserted XMP and MPF data.
                                entry.size += (int) (size + length2);
                            } else {
                                entry.offset = offset3 + size;
                            }
                        }
                    }
                }
            }
        } else if (generateMpfInfo != null) {
            // Single image: the primary entry's size gains the new MPF payload plus 4 bytes for
            // the added section's marker and length fields, for example 2,000,000 + 90 + 4 =
            // 2,000,094; XMP growth is already counted in its measured size.
            MpfInfo.Index index = generateMpfInfo.index;
            if (index != null) {
                List<MpfInfo.Entry> entries = index.entries;
                if (entries != null) {
                    MpfInfo.Entry entry = entries.get(0);
                    if (entry != null) {
                        entry.size += size + 2 + 2;
                    }
                }
            }
        }
        if (LogOptFlag.logOptFlag != 0) {
            imageInfos.size();
        }
        if (generateMpfInfo != null) {
            MpfInfo mpfInfo = generateMpfInfo;
            MotionPhotoWriter mpfWriter = getWriter();
            boolean written = false;
            // A null or empty sections list leaves written false, which ends the method with code
            // 4 before any video is appended.
            Collection<JpegSection> currentSections = mpfWriter.sections;
            if (currentSections != null && !currentSections.isEmpty()) {
                Object result = null;
                boolean emptyAfterInsert = false;
                try {
                    List<JpegSection> sectionsBefore = mpfWriter.sections;
                    if (sectionsBefore != null) {
                        // insertMpfSection returns a new list that replaces the writer's own, so
                        // later readers of writer sections see the MPF section.
                        mpfWriter.sections = mpfWriter.insertMpfSection(sectionsBefore, mpfInfo);
                    }
                    Collection<JpegSection> sectionsAfter = mpfWriter.sections;
                    if (sectionsAfter == null || sectionsAfter.isEmpty()) {
                        emptyAfterInsert = true;
                    } else {
                        // Opened without append, so the file is rewritten from scratch with the
                        // updated sections.
                        FileOutputStream stream = new FileOutputStream(mpfWriter.path, false);
                        Throwable closeCause = null;
                        Unit unit;
                        try {
                            List<JpegSection> toWrite = mpfWriter.sections;
                            if (toWrite == null) {
                                unit = null;
                            } else {
                                mpfWriter.writeSections(stream, toWrite);
                                unit = Unit.INSTANCE;
                            }
                        } catch (Throwable t) {
                            closeCause = t;
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(stream, closeCause);
                        }
                        result = unit;
                    }
                } catch (Throwable t) {
                    // Any failure while inserting or writing is captured here rather than thrown,
                    // and turns into code 4 below.
                    result = ResultKt.createFailure(t);
                }
                // Success requires a non-empty list after insertion and no captured exception.
                written = !emptyAfterInsert && (result instanceof Result.Failure ? ((Result.Failure) result).exception : null) == null;
            }
            if (!written) {
                return 4;
            }
        }
        // Opened in append mode, so the video bytes land after the last JPEG byte just written.
        FileOutputStream fileOutputStream2 = new FileOutputStream(getWriter().path, true);
        Throwable outputCloseCause = null;
        try {
            Throwable inputCloseCause = null;
            try {
                ByteStreamsKt.copyTo(videoStream, fileOutputStream2, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
            } catch (Throwable t) {
                inputCloseCause = t;
                throw t;
            } finally {
                // The caller's video stream is closed here whether or not the copy succeeds.
                CloseableKt.closeFinally(videoStream, inputCloseCause);
            }
        } catch (Throwable t) {
            outputCloseCause = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(fileOutputStream2, outputCloseCause);
        }
        // Runs only after the video is appended; saveAttributes rewrites the file at this path
        // with the UserComment tag set.
        ExifInterface exifInterface = new ExifInterface(this.path);
        exifInterface.setAttribute("UserComment", "oplus_8388608");
        exifInterface.saveAttributes();
        return 0;
    }
}
