/*
 * Holds a JsonParseException caught while deserializing an optional part and takes that part's
 * place in the map. Invoking it prints the stack trace and yields null.
 */
package decompose.parts;

import com.google.gson.JsonParseException;

import kotlin.jvm.functions.Function0;

public final class ParseErrorSupplier implements Function0 {
    public final JsonParseException exception;

    @Override
    public Object invoke() {
        this.exception.printStackTrace();
        return null;
    }

    public ParseErrorSupplier(JsonParseException jsonParseException) {
        this.exception = jsonParseException;
    }
}
