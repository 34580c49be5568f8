package teldevik.com.tap.commons.Views.step;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

/**
 * The steps of a progress bar with a time and an HTML message under it.
 */
public class StepViewList extends BaseObservable {

    private final List<StepViewItem> steps;
    private final String time;
    private final String message;

    public StepViewList(List<StepViewItem> steps, String time, String message) {
        this.steps = steps;
        this.time = time;
        this.message = message;
    }

    @Bindable
    public List<StepViewItem> getSteps() {
        return steps;
    }

    @Bindable
    public String getTime() {
        return time;
    }

    @Bindable
    public String getMessage() {
        return message;
    }
}
