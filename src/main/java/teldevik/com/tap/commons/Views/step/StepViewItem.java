package teldevik.com.tap.commons.Views.step;

import android.databinding.BaseObservable;

/**
 * One step of a progress bar: its name and whether it is reached.
 */
public class StepViewItem extends BaseObservable {

    private final String name;
    private final boolean done;

    public StepViewItem(String name, boolean done) {
        this.name = name;
        this.done = done;
    }

    public String getName() {
        return name;
    }

    public boolean isDone() {
        return done;
    }
}
