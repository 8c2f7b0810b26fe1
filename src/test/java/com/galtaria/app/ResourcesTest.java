/*
 * Checks, under Robolectric, that the generated view bindings and the R ids agree with the app's
 * compiled layouts and resources. The binding test takes the binding classes that
 * bindingClassNames finds on the test class path. By reflection it inflates each one, then binds
 * that root again. The id test walks every nested class of R, asks Resources for the name of each
 * field's id, and compares that name with the field it came from.
 */
package com.galtaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** Every committed binding inflates its layout and finds all its views, and bind takes that root again. */
    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // Layouts are inflated under the TV theme so the attributes they take from the theme
        // resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.TvTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> bindings = bindingClassNames();
        // Pins the count, so adding or removing a layout that has a binding fails here until this
        // number is changed.
        assertEquals(33, bindings.size());
        for (String name : bindings) {
            Class<?> type = Class.forName(name);
            Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            // The static inflate needs no instance; a parent with attach set to false lets layout
            // params be built without adding the root to it.
            ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context), false);
            View root = binding.getRoot();
            assertNotNull(name, root);
            ViewBinding again = (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
            assertEquals(name, root, again.getRoot());
        }
    }

    /** A resource the app defines must carry the id that the committed R.java gives it. */
    @Test
    public void everyDefinedResourceHasItsCommittedId() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            for (Field field : type.getDeclaredFields()) {
                String name = field.getName();
                // Style names in R have their dots turned into underscores, so a field such as
                // AppTheme_Dark is looked up as AppTheme.Dark.
                String resourceName = typeName.equals("style") ? name.replace('_', '.') : name;
                // A zero means the package defines no resource of that name and type, so the field
                // is skipped and not counted.
                if (resources.getIdentifier(resourceName, typeName, "com.galtaria.app") == 0) {
                    continue;
                }
                assertEquals("com.galtaria.app:" + typeName + "/" + resourceName, resources.getResourceName(field.getInt(null)));
                checked++;
            }
        }
        // A floor, so the test cannot pass by skipping every field.
        assertEquals(true, checked > 250);
    }

    private static List<String> bindingClassNames() throws Exception {
        // Needs the databinding package as a directory of class files: a missing package gives a
        // null URL, and Paths.get needs a file URI.
        URL url = ResourcesTest.class.getClassLoader().getResource("com/galtaria/app/databinding");
        Path dir = Paths.get(url.toURI());
        try (Stream<Path> files = Files.list(dir)) {
            return files.map(p -> p.getFileName().toString())
                    .filter(f -> f.endsWith("Binding.class"))
                    .map(f -> "com.galtaria.app.databinding." + f.replace(".class", ""))
                    .sorted()
                    .collect(Collectors.toList());
        }
    }
}
