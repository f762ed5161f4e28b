package com.symevel.bestenglishtest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app in its host, Robolectric, as Android does (the manifest's launch
 * intent), and prints what the launcher's screen shows. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ListView screen = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println(activity.getTitle() + " (" + launcher.getSimpleName() + ")");
        for (int i = 0; i < screen.getCount(); i++) {
            System.out.println(screen.getItemAtPosition(i));
        }
    }
}
