package seven.zero.isx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric as Android would: from its launcher intent, starting each activity
 * of the app that it asks for and going back to the one below when the one in front finishes.
 */
final class App {
    final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Clears the static state that a previous run in this sandbox left in the modules. */
    static void reset() throws Exception {
        for (Class<?> c : new Class<?>[] {main.class, tv.class, player.class, about.class, settings.class}) {
            set(c, "processBA", null);
            set(c, "mostCurrent", null);
            set(c, "previousOne", null);
            set(c, "isFirst", true);
            set(c, "afterFirstLayout", false);
        }
        set(main.class, "processGlobalsRun", false);
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Launches the app and follows it to the screen it settles on. */
    static App launch() throws Exception {
        reset();
        App app = new App();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        app.open(launcher);
        app.follow();
        return app;
    }

    Activity front() {
        return stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null)
            below.pause();
        stack.add(Robolectric.buildActivity(c, intent).setup());
        if (below != null)
            below.stop();
        idle(50);
    }

    /**
     * Opens every activity of the app that was started, and closes finished ones (resuming the one
     * below). Started intents for other apps stay recorded for the caller.
     */
    void follow() throws Exception {
        for (boolean moved = true; moved; ) {
            moved = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                open(next);
                moved = true;
            }
            if (!stack.isEmpty() && front().isFinishing()) {
                ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
                top.pause();
                if (!stack.isEmpty())
                    stack.get(stack.size() - 1).restart().resume();
                top.stop().destroy();
                idle(50);
                moved = true;
            }
        }
    }
}
