/*
 * Lays its steps out left to right as one bound step view per item, and rebuilds the whole row on
 * each setEntries.
 */
package teldevik.com.tap.commons.Views.step;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.List;

import teldevik.com.tap.mybinding.StepView;

/**
 * A row of steps, each a step_progress_item.
 */
public class HorizontalStepView extends LinearLayout {

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setEntries(List<StepViewItem> steps) {
        // Old rows are removed first so repeated calls don't stack, and a null list leaves the row
        // empty.
        removeAllViews();
        if (steps == null) return;
        for (StepViewItem step : steps) {
            // Attaching to this layout appends each row in list order.
            StepView.inflate(LayoutInflater.from(getContext()), this, true).setStepViewModel(step);
        }
    }
}
