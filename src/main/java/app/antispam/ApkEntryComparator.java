package app.antispam;

import gi2.g_2;

import java.util.Comparator;
import java.util.zip.ZipEntry;

import nj2.b0_2;

import zi2.l0_2;

// 按 classesN.dex 中的序号排序，classes.dex 视为 1
public final class ApkEntryComparator<T> implements Comparator {
    @Override
    public final int compare(final Object t1, final Object t2) {
        String name = ((ZipEntry) t1).getName();
        l0_2.o(name, "getName(...)");
        String str;
        int compare;
        // Renaming classes.dex to classes1.dex first leaves "1" after stripping, so it sorts
        // before classes2.dex. For example, classes12.dex gives 12.
        str = b0_2.l2(name, "classes.dex", "classes1.dex", false, 4, null);
        str = b0_2.l2(str, "classes", "", false, 4, null);
        str = b0_2.l2(str, ".dex", "", false, 4, null);
        // Integer.parseInt throws NumberFormatException if anything other than digits remains.
        compare = g_2.g(Integer.parseInt(str), Integer.parseInt(b0_2.l2(b0_2.l2(b0_2.l2(((ZipEntry) t2).getName(), "classes.dex", "classes1.dex", false, 4, null), "classes", "", false, 4, null), ".dex", "", false, 4, null)));
        return compare;
    }
}
