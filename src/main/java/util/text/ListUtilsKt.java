/*
 * Java form of a Kotlin joinToString with default arguments. The mask first fills in the omitted
 * arguments, then the elements are appended between prefix and postfix with separators, optionally
 * transformed, and cut off after limit elements with a truncation marker.
 */
package util.text;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nListUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ListUtils.kt\ncom/kwai/kcmp/compose/ui/util/ListUtilsKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,600:1\n35#1,5:601\n35#1,5:606\n35#1,5:611\n35#1,5:616\n35#1,5:621\n35#1,5:626\n35#1,5:631\n35#1,5:636\n71#1,5:641\n71#1,3:646\n75#1:650\n35#1,5:651\n35#1,5:656\n35#1,5:661\n35#1,5:666\n35#1,5:671\n1#2:649\n*S KotlinDebug\n*F\n+ 1 ListUtils.kt\ncom/kwai/kcmp/compose/ui/util/ListUtilsKt\n*L\n88#1:601,5\n103#1:606,5\n118#1:611,5\n135#1:616,5\n154#1:621,5\n202#1:626,5\n238#1:631,5\n259#1:636,5\n280#1:641,5\n301#1:646,3\n301#1:650\n419#1:651,5\n465#1:656,5\n511#1:661,5\n527#1:666,5\n546#1:671,5\n*E\n")
public final class ListUtilsKt {
    /**
     * Mask bits 1, 2, 4, 8, 16 and 32 stand for separator, prefix, postfix, limit, truncated and
     * transform. For example, mask 63 with [1, "a", 'c'] gives "1, a, c".
     */
    public static String joinToString$default(List list, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object unused) {
        // Each set bit of mask selects the default value for one optional argument.
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 8) != 0) {
            limit = -1;
        }
        if ((mask & 16) != 0) {
            truncated = "...";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(separator, "separator");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(postfix, "postfix");
        Intrinsics.checkNotNullParameter(truncated, "truncated");
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object next = list.get(index);
            count++;
            // The separator is written before the limit check. With [a, b, c], limit 2 and the
            // default separator, the third pass appends ", " and then breaks, giving "a, b, ...".
            if (count > 1) {
                builder.append(separator);
            }
            // A negative limit, such as the default -1, means no cap. With limit 0, the first
            // element breaks out at once, so a non-empty list yields prefix + truncated + postfix.
            if (limit >= 0 && count > limit) {
                break;
            }
            if (transform != null) {
                // The transform's result must be a CharSequence, or this cast throws.
                builder.append((CharSequence) transform.invoke(next));
            } else if (next == null || next instanceof CharSequence) {
                // StringBuilder appends a null CharSequence as the text "null".
                builder.append((CharSequence) next);
            } else if (next instanceof Character) {
                builder.append(((Character) next).charValue());
            } else {
                builder.append((CharSequence) next.toString());
            }
        }
        // count only passes limit through the break, so truncated is added only when elements were
        // dropped. An empty list yields just prefix + postfix.
        if (limit >= 0 && count > limit) {
            builder.append(truncated);
        }
        builder.append(postfix);
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
