package com.daldalix.resources;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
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
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /**
     * Each binding layout inflates through DataBindingUtil into a binding of the class whose own
     * inflate() names that layout, with every view field of that class set. A layout whose binding
     * class is still out of the build is listed on the output, not counted.
     */
    @Test
    public void everyBindingLayoutInflatesIntoItsBindingWithEveryView() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapper mapper = new FeatureDataBinderMapper();
        List<String> failures = new ArrayList<>();
        List<String> notBuilt = new ArrayList<>();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            int layoutId = layout.getInt(null);
            if (mapper.getLayoutId("layout/" + name + "_0") != layoutId) continue;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                Class<?> bindingClass = binding.getClass();
                while (!Modifier.isAbstract(bindingClass.getModifiers())) bindingClass = bindingClass.getSuperclass();
                Object again = bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (again.getClass() != binding.getClass()) {
                    failures.add(name + ": " + bindingClass.getSimpleName() + " inflates " + again.getClass().getSimpleName());
                }
                for (Field view : bindingClass.getFields()) {
                    if (View.class.isAssignableFrom(view.getType()) && view.get(binding) == null) {
                        failures.add(name + ": " + view.getName() + " not set");
                    }
                }
                bound++;
            } catch (IllegalStateException e) {
                if (!(e.getCause() instanceof ClassNotFoundException)) throw e;
                notBuilt.add(name);
            } catch (Throwable e) {
                failures.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        System.out.println(bound + " binding layouts bound; binding class not built yet: " + notBuilt);
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue(bound > 0);
    }
}
