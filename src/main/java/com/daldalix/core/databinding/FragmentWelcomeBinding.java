/*
 * Binds the fragment_welcome layout to a WelcomeScreenViewModel and exposes five of its elements
 * as final fields: a floating actions menu, a ConstraintLayout Guideline, a logo image and two
 * text views. Callers get an instance from bind for an already inflated view or from inflate for a
 * new one. Both go through ViewDataBinding with that layout id and cast the result. setModel on
 * the concrete subclass then supplies the model.
 */
package com.daldalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.resources.R;
import com.daldalix.ui.session.welcome.WelcomeScreenViewModel;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionsMenu famAdd;

  /**
   * A Guideline is an invisible positioning helper of ConstraintLayout; exposing it lets code move
   * it at runtime, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivWelcomeLogo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Starts null, so getModel returns null until a model is assigned.
   */
  @Bindable
  protected WelcomeScreenViewModel mModel;

  protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionsMenu famAdd, Guideline guideline3, ImageView ivWelcomeLogo, TextView tvTitle,
      TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.famAdd = famAdd;
    this.guideline3 = guideline3;
    this.ivWelcomeLogo = ivWelcomeLogo;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
  }

  public abstract void setModel(@Nullable WelcomeScreenViewModel model);

  @Nullable
  public WelcomeScreenViewModel getModel() {
    return mModel;
  }

  public static FragmentWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from fragment_welcome, since the layout id picks the binding class that
    // the cast expects.
    return (FragmentWelcomeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_welcome);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload that inflates, passing the default component, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentWelcomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and false attachToRoot inflate the view detached, without parent layout
    // parameters.
    return (FragmentWelcomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome, null, false, bindingComponent);
  }
}
