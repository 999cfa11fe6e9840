package app.event;

/**
 * The exception event built by ExceptionEvent's builder.
 */
class $AutoValue_ExceptionEvent extends ExceptionEvent {
    private final CommonParams2 commonParams;
    private final String action;
    private final String exceptionType;
    private final String name;

    $AutoValue_ExceptionEvent(CommonParams2 commonParams, String action, String exceptionType, String name) {
        this.commonParams = commonParams;
        this.action = action;
        this.exceptionType = exceptionType;
        this.name = name;
    }

    @Override
    public CommonParams2 getCommonParams() {
        return commonParams;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getExceptionType() {
        return exceptionType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ExceptionEvent.ExceptionEventBuilder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "ExceptionEvent{"
                + "commonParams=" + commonParams + ", "
                + "action=" + action + ", "
                + "exceptionType=" + exceptionType + ", "
                + "name=" + name
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExceptionEvent)) {
            return false;
        }
        ExceptionEvent that = (ExceptionEvent) o;
        return java.util.Objects.equals(commonParams, that.getCommonParams())
                && java.util.Objects.equals(action, that.getAction())
                && java.util.Objects.equals(exceptionType, that.getExceptionType())
                && java.util.Objects.equals(name, that.getName());
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(commonParams);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(action);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(exceptionType);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(name);
        return h;
    }

    static final class Builder extends ExceptionEvent.ExceptionEventBuilder {
        private CommonParams2 commonParams;
        private String action;
        private String exceptionType;
        private String name;

        Builder() {
        }

        Builder(ExceptionEvent source) {
            this.commonParams = source.getCommonParams();
            this.action = source.getAction();
            this.exceptionType = source.getExceptionType();
            this.name = source.getName();
        }

        @Override
        public ExceptionEvent.ExceptionEventBuilder setCommonParams(CommonParams2 commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        @Override
        public ExceptionEvent.ExceptionEventBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        @Override
        public ExceptionEvent.ExceptionEventBuilder setExceptionType(String exceptionType) {
            if (exceptionType == null) {
                throw new NullPointerException("Null exceptionType");
            }
            this.exceptionType = exceptionType;
            return this;
        }

        @Override
        public ExceptionEvent.ExceptionEventBuilder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public ExceptionEvent buildInternal() {
            String missing = "";
            if (commonParams == null) {
                missing += " commonParams";
            }
            if (exceptionType == null) {
                missing += " exceptionType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new $AutoValue_ExceptionEvent(commonParams, action, exceptionType, name);
        }
    }
}
