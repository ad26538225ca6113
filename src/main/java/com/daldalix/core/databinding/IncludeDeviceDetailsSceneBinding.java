/*
 * Holds references to the two views of the include_device_details_scene layout, a go-to-scene
 * image button and a scene name text, plus an ItemViewModelWithContext model. The model is set
 * through the abstract setModel and read through getModel. As with the other bindings in this
 * package, inflate creates a new tree and bind wraps an existing one. Both pass the layout id to
 * ViewDataBinding, and the short forms use DataBindingUtil's default component.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.res.R;
import com.daldalix.ui.session.client.functions.ItemViewModelWithContext;

public abstract class IncludeDeviceDetailsSceneBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnGoToScene;

  @NonNull
  public final TextView tvSceneName;

  @Bindable
  protected ItemViewModelWithContext mModel;

  /**
   * Assigns each view once to a final field. _localFieldCount goes unchanged to the base class.
   */
  protected IncludeDeviceDetailsSceneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnGoToScene, TextView tvSceneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToScene = btnGoToScene;
    this.tvSceneName = tvSceneName;
  }

  /**
   * A concrete subclass implements this. Null is accepted by the annotation.
   */
  public abstract void setModel(@Nullable ItemViewModelWithContext model);

  @Nullable
  public ItemViewModelWithContext getModel() {
    return mModel;
  }

  @NonNull
  public static IncludeDeviceDetailsSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on. attachToRoot true adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDeviceDetailsSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeDeviceDetailsSceneBinding bind(@NonNull View view) {
    // Uses the default component, which is null when none has been registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDeviceDetailsSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation of R.layout.include_device_details_scene is handled by
    // ViewDataBinding.inflateInternal. A null component is allowed.
    return ViewDataBinding.<IncludeDeviceDetailsSceneBinding>inflateInternal(inflater, R.layout.include_device_details_scene, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeDeviceDetailsSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<IncludeDeviceDetailsSceneBinding>inflateInternal(inflater, R.layout.include_device_details_scene, null, false, component);
  }

  @Deprecated
  public static IncludeDeviceDetailsSceneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, so the view must be the root of this layout.
    return (IncludeDeviceDetailsSceneBinding)bind(component, view, R.layout.include_device_details_scene);
  }
}
