/*
 * Runs ActivityDefault through setup and idles the main looper so posted layout and loads finish.
 * It then walks the window's view tree depth first, printing each non-empty TextView in tree
 * order.
 */
package com.rallerel.messengers;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallerel.messengers.AppContent.ActivityDefault;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host here: runs the launcher activity, ActivityDefault, in Robolectric
 * and prints the texts its screen shows. Not a test (surefire's patterns skip it):
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        ActivityDefault activity = Robolectric.buildActivity(ActivityDefault.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An INVISIBLE or GONE view ends the walk for its whole subtree, so text inside a hidden
        // container, such as the empty recent strip, is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
