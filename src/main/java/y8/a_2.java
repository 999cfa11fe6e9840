package y8;

public interface a_2 {
    String a();

    String b();

    /**
     * Returns the alias form, an AliasOptions.
     */
    com.adobe.xmp.options.AliasOptions c();

    String d();
}
