/*
 * Shows a touch-blocking spinner layered over a host view and hides it again. show builds the
 * overlay once and attaches it to the anchor's parent, or else to the activity's content view.
 * hide only makes it gone, while clear detaches and drops it so the next show rebuilds it.
 */
package teldevik.com.tap.commons;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A blocking spinner over the activity content, or over the given view's parent when one is
 * given. BaseActivity counts nested show/hide calls; this class only shows and hides.
 */
public class ProgressBarHandler {

    private final Activity activity;
    private final View anchor;
    private FrameLayout overlay;

    public ProgressBarHandler(Activity activity) {
        this(activity, null);
    }

    public ProgressBarHandler(Activity activity, View view) {
        this.activity = activity;
        this.anchor = view;
    }

    private ViewGroup host() {
        // The anchor's parent is used only while the anchor sits in a ViewGroup; otherwise the
        // spinner covers the whole content.
        if (anchor != null && anchor.getParent() instanceof ViewGroup) {
            return (ViewGroup) anchor.getParent();
        }
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    public void show() {
        ViewGroup host = host();
        // With no host available, show does nothing, before any view could be built with a null
        // activity.
        if (host == null) return;
        if (overlay == null) {
            overlay = new FrameLayout(activity);
            // Clickable so that taps on the covered screen are swallowed.
            overlay.setClickable(true);
            ProgressBar progressBar = new ProgressBar(activity);
            overlay.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Attached only once, so repeated show calls do not stack overlays.
        if (overlay.getParent() == null) {
            host.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
    }

    public void clear() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }
}
