package com.velbeno.gifshow.valmedex.funnel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The funnels' records on disk: each saved record is one JSON file (the funnel's name, params,
 * lifecycle and start time) in the folder of the launch that began it, under the funnel dir.
 * restore reads the records of earlier launches back as inactive records, so the next flush can
 * end them.
 */
public final class FunnelStorage {

    public final FunnelManager manager;

    public FunnelStorage(FunnelManager manager) {
        this.manager = manager;
    }

    /** A funnel of an earlier launch, as its saved record holds it. */
    public static final class RestoredFunnel implements Funnel {
        public final String name;
        public final JsonObject params;
        public final FunnelLifecycle lifecycle;

        public RestoredFunnel(String name, JsonObject params, FunnelLifecycle lifecycle) {
            this.name = name;
            this.params = params;
            this.lifecycle = lifecycle;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public JsonObject getParams() {
            return params;
        }

        @Override
        public FunnelLifecycle getLifecycle() {
            return lifecycle;
        }
    }

    /** Saves the record in this launch's folder; the record then knows its file. */
    public void save(FunnelManager.FunnelRecord record, Funnel funnel) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("name", funnel.getName());
        JsonObject params = funnel.getParams();
        if (params != null) {
            json.add("params", params);
        }
        json.addProperty("lifecycle", funnel.getLifecycle().name());
        json.addProperty("timestamp", record.timestamp);
        String dirName = String.valueOf(manager.startTime);
        String fileName = funnel.getName() + "_" + record.timestamp + ".json";
        File file = manager.getRecordFile(dirName, fileName);
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(json.toString());
        }
        record.dirName = dirName;
        record.fileName = fileName;
        record.persisted = true;
    }

    /**
     * Reads the records saved by earlier launches into the manager, inactive. A file that cannot
     * be read as a record is deleted.
     */
    public void restore() {
        File root = manager.funnelDir;
        File[] dirs = root == null ? null : root.listFiles(File::isDirectory);
        if (dirs == null) {
            return;
        }
        String current = String.valueOf(manager.startTime);
        for (File dir : dirs) {
            if (dir.getName().equals(current)) {
                continue;
            }
            File[] files = dir.listFiles(File::isFile);
            if (files == null) {
                continue;
            }
            for (File file : files) {
                try {
                    JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                    JsonElement params = json.get("params");
                    RestoredFunnel funnel = new RestoredFunnel(json.get("name").getAsString(),
                            params != null && params.isJsonObject() ? params.getAsJsonObject() : null,
                            FunnelLifecycle.valueOf(json.get("lifecycle").getAsString()));
                    FunnelManager.FunnelRecord record = new FunnelManager.FunnelRecord(json.get("timestamp").getAsLong());
                    record.persisted = true;
                    record.dirName = dir.getName();
                    record.fileName = file.getName();
                    manager.recordsByFunnel.put(funnel, record);
                    manager.records.add(record);
                } catch (Exception e) {
                    file.delete();
                }
            }
        }
    }
}
