package y8;

public interface a_2 {
    String a();

    String b();

    /**
     * Returns x8.a_2, a different type from this y8.a_2 interface.
     */
    x8.a_2 c();

    String d();
}
