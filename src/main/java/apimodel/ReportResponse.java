package apimodel;

import java.io.Serializable;

/**
 * Body of the push-switch report call. Its callers read no field of it.
 */
public class ReportResponse implements Serializable {
}
