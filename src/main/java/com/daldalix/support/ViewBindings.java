/*
 * Glue between Android data binding and views. bindRecyclerView loads an adapter from a Callable
 * at once, and again whenever the view model reports a matching property change; every load goes
 * through setAdapterFromCallable. bindModel sets a binding's model variable by reflection. The
 * rest inflate layouts, detect whether the thread is inside generated executeBindings code, size
 * views from an image's aspect ratio, and set text color or visibility.
 */
package com.daldalix.support;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.BaseViewModel;

import timber.log.Timber;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public class ViewBindings {
    
    /**
     * The adapter is set once before the callback is registered, so the view has one even if no
     * change ever fires.
     */
    public static <VM extends BaseViewModel> RecyclerView bindRecyclerView(ViewDataBinding binding, int idRecyclerView,
                                                                           VM model, int propertyId,
                                                                           Callable<RecyclerView.Adapter> adapterLoader) {
        RecyclerView recyclerView = binding.getRoot().findViewById(idRecyclerView);
        
        setAdapterFromCallable(recyclerView, adapterLoader);
        
        model.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Id 0 is what data binding sends when all properties change, as notifyChange
                // does, so it reloads too; other ids are ignored.
                if (i != propertyId && i != 0)
                    return;
                
                // Update adapter when the observed property has changed.
                setAdapterFromCallable(recyclerView, adapterLoader);
            }
        });
        
        return recyclerView;
    }
    
    /**
     * getDeclaredMethods sees only methods declared in the binding's own class, and the first one
     * named setModel is used without checking its parameter type. Every failure, including the
     * missing-method one, is logged and rethrown as a RuntimeException.
     */
    public static void bindModel(Object model, ViewDataBinding binding) {
        try {
            // Use reflection to find "setModel()" method.
            Method setModelMethod = null;
            for (Method method : binding.getClass().getDeclaredMethods()) {
                if (method.getName().equals("setModel")) {
                    setModelMethod = method;
                    break;
                }
            }
            
            if (setModelMethod == null)
                throw new RuntimeException(String.format("No method setModel in binding class %s - the binding variable in the layout XML file must be named 'model'!",
                                                         binding.getClass().getSimpleName()));
            
            setModelMethod.invoke(binding, model);
        } catch (Exception e) {
            Timber.e(e, "Using reflection for binding the model failed!");
            throw new RuntimeException(e);
        }
    }
    
    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the result is
     * assigned. With attachToParent true, LayoutInflater returns root rather than the inflated
     * view.
     */
    public static <T extends View> T inflateView(@LayoutRes int resource,
                                                 @NonNull ViewGroup root,
                                                 boolean attachToParent) {
        return (T)LayoutInflater.from(root.getContext()).inflate(resource,
                                                                 root,
                                                                 attachToParent);
    }
    
    /**
     * Scans the current thread's stack for an executeBindings frame in a class whose name ends
     * with BindingImpl.
     */
    public static boolean isExecutingBindings() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (kExecuteBindingsMethod.equals(element.getMethodName()) &&
                    element.getClassName().endsWith("BindingImpl"))
                return true;
        }
        return false;
    }
    
    private static final String kExecuteBindingsMethod = "executeBindings";
    
    public static void limitHeightToRatio(float heightPerWidth,
                                   float maxHeight,
                                   View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Height becomes the measured width times the ratio, capped at maxHeight: width 400, ratio
        // 0.75 and cap 500 give 300. An unmeasured view has width 0 and gets height 0.
        params.height = Math.round(Math.min(maxHeight,
                                            view.getMeasuredWidth() * heightPerWidth));
        view.setLayoutParams(params);
    }
    
    public static void applyImageAspectRatio(ImageView imageView,
                                             float maxHeight,
                                             View... views) {
        // Take the aspect ratio of the original image.
        Drawable drawable = imageView.getDrawable();
        // A 1200 by 800 image gives 800 / 1200, about 0.667.
        float heightPerWidth = (float)drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        
        if (views == null || views.length == 0) {
            // Adjust the layout dimensions of the image view itself.
            limitHeightToRatio(heightPerWidth, maxHeight, imageView);
        }
        else {
            // Adjust layout dimensions of other given views.
            for (View v : views) {
                limitHeightToRatio(heightPerWidth, maxHeight, v);
            }
        }
    }
    
    public static void setTextViewColor(int idText, @NonNull View combi, @ColorRes int idColor) {
        TextView tv = combi.findViewById(idText);
        Resources res = combi.getContext().getResources();
        tv.setTextColor(res.getColor(idColor));
    }
    
    /**
     * A null adapter leaves the current one in place. Loader exceptions are logged, not rethrown,
     * so a failed reload keeps the previous adapter.
     */
    private static void setAdapterFromCallable(RecyclerView v, Callable<RecyclerView.Adapter> callable) {
        try {
            RecyclerView.Adapter adapter = callable.call();

            if (adapter != null)
                v.setAdapter(adapter);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
    
    public static int toVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        return visible ? View.VISIBLE : View.GONE;
    }
}
