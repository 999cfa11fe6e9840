/*
 * Abstract source of 8-bit luminance pixels, width by height, read whole through getMatrix or one
 * row at a time through getRow; toString draws it as text, one character per pixel and one line
 * per row.
 */
package app.barcode;

public abstract class ImageMatrix {
    public int height;
    public int width;

    public abstract byte[] getMatrix();

    public abstract byte[] getRow(int y, byte[] row);

    @Override
    public final String toString() {
        // Sized for height lines of width characters plus one newline each.
        StringBuilder sb = new StringBuilder(this.height * (this.width + 1));
        byte[] row = new byte[this.width];
        for (int y = 0; y < this.height; y++) {
            // The same buffer is passed back in and the returned array is used for the next row,
            // so a subclass may fill it in place or return a new one.
            row = getRow(y, row);
            for (int x = 0; x < this.width; x++) {
                // Masking with 255 turns the signed byte into 0..255, so byte -1 reads as 255.
                int luminance = row[x] & 255;
                // Four bands of 64, darkest densest: for example 100 prints '+', 150 prints '.',
                // and 200 prints a space.
                sb.append(luminance < 64 ? '#' : luminance < 128 ? '+' : luminance < 192 ? '.' : ' ');
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
