/*
 * Checks the Gallery module under Robolectric against a local server started for each test. The
 * outlet list reflects the server's gallery data, an outlet opens GalleryActivity with its images
 * in a two-column grid, and an image opens full screen in a dialog. Host.openModule reaches the
 * module's screen, and findList locates the image grid by type rather than by view id.
 */
package teldevik.com.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.host.Host;
import standin.server.StandInServer;
import teldevik.com.tap.gallery.activity.GalleryActivity;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first search of the view tree: returns the view itself if it is a RecyclerView, else
     * the first one found among its descendants, or null when there is none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static GalleryActivity openOutlet(String outlet) {
        Activity screen = Host.openModule("Gallery");
        // Outlets load asynchronously, so the name is awaited before clickText taps it.
        assertTrue(Host.waitFor(() -> Host.visibleTexts(screen).contains(outlet)));
        Host.clickText(screen, outlet);
        return (GalleryActivity) Host.followStartedActivity();
    }

    @Test
    public void galleryListsTheServersOutletsAndAnOutletShowsItsImagesInTwoColumns() {
        // Renaming the first outlet in the server state before the module opens shows that the
        // list is built from the server's data.
        server.state().gallery().get(0).getAsJsonObject().addProperty("name", "Whitefield");
        Activity screen = Host.openModule("Gallery");

        assertTrue(Host.waitFor(() -> Host.visibleTexts(screen).contains("Whitefield")));
        assertTrue(Host.visibleTexts(screen).containsAll(java.util.List.of("Our first restaurant, with the rooftop terrace.", "Koramangala")));

        Host.clickText(screen, "Koramangala");
        GalleryActivity gallery = (GalleryActivity) Host.followStartedActivity();
        assertEquals("Koramangala", gallery.getSupportActionBar().getTitle());
        // Koramangala has two images, laid out with two columns.
        RecyclerView grid = findList(gallery.getWindow().getDecorView());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void anImageOpensFullScreenAndATapClosesIt() {
        GalleryActivity gallery = openOutlet("Indiranagar");
        RecyclerView grid = findList(gallery.getWindow().getDecorView());
        // getChildAt counts laid-out children, not adapter positions; child 1 is the second
        // visible image.
        grid.getChildAt(1).performClick();
        Host.idle();

        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        ((ViewGroup) image.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Tapping the dialog's content view closes it.
        Host.idle();
        assertFalse(image.isShowing());
    }
}
