package maskdata;

import org.jetbrains.annotations.NotNull;

/** A fixed number of mask layers, each created empty and filled in by the decoder. */
public final class MaskLayerArray {
    public final int size;
    @NotNull
    private final MaskLayer[] layers;

    public MaskLayerArray(int size) {
        this.size = size;
        this.layers = new MaskLayer[size];
        for (int i = 0; i < size; i++) {
            this.layers[i] = new MaskLayer();
        }
    }

    @NotNull
    public final MaskLayer[] getLayers() {
        return this.layers;
    }
}
