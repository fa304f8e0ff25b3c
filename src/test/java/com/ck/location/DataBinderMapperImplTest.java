/*
 * Every layout id in the mapper's layoutIdMap is checked, and problems are gathered into one list
 * rather than failing on the first, so a single run reports every broken layout. For each layout
 * the test compares the binding class the mapper builds from a plainly inflated view with the one
 * DataBindingUtil returns, and checks that getLayoutId maps the "layout/<name>_0" tag back to the
 * same id. It then reflects over the binding's own and inherited fields for unset view or
 * nested-binding slots, and runs a first executePendingBindings with no variables set.
 */
package com.ck.location;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import csom.ckaa.location.R;

/**
 * Inflates every layout of the mapper through DataBindingUtil, as the screens do, and checks that the
 * binding is the class the mapper names, that every view slot of it is filled, and that a first bind
 * with no variables set runs.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMappedLayoutInflatesToItsBindingWithAllSlots() {
        // Layouts inflate under AppTheme, as they would inside the app's screens, so theme
        // attributes they reference resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> faults = new ArrayList<>();
        // Stepping by index over the sparse map's keys visits each mapped layout id once.
        for (int i = 0; i < DataBinderMapperImpl.layoutIdMap.size(); i++) {
            int layoutId = DataBinderMapperImpl.layoutIdMap.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            try {
                // The plain view is inflated with a throwaway parent but not attached; the
                // mapper's binding built from it gives the class the real inflation is expected to
                // match.
                View plain = inflater.inflate(layoutId, new FrameLayout(context), false);
                Class<?> named = mapper.getDataBinder(null, plain, layoutId).getClass();
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
                if (binding == null) {
                    faults.add(name + ": no binding");
                    continue;
                }
                if (binding.getClass() != named) {
                    faults.add(name + ": " + binding.getClass().getSimpleName() + " instead of " + named.getSimpleName());
                }
                // The tag form "layout/<entry name>_0" is what the mapper is asked to resolve; it
                // must lead back to the same id it was built from.
                if (mapper.getLayoutId("layout/" + name + "_0") != layoutId) {
                    faults.add(name + ": getLayoutId does not give the layout back");
                }
                // The walk stops before ViewDataBinding, so slots declared in an abstract base
                // binding are checked while the library's own fields are left out.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        boolean slot = View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType());
                        // Only instance fields are slots; static fields belong to the class and
                        // are skipped.
                        if (slot && !Modifier.isStatic(f.getModifiers())) {
                            f.setAccessible(true);
                            if (f.get(binding) == null) {
                                faults.add(name + ": " + c.getSimpleName() + "." + f.getName() + " is null");
                            }
                        }
                    }
                }
                binding.executePendingBindings();
            } catch (Throwable e) {
                faults.add(name + ": " + e);
            }
        }
        // The message carries the fault count and every fault, one per line.
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }
}
