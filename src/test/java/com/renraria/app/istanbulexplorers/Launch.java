/*
 * Resolves the package's launch intent to its activity class and runs that activity through its
 * lifecycle. It then drains the main looper so posted work finishes. Finally it walks the window's
 * view tree depth-first, printing each view's class name, any TextView's text in quotes, and two
 * more spaces of indent per level.
 */
package com.renraria.app.istanbulexplorers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here (see README): opens the manifest's launcher
 * activity and prints the screen it shows, one view a line.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // A phone creates the manifest's providers at start; Robolectric waits for first use.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no launcher activity is declared, and the next
        // line then throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Looking the class up by name makes the run follow whatever the manifest declares.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the activity is fully
        // shown before printing.
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        // Runs callbacks still queued on the main thread, so the printed tree is the settled one.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Buttons are TextViews, so their labels print too. For example, a FrameLayout holding a
     * TextView showing Hi prints "FrameLayout", then "  TextView "Hi"".
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
