package teldevik.com.tap.commons.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Static helpers that the binding classes call to apply their expressions to views.
 */
public class BindAdapterMethods {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Drawable getTintDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, drawableRes)).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /**
     * Shown views fade in; hidden ones are gone at once.
     */
    public static void setFadeVisible(View view, boolean visible) {
        if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
                view.animate().alpha(1f);
            }
        } else {
            view.animate().cancel();
            view.setVisibility(View.GONE);
        }
    }

    /**
     * When up, the view slides up into its place, following the field that appeared below it.
     */
    public static void animateUp(View view, boolean up) {
        if (up) {
            view.setTranslationY(view.getHeight() / 2f);
            view.animate().translationY(0f);
        } else {
            view.setTranslationY(0f);
        }
    }

    /**
     * Shows the placeholder, then the image loaded from the URL on a background thread.
     */
    public static void setImageUrl(final ImageView view, final String url, Drawable placeholder) {
        view.setImageDrawable(placeholder);
        view.setTag(view.getId(), url);
        if (url == null || url.trim().isEmpty()) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null && url.equals(view.getTag(view.getId()))) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Unreachable images keep the placeholder.
                }
            }
        }).start();
    }

    public static void showHide(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Visible only when there is text to show.
     */
    public static void showHide(TextView view, String text) {
        showHide(view, !Utils.checkNullOrEmpty(text));
    }

    /**
     * Sets the text; a line with no text is hidden.
     */
    public static void setText(TextView view, String text) {
        view.setText(text);
        showHide(view, text);
    }

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setTintColor(ImageView view, int color) {
        view.setColorFilter(color);
    }

    public static void htmlText(TextView view, String html) {
        view.setText(html == null ? "" : Html.fromHtml(html));
    }
}
