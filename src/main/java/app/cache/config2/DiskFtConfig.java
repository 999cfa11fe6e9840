package app.cache.config2;

import java.util.List;

import qj.c_2;

/**
 * No field initializers, so until assigned both lists are null and both numbers zero.
 */
public class DiskFtConfig {
    @c_2("diskFtList")
    public List<String> diskFtList;
    @c_2("diskFtScoreList")
    public List<Float> diskFtScoreList;
    @c_2("diskFtTop")
    public int diskFtTop;
    @c_2("diskToleranceScore")
    public float diskToleranceScore;
}
