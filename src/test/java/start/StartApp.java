/*
 * main runs walk through JUnitCore and turns its result into the exit code. walk makes two passes,
 * online and then with no active network: launch builds the first activity, the tap and click
 * helpers click views and run the main looper, and next takes the activity that the last action
 * started from the application's queue, builds it with its intent and shows it. Every helper
 * shares the paused main looper and that queue, so a click must be followed by settle before next
 * reads the queue. show saves a numbered screenshot and prints the visible texts, the newest
 * dialog not yet seen and the latest toast.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.haf.boxyboomodmcpe.R;
import com.squareup.picasso.PicassoProvider;
import com.solvero.skincraft.ui.SplashActivity;
import com.solvero.skincraft.ui.newui.MainActivityNew;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (build/start.sh): launches the manifest's launcher activity in Robolectric,
 * follows the screens it opens, tapping as a person would, and prints what each one shows.
 * Not a test: surefire does not pick it up; main() runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // runClasses honours the class's @RunWith, so walk runs inside Robolectric even though
        // surefire skips it.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only if walk passed; any failure's trace has already been printed
        // above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void walk() throws Exception {
        // Robolectric creates no content provider by itself; the platform starts Picasso's.
        Robolectric.setupContentProvider(PicassoProvider.class);
        System.out.println("Online start:");
        Activity main = next(launch(SplashActivity.class));
        // Addons and Maps are shown again as the same activity rather than followed with next, so
        // these taps are expected to change the main screen in place.
        show(tap(main, R.id.cdAddons));
        show(tap(main, R.id.cdMaps));
        next(tapFirstItem(main));
        tap(main, R.id.cdSkins);
        // If no view shows the see_all text, clickText returns main unclicked; next then waits out
        // its full loop and returns main itself.
        Activity list = next(clickText(main, main.getString(R.string.see_all)));
        next(tapFirstItem(list));
        ((MainActivityNew) main).OPENCOIN(null);
        next(main);

        System.out.println("Offline start:");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the ConnectivityManager report no connection, so the second
        // launch takes the splash's offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = launch(SplashActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity old = next(splash);
        for (int card : new int[]{R.id.cd_skin, R.id.cd_adds, R.id.cd_map, R.id.cd_more}) {
            Activity screen = next(tap(old, card));
            // next returns old itself when nothing started, and then there is no new list to tap.
            if (screen != old) {
                next(tapFirstItem(screen));
            }
        }
    }

    private static Activity launch(Class<? extends Activity> type) throws Exception {
        // setup() takes the activity through create, start and resume; settle then lets posted
        // work run for 500 ms of looper time.
        Activity activity = Robolectric.buildActivity(type).setup().get();
        settle(500);
        show(activity);
        return activity;
    }

    /** Waits up to 15 s for the activity to start another one, opens and shows that one. */
    private static Activity next(Activity from) throws Exception {
        // 150 rounds of settle(100) give 15 s of looper time, but only about 6 s of real time (150
        // × 2 sleeps of 20 ms).
        for (int i = 0; i < 150; i++) {
            // Each call removes the intent from the queue, so an intent is handled once.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                // Intents with no component, or for another package, are printed and skipped;
                // continue takes the next queued intent at once, without a settle.
                if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(from.getPackageName())) {
                    System.out.println("  -> opens " + intent.getAction() + " " + intent.getDataString());
                    continue;
                }
                // asSubclass throws if the named class is not an Activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // Building from the intent passes its extras and data on to the new activity.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                settle(1500);
                show(activity);
                return activity;
            }
            settle(100);
        }
        // Nothing of this package started: callers compare the returned activity with from by
        // identity.
        return from;
    }

    private static void settle(long millis) throws InterruptedException {
        // Each 50 ms step sleeps 20 ms of real time, so background threads can post, then advances
        // the main looper by 50 ms. For example, settle(300) is 6 steps: 120 ms real and 300 ms of
        // looper time. A length that is not a multiple of 50 rounds up: 120 runs 3 steps.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static Activity tap(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        // A missing id clicks nothing and skips the settle, so the caller gets the same activity
        // back at once.
        if (view != null) {
            view.performClick();
            settle(300);
        }
        return activity;
    }

    private static Activity clickView(Activity activity, View view) throws Exception {
        view.performClick();
        settle(300);
        return activity;
    }

    private static Activity clickText(Activity activity, String text) throws Exception {
        View view = findByText(activity.getWindow().getDecorView(), text);
        return view == null ? activity : clickView(activity, view);
    }

    private static View findByText(View view, String text) {
        // String.valueOf turns styled CharSequence text into a plain String, so the match is exact
        // and ignores spans. Hidden views are matched too, and the search is depth first in child
        // order.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity tapFirstItem(Activity activity) throws Exception {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        if (list != null) {
            // The list is measured and laid out at 1080 × 1920 by hand so that the RecyclerView
            // creates its item views even if no layout pass has run; without this it can report no
            // children.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // The row itself may have no click listener, so clickable looks for one in the row
            // first and then inside it.
            View item = list.getChildCount() > 0 ? clickable(list.getChildAt(0)) : null;
            if (item != null) {
                System.out.println("  tap the first item");
                return clickView(activity, item);
            }
        }
        return activity;
    }

    private static View clickable(View view) {
        // Depth first: the view is checked before its children, and the first view with a listener
        // wins.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView findList(View view) {
        // Only a shown list counts, so a hidden RecyclerView earlier in the tree does not hide a
        // visible one.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Stored so that a dialog which stays open is printed once, not on every later show.
     */
    private static Dialog lastDialog;

    /**
     * Counts screenshots across the whole run, so the file names sort in the order the screens
     * were reached.
     */
    private static int screens;

    private static void show(Activity activity) throws IOException {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        View root = activity.getWindow().getDecorView();
        // A decor view that has not been laid out has zero size, and createBitmap cannot take
        // that, so no screenshot is made.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For example, the third screenshot, of MainActivityNew, becomes
            // target/screens/3-MainActivityNew.png.
            File file = new File("target/screens", ++screens + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + file);
        }
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog != lastDialog) {
            lastDialog = dialog;
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        // The latest toast is never cleared, so its text is printed again by every later show
        // until another toast replaces it.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view, String indent) {
        // isShown is false if this view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            // The count comes from the adapter, so it includes items that have no view yet.
            System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children get the same indent, so the output is a flat list of what is visible,
                // not a tree.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
