package com.veldavan.face.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The server's upload block: the bucket and endpoint the capture's files go to, the upload's
 * credentials and the files' name prefixes.
 */
public class Upload {
    @JSONField(name = "endpoint")
    public String endpoint;
    @JSONField(name = "bucket")
    public String bucket;
    @JSONField(name = "accessKeyId")
    public String accessKeyId;
    @JSONField(name = "accessKeySecret")
    public String accessKeySecret;
    @JSONField(name = "securityToken")
    public String securityToken;
    @JSONField(name = "collectFileNamePrefix")
    public String collectFileNamePrefix;
    @JSONField(name = "chameleonFileNamePrefix")
    public String chameleonFileNamePrefix;
    @JSONField(name = "photinusVideo")
    public boolean photinusVideo;
}
