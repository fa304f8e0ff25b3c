package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ck.location.app.main.MainActivity;
import com.ck.location.app.main.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import app.location.AppPermissions;
import csom.ckaa.location.R;
import server.StubServer;
import testsupport.RealTabHost;

/**
 * The start command (README "Start"): starts the backend stand-in, points the app at it (the settings
 * location.api.url / location.ws.url), runs the app from LaunchActivity under Robolectric as its host, and
 * saves a screenshot of each screen it reaches under target/. Not a test: surefire's default includes skip
 * it; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 takes a free port. pointApp points the app's API and websocket settings at it.
        StubServer server = new StubServer(0).start().pointApp();
        System.out.println("[start] backend stand-in " + server.url() + " / " + server.wsUrl());
        try {
            Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            // LaunchActivity shows the privacy dialog during setup. If it does not appear, this is
            // null and the click below throws.
            Dialog privacy = ShadowDialog.getLatestDialog();
            shot(launch, privacy, "target/start-1-privacy-dialog.png");

            // the user agrees, then allows the permissions asked a second later
            privacy.findViewById(R.id.tv_confirm).performClick();
            // The permission request comes a second after agreeing. Idling 1.5 s of looper time
            // lets it run, so the permission fragment exists below.
            idle(1500);
            // Granting before delivering the result lets any later permission check in the app see
            // the permissions as granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPermissions.PERMISSIONS);
            // The fragment the permission request is added under. It is null if the request has
            // not run yet, and the next line then throws.
            android.app.Fragment ask = launch.getFragmentManager().findFragmentByTag("XXPermissions.PermissionFragment");
            // A new int[] is all zeros, and 0 is PERMISSION_GRANTED, so every permission is
            // reported as granted.
            ask.onRequestPermissionsResult(0x5850, AppPermissions.PERMISSIONS, new int[AppPermissions.PERMISSIONS.length]);

            // the host starts what the app asked for
            Intent next = shadowOf(launch).getNextStartedActivity();
            // Robolectric does not start the requested screen itself. The host builds MainActivity
            // from that intent so its extras arrive.
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            idle(3000);
            shot(main, null, "target/start-2-main-screen.png");
        } finally {
            server.stop();
        }
    }

    /** Lets the app's posted work and server replies (on other threads) run for a while. */
    static void idle(long millis) throws InterruptedException {
        // Each step advances the looper clock 100 ms but sleeps only 20 ms of real time. For
        // example, idle(1500) is 15 steps, about 0.3 s of real time, leaving room for replies from
        // network threads.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Draws the activity's window, and a dialog's window dimmed over it in the centre, to a PNG. */
    static void shot(Activity activity, Dialog dialog, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out. A width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Alpha 0x99 is 153/255, about 60% black, drawn over the activity as the dim behind
            // the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 720 px wide root and a 600 px wide dialog give a
            // 60 px left offset.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // target/ must already exist, because FileOutputStream does not create directories.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] " + activity.getClass().getSimpleName() + (dialog != null ? " + " + dialog.getClass().getSimpleName() : "") + " -> " + file);
    }
}
