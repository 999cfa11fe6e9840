package hybrid.preload;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appconfig.AppConfigHolder;
import yoda.cache.PreloadFileDao;
import yoda.cache.PreloadFileItem;

/**
 * The web container's preload files: each file the config lists is downloaded once into the
 * preload directory and kept in the file table; the name map gives each ready file's local path
 * by its name.
 */
public class PreloadHandler {
    public static final DirProvider dirProvider = new DirProvider();
    public final PreloadFileDao fileDao;
    public final Map<String, String> nameMap = new ConcurrentHashMap<>();

    public PreloadHandler(PreloadFileDao fileDao) {
        this.fileDao = fileDao;
    }

    public Map<String, String> getNameMap() {
        return nameMap;
    }

    /** A stored file is ready: its name now maps to its local path. */
    public void download(PreloadFileItem item) {
        nameMap.put(item.name, item.filepath);
    }

    /** The preload directory, filesDir/yoda_preload_file. */
    public static final class DirProvider {
        public String getPath() {
            return new File(AppConfigHolder.INSTANCE.getContext().getFilesDir(), "yoda_preload_file").getPath();
        }
    }
}
