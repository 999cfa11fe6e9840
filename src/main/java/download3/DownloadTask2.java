/*
 * Mutable record of one download task, filled by one of two constructors that each keep only the
 * path part of the given uri string.
 */
package download3;

import android.net.Uri;

public class DownloadTask2 {
    public int type;
    public long duration;
    public long end;

    public String path;
    public long length;

    public long offset;
    public long start;


    public String url;
    public String name;

    /**
     * type, offset, length and duration stay zero here.
     */
    public DownloadTask2(String url, String name, String uri, long start, long end) {
        this.url = url;
        this.name = name;
        path = Uri.parse(uri).getPath();
        this.start = start;
        this.end = end;
    }

    /**
     * url and name stay null here.
     */
    public DownloadTask2(int type, String uri, long start, long end, long offset, long length, long duration) {
        this.type = type;
        String parsedPath = Uri.parse(uri).getPath();
        path = parsedPath;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.length = length;
        this.duration = duration;
    }
}
