/*
 * Runs Robolectric tests against the built application's context, checking that the package info,
 * names, theme, drawables and bundled XML agree with the generated BuildConfig and R values. Each
 * test reads through the shared context field and makes its own assertions.
 */
package com.brilatia.golnesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import com.android.internal.util.XmlUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buildIdentity() throws Exception {
        var info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    }

    @Test
    public void names() {
        assertEquals(R.string.app_name, context.getApplicationInfo().labelRes);
        assertEquals("Golnesia", context.getString(R.string.activity_name));
    }

    @Test
    public void splash() {
        // The one-entry attribute array puts windowBackground at index 0, and getColor falls back
        // to 0 when the theme has no color there, so the check fails unless the splash theme
        // resolves to the splash color.
        assertEquals(context.getColor(R.color.cdv_splashscreen_background), context.obtainStyledAttributes(
                R.style.Theme_App_SplashScreen, new int[] {android.R.attr.windowBackground}).getColor(0, 0));
        assertNotNull(context.getDrawable(R.drawable.screen_xhdpi_portrait));
    }

    @Test
    public void icons() {
        assertNotNull(context.getDrawable(R.mipmap.ic_launcher));
        assertNotNull(context.getDrawable(R.drawable.ic_action_remove));
    }

    @Test
    public void xml() throws Exception {
        var config = context.getResources().getXml(R.xml.config);
        // beginDocument moves to the root start tag and throws if its name differs, so the
        // attribute reads below are taken from the widget element.
        XmlUtils.beginDocument(config, "widget");
        assertEquals(BuildConfig.APPLICATION_ID, config.getAttributeValue(null, "id"));
        assertEquals(BuildConfig.VERSION_NAME, config.getAttributeValue(null, "version"));
        // These files pass when their root element is paths.
        for (int id : new int[] {R.xml.cdv_core_file_provider_paths, R.xml.localnotification_provider_paths}) {
            XmlUtils.beginDocument(context.getResources().getXml(id), "paths");
        }
    }
}
