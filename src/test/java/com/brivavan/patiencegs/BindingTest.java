/*
 * Checks the generated view-binding classes against the real layouts under Robolectric. The first
 * test finds every binding class by listing the databinding source folder and drives each one
 * through reflection; the second removes a required view from an inflated layout to see how bind
 * reports it. Both tests share one themed context.
 */
package com.brivavan.patiencegs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.brivavan.patiencegs.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * Inflating through the app theme lets views that read theme attributes resolve them as they
     * do in the running app.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_PATIENCEGS);

    @Test
    public void everyBindingInflatesItsLayoutAndHandsBackEveryView() throws Exception {
        // The path is relative, so the test must run with the module folder as its working
        // directory; otherwise list returns null and the length check throws. The count of 27
        // fails whenever a binding file is added or removed.
        String[] names = new File("src/main/java/com/brivavan/patiencegs/databinding").list();
        assertEquals(27, names.length);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String name : names) {
            Class<?> type = Class.forName("com.brivavan.patiencegs.databinding." + name.replace(".java", ""));
            Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, type.getMethod("getRoot").invoke(binding));
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    // isInstance is false for null, so this also proves that every public instance
                    // field was filled; static fields are skipped because they belong to no
                    // inflated layout.
                    assertTrue(name + "." + field.getName(), field.getType().isInstance(field.get(binding)));
                }
            }
        }
    }

    @Test
    public void aLayoutWithoutOneOfItsViewsThrowsNamingThatId() {
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        View pass = root.findViewById(R.id.pass);
        root.removeView(pass);
        try {
            ActivityMainBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            // The message names the removed id by its full resource name, package prefix included.
            assertEquals("Missing required view with ID: com.brivavan.patiencegs:id/pass", e.getMessage());
        }
    }
}
