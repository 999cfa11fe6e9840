package app.qrscan.action;

import java.util.List;

import uj.a_2;

/**
 * KrnResolver passes this token's getType() to read the switch config as a list of strings.
 */
public class StringListTypeToken extends a_2<List<String>>  {
    public final KrnResolver resolver;

    public StringListTypeToken(KrnResolver resolver) {
        super();
        this.resolver = resolver;
    }
}
