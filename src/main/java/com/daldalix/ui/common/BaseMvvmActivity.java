/*
 * Sets up an activity with a data-binding layout and a view model: onCreate inflates the
 * subclass's layout, builds the subclass's view model, then hands that model to the layout.
 */
package com.daldalix.ui.common;

import com.daldalix.resources.BR;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldalix.ui.base.BaseActivity;

import org.androidannotations.annotations.EActivity;

@EActivity
public abstract class BaseMvvmActivity<Binding extends ViewDataBinding, ViewModel extends BaseViewModel> extends BaseActivity {
    Binding binding;
    public ViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = createViewModel();
        // The layout must declare a variable named viewModel, or setVariable returns false and the
        // model is never attached.
        binding.setVariable(BR.viewModel, viewModel);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract ViewModel createViewModel();
}
