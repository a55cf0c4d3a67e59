/*
 * Starts the backend server, points the app's base_url at it and optionally stores a token, then
 * builds the chosen activity with extras taken from system properties. After running the main
 * looper for about two seconds, it prints every visible non-empty text in view-tree order and the
 * latest toast. It then draws the decor view into a PNG under target. intent() resolves the
 * activity name and print() walks the view tree, and only start() uses either of them.
 */
package com.brivotix.nuanxindeng;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotix.nuanxindeng.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Map;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs one screen of the app in its host, Robolectric, against the backend stand-in on 127.0.0.1.
 * mvn -q test -Dtest=Launch [-Dactivity=SelectTimeActivity] [-Dextra.doctorId=long:3] [-Dauthentication=token-user-1]
 * Prints the texts the screen shows and writes target/screen-<activity>.png. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        // Set before the activity is built, because Api reads base_url on every call and the
        // screen may make its first calls during setup().
        SPUtils.setParam("base_url", "http://127.0.0.1:" + server.port() + "/");
        String token = System.getProperty("authentication");
        if (token != null) {
            // Stands in for the sign-in screen, which lies outside this code.
            SPUtils.setParam("authentication", token);
        }
        Intent intent = intent(System.getProperty("activity"));
        // Every system property named extra.<key> becomes an intent extra. extra.doctorId=long:3
        // puts the long 3 under doctorId, an int: prefix gives an int, and anything else goes in
        // as the raw string.
        for (Map.Entry<Object, Object> p : System.getProperties().entrySet()) {
            String key = p.getKey().toString(), value = p.getValue().toString();
            if (!key.startsWith("extra.")) continue;
            // 6 is the length of "extra."; the 4 and 5 below likewise strip "int:" and "long:".
            key = key.substring(6);
            // A malformed number such as int:x throws NumberFormatException and ends the run
            // before any screen is built.
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else if (value.startsWith("long:")) intent.putExtra(key, Long.parseLong(value.substring(5)));
            else intent.putExtra(key, value);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives create, start, resume and makes the window visible, so the views are laid
        // out before they are printed and drawn.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Forty rounds of a 50 ms sleep followed by idle, about 2 s, let answers posted from
        // OkHttp's threads reach the main looper and run.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName());
        print(root);
        // Only the latest toast is printed; earlier toasts in the same run are not.
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // A zero-size root would make createBitmap throw; after setup() the decor view has the
        // screen size from the @Config qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = "target/screen-" + type.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
        server.stop();
    }

    /** The launcher without a name, else the registered activity whose class name ends with it. */
    private static Intent intent(String name) throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // With no -Dactivity, the manifest's launcher activity is used.
        if (name == null) return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Matches the full name or the part after a dot, so "SelectTimeActivity" is found in
            // any package, and the first match the loop meets wins.
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return new Intent().setClassName(app, info.name);
            }
        }
        // An unknown name ends the run here instead of falling back to another screen.
        throw new IllegalArgumentException("no such activity: " + name);
    }

    private static void print(View view) {
        // A GONE or INVISIBLE view skips its whole subtree, so texts in its children are not
        // printed either.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped. Output is depth-first, with each parent before its children and
        // children in index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
