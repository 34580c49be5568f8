// Stand-in for the Android system that hosts the app: under Robolectric it starts the activities
// that the app asks for, runs the main looper, and reads or draws what a screen shows.
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.ServiceGenerator;
import teldevik.com.tap.splash.activity.SplashActivity;

public class Host {

    public static final long TIMEOUT_MS = 15000;

    /**
     * Starts the stand-in server on a free port and points the app at it.
     */
    public static StandInServer startServer() {
        StandInServer server = StandInServer.start(0);
        ServiceGenerator.BASE_URL = server.baseUrl();
        return server;
    }

    public static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (server answers arrive from other threads).
     */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, TIMEOUT_MS);
    }

    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Waits until the app starts another activity, then starts it as the system would.
     */
    public static Activity followStartedActivity() {
        return followStartedActivity(TIMEOUT_MS);
    }

    public static Activity followStartedActivity(long timeoutMs) {
        Intent[] next = new Intent[1];
        // Intents for the system's own screens (e.g. a permission request) are passed over.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null, timeoutMs);
        if (next[0] == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return launch(target, next[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hands the result of a finished activity back to the activity that started it for a result,
     * as the system does when the finished one closes.
     */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * The texts a user sees on the screen, in layout order.
     */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /**
     * The texts a user sees in this view (a dialog's or a sheet's too), in layout order.
     */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * From the launcher to Home, then to the configured module of this name: its tab, or else its
     * row in the More tab, which opens it in an activity of its own. Returns the activity that
     * shows the module.
     */
    public static Activity openModule(String moduleName) {
        launch(SplashActivity.class);
        Activity home = followStartedActivity();
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        Menu menu = navigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (moduleName.equals(menu.getItem(i).getTitle().toString())) {
                navigation.findViewById(menu.getItem(i).getItemId()).performClick();
                idle();
                return home;
            }
        }
        navigation.findViewById(menu.getItem(menu.size() - 1).getItemId()).performClick();
        idle();
        clickText(home, moduleName);
        return followStartedActivity();
    }

    /**
     * Clicks the clickable view that shows this text (the text view or the row round it).
     */
    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Clicks the clickable view under this root (a dialog's, a row's) that shows this text.
     */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new IllegalStateException("No view shows " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
