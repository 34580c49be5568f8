package teldevik.com.tap.timeline.models;

import java.util.List;

/**
 * One page of the Home timeline.
 */
public class TimelineResponseModel {
    private List<TimelineModel> timeline;

    public List<TimelineModel> getTimeline() {
        return timeline;
    }
}
