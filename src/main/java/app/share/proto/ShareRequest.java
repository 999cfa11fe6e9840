/*
 * Protocol-buffer message with ten scalar fields numbered 1 to 10 and a string-to-string map at
 * field 11. Method a writes the fields in number order, and b computes their encoded size the same
 * way and caches it in d. Method c is the single dispatch point for the default instance, merging,
 * parsing, freezing the map, new instances, builders and the shared parser. Fields equal to their
 * default (0 or an empty string) are neither written nor counted, so after a round trip an unset
 * field and one set to its default look the same.
 */
package app.share.proto;

import com.xingin.xhssharesdk.a.c0_2;
import com.xingin.xhssharesdk.a.j_2;
import com.xingin.xhssharesdk.a.k_2;
import com.xingin.xhssharesdk.a.l_2;
import com.xingin.xhssharesdk.a.m_2;

import java.io.IOException;
import java.util.Map;

public final class ShareRequest extends
        k_2<ShareRequest, ShareRequest.Builder> implements vm1.f_2 {

    /**
     * The int fields type_, status_ and count_ start at 0, and a value of 0 is never written.
     */
    public int type_;

    /**
     * The string fields start as "" rather than null; a, b and the merge call isEmpty on them, so
     * none may be set to null.
     */
    public String name_ = "";

    public String path_ = "";

    public String desc_ = "";

    public int status_;

    public String tag_ = "";

    public int count_;

    /**
     * Field 8, a long; the parser reads it under tag 64, which is 8·8+0.
     */
    public long timestamp_;

    public String token_ = "";

    public String version_ = "";

    /**
     * Shared entry metadata for extras_, with the same string type constant for key and value; a,
     * b and the tag-90 parser all read it from here, so the map encoding is defined in one place.
     */
    public static final class MapEntryDefaults {
        public static final j_2<
                String, String> entryDefaults;

        static {
            c0_2.a_2 stringType = c0_2.a_2.c;
            entryDefaults = new j_2<>(stringType, stringType);
        }
    }

    /**
     * Field 11; case 3 clears its a flag, and the parser replaces it with a new map before adding
     * when that flag is false.
     */
    public l_2<
            String, String> extras_ =
            l_2.a();

    /**
     * Writes each non-default field with its number, in ascending order from 1 to 11. The lengths
     * written for map entries must equal what b computes, so any change here needs the matching
     * change in b.
     */
    @Override
    public final void a(com.xingin.xhssharesdk.a.g_2 output)
            throws IOException {
        if (type_ != 0) {
            output.h(1, type_);
        }
        if (!name_.isEmpty()) {
            output.n(2, name_);
        }
        if (!path_.isEmpty()) {
            output.n(3, path_);
        }
        if (!desc_.isEmpty()) {
            output.n(4, desc_);
        }
        if (status_ != 0) {
            output.h(5, status_);
        }
        if (!tag_.isEmpty()) {
            output.n(6, tag_);
        }
        if (count_ != 0) {
            output.h(7, count_);
        }
        if (timestamp_ != 0L) {
            // The long takes two calls, a tag call with second argument 0 and then the raw value,
            // whereas each int field takes a single call.
            output.m(8, 0);
            output.u(timestamp_);
        }
        if (!token_.isEmpty()) {
            output.n(9, token_);
        }
        if (!version_.isEmpty()) {
            output.n(10, version_);
        }
        // Each map entry becomes its own field-11 record; an empty map writes nothing.
        for (Map.Entry<String, String> entry
                : extras_.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // map entry: tag, entry length, then key (1) and value (2)
            output.m(11, 2);
            j_2.a_2 metadata = MapEntryDefaults.entryDefaults.a;
            // The key size and value size are both computed before either is written, because
            // their sum is written first as the entry length.
            int keySize = com.xingin.xhssharesdk.a.e_2.a(metadata.a, 1, key);
            output.y(com.xingin.xhssharesdk.a.e_2.a(metadata.c, 2, value) + keySize);
            com.xingin.xhssharesdk.a.e_2.c(output, metadata.a, 1, key);
            com.xingin.xhssharesdk.a.e_2.c(output, metadata.c, 2, value);
        }
    }

    @Override
    public final int b() {
        // A d other than -1 is returned as is, so the fields must not change after the first call
        // or later sizes stop matching what a writes.
        int size = d;
        if (size != -1) return size;

        size = 0;
        if (type_ != 0) {
            size += com.xingin.xhssharesdk.a.g_2.b(type_)
                    + com.xingin.xhssharesdk.a.g_2.l(1);
        }
        if (!name_.isEmpty()) {
            size += com.xingin.xhssharesdk.a.g_2.c(2, name_);
        }
        if (!path_.isEmpty()) {
            size += com.xingin.xhssharesdk.a.g_2.c(3, path_);
        }
        if (!desc_.isEmpty()) {
            size += com.xingin.xhssharesdk.a.g_2.c(4, desc_);
        }
        if (status_ != 0) {
            size += com.xingin.xhssharesdk.a.g_2.b(status_)
                    + com.xingin.xhssharesdk.a.g_2.l(5);
        }
        if (!tag_.isEmpty()) {
            size += com.xingin.xhssharesdk.a.g_2.c(6, tag_);
        }
        if (count_ != 0) {
            size += com.xingin.xhssharesdk.a.g_2.b(count_)
                    + com.xingin.xhssharesdk.a.g_2.l(7);
        }
        if (timestamp_ != 0L) {
            // The long is sized with g_2.d rather than g_2.b, matching its separate two-call write
            // path in a.
            size += com.xingin.xhssharesdk.a.g_2.d(timestamp_)
                    + com.xingin.xhssharesdk.a.g_2.l(8);
        }
        if (!token_.isEmpty()) {
            size += com.xingin.xhssharesdk.a.g_2.c(9, token_);
        }
        if (!version_.isEmpty()) {
            size += com.xingin.xhssharesdk.a.g_2.c(10, version_);
        }
        for (Map.Entry<String, String> entry
                : extras_.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            j_2.a_2 metadata = MapEntryDefaults.entryDefaults.a;
            int keySize = com.xingin.xhssharesdk.a.e_2.a(metadata.a, 1, key);
            // This sum must equal the value passed to output.y in a.
            int entrySize = com.xingin.xhssharesdk.a.e_2.a(metadata.c, 2, value) + keySize;
            // tag + length prefix + entry body
            size += com.xingin.xhssharesdk.a.g_2.t(entrySize) + entrySize
                    + com.xingin.xhssharesdk.a.g_2.l(11);
        }
        // Stored so the next call returns at once.
        d = size;
        return size;
    }

    /**
     * Starts from DEFAULT_INSTANCE and adds no setters of its own here.
     */
    public static final class Builder extends
            k_2.a_2<ShareRequest, Builder> implements vm1.f_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"method", "unchecked", "unused"})
    public final Object c(
            k_2.h_2 method,
            Object arg0, Object arg1) {
        // Dispatches on method.ordinal(): 0 returns the shared default, 1 merges, 2 parses, 3
        // freezes the map, 4 and 5 create a blank message and a Builder, 6 does nothing, 7 returns
        // the parser, and any other ordinal throws UnsupportedOperationException. Cases 2 and 6
        // break out and return DEFAULT_INSTANCE rather than this.
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            // merge the fields of another message
            case 1: {
                k_2.i_2 visitor = (k_2.i_2) arg0;
                ShareRequest other = (ShareRequest) arg1;
                // Each scalar merge passes both values together with flags saying whether each
                // side is non-default, so the flags, not the values alone, tell the visitor which
                // side was set; the map goes to visitor.e whole.
                type_ = visitor.g(type_ != 0, type_,
                        other.type_ != 0, other.type_);
                name_ = visitor.d(
                        !name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                path_ = visitor.d(
                        !path_.isEmpty(), path_,
                        !other.path_.isEmpty(), other.path_);
                desc_ = visitor.d(
                        !desc_.isEmpty(), desc_,
                        !other.desc_.isEmpty(), other.desc_);
                status_ = visitor.g(status_ != 0, status_,
                        other.status_ != 0, other.status_);
                tag_ = visitor.d(
                        !tag_.isEmpty(), tag_,
                        !other.tag_.isEmpty(), other.tag_);
                count_ = visitor.g(count_ != 0, count_,
                        other.count_ != 0, other.count_);
                timestamp_ = visitor.f(timestamp_ != 0L, timestamp_,
                        other.timestamp_ != 0L, other.timestamp_);
                token_ = visitor.d(
                        !token_.isEmpty(), token_,
                        !other.token_.isEmpty(), other.token_);
                version_ = visitor.d(
                        !version_.isEmpty(), version_,
                        !other.version_.isEmpty(), other.version_);
                extras_ = visitor.e(
                        extras_, other.extras_);
                return this;
            }
            // read the fields from an input stream
            case 2: {
                com.xingin.xhssharesdk.a.d_2 input = (com.xingin.xhssharesdk.a.d_2) arg0;
                // arg0 is the input; the registry in arg1 is passed only to the map entry reader.
                vm1.e_2 extensionRegistry = (vm1.e_2) arg1;
                try {
                    boolean done = false;
                    // Reads tags until it meets 0 or until input.h refuses a tag. Each case value
                    // is the field number times 8 plus the wire type: 8 = 1·8+0 for type_, 18 =
                    // 2·8+2 for name_, 90 = 11·8+2 for extras_.
                    while (!done) {
                        {
                            int tag = input.k();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // An unknown tag goes to input.h: true continues the loop, and
                                    // false stops parsing as tag 0 does.
                                    if (input.h(tag)) {
                                        continue;
                                    }
                                    done = true;
                                    break;
                                }
                                // The default case sits before the numbered cases, but a switch
                                // matches by value, so the order does not change which branch
                                // runs.
                                case 8: {

                                    type_ = input.e();
                                    break;
                                }
                                case 18: {
                                    String s = input.i();

                                    name_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.i();

                                    path_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.i();

                                    desc_ = s;
                                    break;
                                }
                                case 40: {

                                    status_ = input.e();
                                    break;
                                }
                                case 50: {
                                    String s = input.i();

                                    tag_ = s;
                                    break;
                                }
                                case 56: {

                                    count_ = input.e();
                                    break;
                                }
                                case 64: {

                                    timestamp_ = input.g();
                                    break;
                                }
                                case 74: {
                                    String s = input.i();

                                    token_ = s;
                                    break;
                                }
                                case 82: {
                                    String s = input.i();

                                    version_ = s;
                                    break;
                                }
                                case 90: {
                                    l_2<String, String> current = extras_;
                                    // copy an immutable map before adding to it
                                    if (!current.a) {
                                        // An empty map is replaced by a fresh one rather than
                                        // copied; a map whose a flag is true is filled in place.
                                        extras_ = current.isEmpty()
                                                ? new l_2<>()
                                                : new l_2<>(current);
                                    }
                                    // Each tag-90 record is read as one key/value entry into
                                    // extras_.
                                    MapEntryDefaults.entryDefaults
                                            .b(
                                                    extras_, input, extensionRegistry);

                                    break;
                                }
                            }
                        }
                    }
                } catch (m_2 e) {
                    // An m_2 is rethrown wrapped in a RuntimeException, and any other IOException
                    // is first wrapped in a new m_2 carrying its message, so callers see one shape
                    // of failure.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(
                            new m_2(
                                    e.getMessage()));
                }
                break;
            }
            // make immutable
            case 3: {
                // Only the map needs this step; the scalar fields are plain values.
                extras_.a = false;
                return null;
            }
            case 4: {
                return new ShareRequest();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            // lazily created parser
            case 7: {

                // Double-checked locking: PARSER is volatile, so the unlocked read sees a fully
                // built parser, and the lock lets concurrent first calls build only one.
                if (PARSER == null) {
                    synchronized (ShareRequest.class) {
                        if (PARSER == null) {
                            PARSER
                                    = new k_2.b_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared blank message returned by case 0 and used by the Builder and the parser; the static
     * block creates it and calls f() on it.
     */
    public static final ShareRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ShareRequest();
        DEFAULT_INSTANCE.f();
    }

    /**
     * Null until case 7 first runs.
     */
    public static volatile k_2.b_2 PARSER;
}
