package com.veldavan.face.config;

/**
 * Where a verification's files are uploaded: the bucket on its endpoint, the upload's credentials,
 * the files' name prefixes, and a backup bucket and endpoint that the uploader switches to when the
 * required files fail.
 */
public class OSSConfig {
    public String OssEndPoint;
    public String BucketName;
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String FileNamePrefix;
    public String chameleonFileNamePrefix;
    public String backupBucketName;
    public String backupOssEndPoint;
}
