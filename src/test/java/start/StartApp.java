/*
 * Walks through the app's screens from the launcher intent, up to ten of them. The launcher
 * component is found through the package manager, so Class.forName can load the first activity.
 * Each later screen is built from the intent that the previous screen started, and the walk stops
 * when no activity was started.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The app's start (README): launches the launcher activity under Robolectric with the manifest's
 * application, follows every screen it opens on its own, and writes each screen's view tree to
 * target/start/. Not part of the test run (surefire excludes it); run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.welnonor.launcherapplv");
        // resolveActivity picks the package's MAIN and LAUNCHER activity; its component name is
        // set on the intent so the loop can read a class name from it.
        launch.setComponent(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.getComponentName());
        File dir = new File("target/start");
        dir.mkdirs();
        // The cap of ten ends the walk even if the screens keep starting one another.
        for (int screen = 1; launch != null && screen <= 10; screen++) {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
            // Runs tasks already queued on the main looper, so navigation posted during setup has
            // happened before the tree is read.
            ShadowLooper.idleMainLooper();
            Activity activity = controller.get();
            // For example, the third screen of a class named Foo is written to "03-Foo.txt".
            File out = new File(dir, String.format("%02d-%s.txt", screen, type.getSimpleName()));
            try (FileWriter writer = new FileWriter(out)) {
                writer.write(type.getName() + "\n");
                dump(activity.getWindow().getDecorView(), "", writer);
            }
            System.out.println("screen " + screen + ": " + type.getName() + " -> " + out);
            // The last activity this screen started becomes the next screen; a null here ends the
            // loop.
            launch = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void dump(View view, String indent, FileWriter writer) throws IOException {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Each line holds the class's simple name, a "#" followed by the resource entry name when
        // the view has an id, and the text in quotes for a TextView.
        writer.write(indent + view.getClass().getSimpleName() + id + text + "\n");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are written depth-first, each level indented two spaces further than
                // its parent.
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", writer);
            }
        }
    }
}
