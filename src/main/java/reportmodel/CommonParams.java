/*
 * Immutable holder of five string fields, filled through its builder, where each field starts as
 * an empty string. ReportPage's builder uses CommonParams.builder().build() as its default, so a
 * page built without explicit common params carries an instance whose fields are all empty.
 */
package reportmodel;

/** The common fields a page record copies from its page: product, sub-product, channel, version, source. */
public final class CommonParams {
    private final String product;
    private final String subProduct;
    private final String channel;
    private final String version;
    private final String source;

    private CommonParams(Builder builder) {
        product = builder.product;
        subProduct = builder.subProduct;
        channel = builder.channel;
        version = builder.version;
        source = builder.source;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getProduct() {
        return product;
    }

    public String getSubProduct() {
        return subProduct;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String toString() {
        // Lists all five fields by name, so a field left unset shows with nothing after its equals
        // sign, as in product=.
        return "CommonParams{product=" + product + ", subProduct=" + subProduct + ", channel=" + channel
                + ", version=" + version + ", source=" + source + "}";
    }

    /**
     * Setters store any value, including null. toString then prints null for that field, and the
     * getter returns it as is.
     */
    public static final class Builder {
        private String product = "";
        private String subProduct = "";
        private String channel = "";
        private String version = "";
        private String source = "";

        public Builder setProduct(String product) {
            this.product = product;
            return this;
        }

        public Builder setSubProduct(String subProduct) {
            this.subProduct = subProduct;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public CommonParams build() {
            return new CommonParams(this);
        }
    }
}
