package app.im;

public interface BytesDecoder {
    /**
     * Turns the response bytes and the status code into a string.
     */
    String decode(@g0.a_2 byte[] responseBytes, int statusCode);
}
