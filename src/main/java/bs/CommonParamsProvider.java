package bs;

import java.util.Map;

/** Gives the common log params of the KRN page with the given id. */
public interface CommonParamsProvider {
    Map<String, Object> getCommonParams(int id);
}
