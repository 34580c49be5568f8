package teldevik.com.tap.timeline.models;

/**
 * One post of the Home timeline; updatedAt is in epoch seconds.
 */
public class TimelineModel {
    private String title;
    private String description;
    private String image;
    private Long updatedAt;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }
}
