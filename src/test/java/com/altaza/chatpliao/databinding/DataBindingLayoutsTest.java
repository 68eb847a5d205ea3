/*
 * Reads the layout table of the generated DataBinderMapperImpl by reflection and inflates every
 * entry through DataBindingUtil into one FrameLayout. For each layout it checks three things: the
 * binding class is the Impl named after the layout, every public instance field of the binding's
 * superclass is non-null, and the root view no longer carries a "layout/" tag.
 */
package com.altaza.chatpliao.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Every layout of the app's data-binding mapper inflates and binds through DataBindingUtil, as the
 * screens, popups and list items do, to its XxxBindingImpl with every view field filled.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutBindsToItsClassWithItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The nested lookup class and its static sKeys map are not public API of the generated
        // code, so they are reached with forName and setAccessible.
        Class<?> lookup = Class.forName("com.altaza.chatpliao.DataBinderMapperImpl$InnerLayoutIdLookup");
        Field keys = lookup.getDeclaredField("sKeys");
        keys.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Integer> layouts = (Map<String, Integer>) keys.get(null);
        // The count fixes the set of mapped layouts. Adding or removing a data-binding layout
        // means changing this number.
        assertEquals(90, layouts.size());
        FrameLayout parent = new FrameLayout(activity);
        for (Map.Entry<String, Integer> e : layouts.entrySet()) {
            // A key such as "layout/item_home_0" becomes "item_home": the "layout/" prefix and the
            // last two characters are cut off.
            String name = e.getKey().substring("layout/".length(), e.getKey().length() - 2);
            // attachToParent is false, so the parent only supplies layout params and the same
            // FrameLayout can serve every layout.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), e.getValue(), parent, false);
            assertNotNull(name, binding);
            // The expected class name is built with camel, so item_home must bind to
            // ItemHomeBindingImpl.
            assertEquals(name, camel(name) + "BindingImpl", binding.getClass().getSimpleName());
            // The public view fields are declared on the generated XxxBinding superclass, not on
            // the Impl, hence getSuperclass.
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
            // Data binding clears the "layout/..." tag of the views it binds. A root tag that
            // still starts with "layout/" fails here.
            assertTrue(name, binding.getRoot().getTag() == null || !binding.getRoot().getTag().toString().startsWith("layout/"));
        }
    }

    /**
     * Upper-cases the first letter of each underscore-separated part and joins the parts, so
     * "item_home_list" gives "ItemHomeList".
     */
    private static String camel(String name) {
        StringBuilder b = new StringBuilder();
        for (String part : name.split("_")) {
            b.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return b.toString();
    }
}
