package teldevik.com.tap.commons.util;

import java.util.List;

import teldevik.com.tap.commons.Views.CustomRatingBar;
import teldevik.com.tap.commons.Views.step.HorizontalStepView;
import teldevik.com.tap.commons.Views.step.StepViewItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.support.v7.widget.DividerItemDecoration;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import java.io.InputStream;
import java.net.URL;

import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.OnMapReadyCallback;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter;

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

    public static void setViewPagerPageMargin(ViewPager pager, int marginDp) {
        pager.setPageMargin(Utils.dpToPx(marginDp));
    }

    /**
     * Lets the neighbouring pages peek in at the sides, smaller than the page in front.
     */
    public static void transformViewPager(ViewPager pager, int spacingDp) {
        int padding = Utils.dpToPx(spacingDp * 2);
        pager.setClipToPadding(false);
        pager.setPadding(padding, 0, padding, 0);
        pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float scale = 1f - 0.1f * Math.min(1f, Math.abs(position));
                page.setScaleY(scale);
            }
        });
    }

    /**
     * Pages the list through the helper as it is scrolled to its end.
     */
    public static void setScrollListener(RecyclerView recyclerView, EndlessRecyclerOnScrollListener.EndlessRecylerviewHelper helper) {
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager(), helper));
    }

    public static void htmlText(TextView view, String html) {
        view.setText(html == null ? "" : Html.fromHtml(html));
    }

    /**
     * Gaps of spacing dp round the rows of a list: at the sides, under each row and over the
     * first. A non-null left, top, right or bottom (dp) replaces the gap on that side.
     */
    public static void marginDivider(RecyclerView view, int spacing, Integer left, Integer top, Integer right, Integer bottom) {
        addMargins(view, spacing, false, left, top, right, bottom);
    }

    /**
     * Gaps of spacing dp between the cells of a grid (half round each cell); the sides as in
     * marginDivider.
     */
    public static void marginDividerGrid(RecyclerView view, int spacing, Integer left, Integer top, Integer right, Integer bottom) {
        addMargins(view, spacing, true, left, top, right, bottom);
    }

    private static void addMargins(RecyclerView view, int spacing, final boolean grid, final Integer left, final Integer top, final Integer right, final Integer bottom) {
        final float density = view.getResources().getDisplayMetrics().density;
        final int gap = Math.round(spacing * density);
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
                int first = parent.getChildAdapterPosition(child) == 0 ? gap : 0;
                outRect.set(side(left, grid ? gap / 2 : gap), side(top, grid ? gap / 2 : first), side(right, grid ? gap / 2 : gap), side(bottom, grid ? gap / 2 : gap));
            }

            private int side(Integer value, int otherwise) {
                return value == null ? otherwise : Math.round(value * density);
            }
        });
    }

    public static void isClickable(View view, boolean clickable) {
        view.setClickable(clickable);
    }

    public static void setDivider(RecyclerView view, Drawable divider) {
        DividerItemDecoration decoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(divider);
        view.addItemDecoration(decoration);
    }

    /**
     * The text, with the first match of the filter (ignoring case) in bold.
     */
    public static void highlightText(TextView view, String filter, String text) {
        if (text == null) {
            view.setText("");
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int start = Utils.checkNullOrEmpty(filter) ? -1 : text.toLowerCase().indexOf(filter.toLowerCase());
        if (start >= 0) {
            spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, start + filter.length(), 0);
        }
        view.setText(spannable);
    }

    /**
     * Gets the row's map and hands it to the callback once it is ready.
     */
    public static void mapReadyListener(final CustomMapView view, final OnMapReadyCallback callback) {
        if (callback == null) return;
        view.onCreate(null);
        view.getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                callback.onMapReady(googleMap, view);
            }
        });
    }

    /**
     * Gives a row model that takes the list's listener (for clicks that come without a view).
     */
    public static void bindClickListener(View view, ListViewModel.OnItemClickListener listener, Object model) {
        if (model instanceof ListViewModel.BindItemClickListener) {
            ((ListViewModel.BindItemClickListener) model).bindListener(listener);
        }
    }

    public static void showDatePicker(View view, final DateTimePickerPresenter presenter) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showDates(v);
            }
        });
    }

    public static void showListPicker(View view, final DateTimePickerPresenter presenter) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showSlots(v);
            }
        });
    }

    /**
     * A price with the brand's currency code in front, e.g. "INR 500"; no price shows nothing.
     */
    public static void setPriceText(TextView view, String price) {
        if (price == null) {
            view.setText("");
            return;
        }
        String currency = SharedPreferenceUtil.getInstance(view.getContext()).getConfigurations() == null ? null
                : SharedPreferenceUtil.getInstance(view.getContext()).getConfigurations().getCurrencyCode();
        view.setText(currency == null ? price : currency + " " + price);
    }

    /**
     * Turns the view by the angle while the condition holds, back to 0 otherwise.
     */
    public static void rotate(View view, boolean rotate, int angle) {
        view.setRotation(rotate ? angle : 0);
    }

    /**
     * Shows the view (slid down) while the condition holds, hides it otherwise.
     */
    public static void toggleSlideUpDown(View view, boolean show) {
        showHide(view, show);
    }

    /**
     * Fills the helper's stub under the root with the helper's layout once, and binds it.
     */
    public static void bindStubBinding(android.view.ViewGroup root, teldevik.com.tap.commons.BindingHelper helper) {
        if (helper == null) return;
        View stub = root.findViewById(helper.getId());
        if (stub instanceof android.view.ViewStub) {
            ((android.view.ViewStub) stub).setLayoutResource(helper.getLayout());
            View inflated = ((android.view.ViewStub) stub).inflate();
            helper.bindData(android.databinding.DataBindingUtil.bind(inflated));
        }
    }

    /**
     * The font at the asset path (fonts/...).
     */
    public static void setStyle(TextView view, String fontName) {
        view.setTypeface(android.graphics.Typeface.createFromAsset(view.getContext().getAssets(), fontName));
    }

    public static void setCardBackgroundColor(teldevik.com.tap.commons.BaseCardView view, int color) {
        view.setCardBackgroundColor(color);
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void setRating(CustomRatingBar view, int rating) {
        view.setRating(rating);
    }

    /**
     * One step row per entry, in order.
     */
    public static void setEntries(HorizontalStepView view, List<StepViewItem> steps) {
        view.setEntries(steps);
    }
}
