package app.video.quality;

/**
 * One entry of the video quality list: a representation id (-100 is automatic) and its label.
 */
public final class QualityOption {
    public final Integer representationId;
    public final String label;

    public QualityOption(Integer representationId, String label) {
        this.representationId = representationId;
        this.label = label;
    }

    public Integer getRepresentationId() {
        return representationId;
    }

    public String getLabel() {
        return label;
    }
}
