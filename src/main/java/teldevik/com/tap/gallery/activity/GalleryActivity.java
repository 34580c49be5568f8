/*
 * Full-screen list of one outlet's images. start puts the Gallery into the Intent, and onCreate
 * reads it back and hands it to a GalleryPresenter that supplies the layout; the screen is titled
 * with the gallery's name.
 */
package teldevik.com.tap.gallery.activity;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.gallery.models.Gallery;
import teldevik.com.tap.gallery.presenter.GalleryPresenter;

/**
 * An outlet's images, titled with the outlet's name. Extra: "gallery" (the outlet's Gallery).
 */
public class GalleryActivity extends BaseActivity {
    GalleryPresenter presenter;

    public static void start(BaseActivity activity, Gallery gallery) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("gallery", gallery);
        activity.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading with the same "gallery" key that start writes; a missing extra gives null.
        Gallery gallery = (Gallery) getIntent().getSerializableExtra("gallery");
        presenter = new GalleryPresenter(this, gallery);
        setContentViewBase(presenter);
        // A missing extra gives an empty title; the presenter also accepts a null gallery.
        setTitle(gallery == null ? "" : gallery.getName());
    }

    @Override
    protected void onDestroy() {
        // Closes any open full-size image dialog before the activity goes, so it is not left
        // attached to a destroyed window.
        presenter.dismissImage();
        super.onDestroy();
    }
}
