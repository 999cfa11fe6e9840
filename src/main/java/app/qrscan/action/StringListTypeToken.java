/*
 * Gson type token capturing List<String>, so getType() yields the parameterized type used to read
 * config lists.
 */
package app.qrscan.action;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class StringListTypeToken extends TypeToken<List<String>>  {
    public final KrnResolver resolver;

    public StringListTypeToken(KrnResolver resolver) {
        super();
        this.resolver = resolver;
    }
}
