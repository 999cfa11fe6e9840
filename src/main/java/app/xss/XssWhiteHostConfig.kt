package app.xss

/**
 * Config read from "yoda_url_xss_feature_open_in_white_host".
 */
class XssWhiteHostConfig
