package com.daldalix.ui.session.client;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.daldalix.core.databinding.FragmentDetailsBinding;
import com.daldalix.resources.R;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.base.DeviceCardContract;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.screen.ModelScreen;

import org.androidannotations.annotations.ViewById;

/**
 * Details page without tabs: a header card (fragment_details, bound to the view model) above the
 * page's own content.
 */
public abstract class DetailsFragment<VM extends BaseViewModel<S> & DeviceCardContract, S extends ModelScreen>
        extends FullScreenFragment<S> {

    @ViewById(resName = "ll_detail_header")
    protected ViewGroup headerContainer;

    /**
     * Fills the title and the content once the views are bound.
     */
    protected abstract void setupContent();

    public abstract VM getViewModel();

    protected void addHeader() {
        FragmentDetailsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.fragment_details, headerContainer, false);
        binding.setModel(getViewModel());
        headerContainer.addView(binding.getRoot());
    }

    /**
     * Hands the current session to the view model again.
     */
    protected void refreshSession() {
        getViewModel().setSession(getSession());
    }
}
