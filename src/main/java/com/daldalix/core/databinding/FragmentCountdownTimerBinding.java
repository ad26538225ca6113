/*
 * Connects the fragment_countdown_timer layout to a CountdownViewModel. The static bind and
 * inflate methods get an instance for that layout from the base ViewDataBinding, and the instance
 * holds the layout's progress bar and four text views as final fields. To use it, create the
 * binding with inflate, or with bind on a view already inflated from that layout, then pass a
 * model to setModel, which the concrete subclass implements. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(), which is null if no default component has
 * been registered.
 */
package com.daldalix.core.databinding;

import com.daldalix.resources.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.session.onboarding.CountdownViewModel;

public abstract class FragmentCountdownTimerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbTimer;

  @NonNull
  public final TextView tvConnectionReminder;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CountdownViewModel mModel;

  /**
   * Each view argument is stored once into a final field. _localFieldCount goes to the base class,
   * which uses it to size its table of observed fields.
   */
  protected FragmentCountdownTimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pbTimer, TextView tvConnectionReminder, TextView tvExplanation,
      TextView tvTimer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbTimer = pbTimer;
    this.tvConnectionReminder = tvConnectionReminder;
    this.tvExplanation = tvExplanation;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable CountdownViewModel model);

  /**
   * Returns mModel directly, so the result is null until a model has been stored.
   */
  @Nullable
  public CountdownViewModel getModel() {
    return mModel;
  }

  public static FragmentCountdownTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base lookup to this type. The view must have been inflated from
   * fragment_countdown_timer, or the lookup does not yield this binding.
   */
  @Deprecated
  public static FragmentCountdownTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCountdownTimerBinding)bind(component, view, R.layout.fragment_countdown_timer);
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, a non-null
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCountdownTimerBinding)inflateInternal(inflater, R.layout.fragment_countdown_timer, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root view has no parent and no parent-derived
   * layout parameters until the caller attaches it.
   */
  @Deprecated
  @NonNull
  public static FragmentCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCountdownTimerBinding)inflateInternal(inflater, R.layout.fragment_countdown_timer, null, false, component);
  }
}
