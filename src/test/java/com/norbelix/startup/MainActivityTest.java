/*
 * Robolectric test that starts MainActivity and checks both themes it uses: the splash theme
 * declared on the launcher entry, and AppTheme once running. A helper resolves a theme attribute
 * to the resource id it points at, so each check compares ids.
 */
package com.norbelix.startup;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsOnSplashThemeAndRunsOnAppTheme() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    PackageManager pm = activity.getPackageManager();
    // Finds the launcher component through the launch intent, so the checks cover whichever
    // activity is marked as launcher.
    ActivityInfo info = pm.getActivityInfo(pm.getLaunchIntentForPackage(activity.getPackageName()).getComponent(), 0);
    assertEquals(MainActivity.class.getName(), info.name);
    assertEquals(R.style.Theme_App_SplashScreen, info.getThemeResource());
    assertEquals(activity.getString(R.string.app_name), info.loadLabel(pm).toString());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals(R.color.colorPrimary, resolve(activity.getTheme(), android.R.attr.colorPrimary));
    // A fresh theme built from the splash style alone, because the activity's own theme was
    // already replaced.
    Resources.Theme splash = activity.getResources().newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    assertEquals(R.color.splashscreen_background, resolve(splash, android.R.attr.windowSplashScreenBackground));
    assertEquals(R.drawable.splashscreen_logo, resolve(splash, android.R.attr.windowSplashScreenAnimatedIcon));
  }

  private static int resolve(Resources.Theme theme, int attr) {
    TypedValue value = new TypedValue();
    // Passing true follows references, so resourceId names the final resource.
    theme.resolveAttribute(attr, value, true);
    return value.resourceId;
  }
}
