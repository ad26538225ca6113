/*
 * Builds and owns the session drawer: bind inflates a dashboard layout and attaches a client-name
 * model plus back and front profile models to it. Each model is given the session view, bound to
 * its layout, refreshed and then added to a DisposableBag. getRoot and close depend on bind having
 * run, and dispose passes on to that bag.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.daldalix.core.databinding.DrawerDashboardBinding;
import com.daldalix.core.databinding.IncludeDrawerBackBinding;
import com.daldalix.core.databinding.IncludeDrawerFrontBinding;
import com.daldalix.model.AppModel;
import com.daldalix.support.DisposableBag;

import io.reactivex.disposables.Disposable;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.SystemService;

import java.util.Objects;

@EBean
public class DrawerViewController implements Disposable {

    private final DisposableBag disposables;

    @Bean
    ClientNameViewModel viewModel;
    @SystemService
    LayoutInflater inflater;
    @Bean
    AppModel sessionModel;
    private SessionView view;
    private DrawerDashboardBinding dashboardBinding;

    public DrawerViewController() {
        this.disposables = new DisposableBag(this);
    }

    View getRoot() {
        return dashboardBinding.getRoot();
    }

    /**
     * Binding the same view again is a no-op; a different view builds a fresh dashboard.
     */
    void bind(SessionView view) {
        if (this.view == view) {
            return;
        }
        this.view = view;
        viewModel.setSession(view);
        viewModel.loadClient(view.getCurrentUri());
        // Inflated without a parent, so the caller must attach getRoot itself; the holders looked
        // up below live inside this layout, so this step must come first.
        dashboardBinding = (DrawerDashboardBinding) DataBindingUtil.inflate(inflater, R.layout.drawer_dashboard, null, false);
        dashboardBinding.setModel(viewModel);

        viewModel.refresh();
        disposables.add(viewModel);

        // requireNonNull throws right away when the screen has no Context, before the back and
        // front models are created.
        Context context = Objects.requireNonNull(view.getScreenContext().getContext());
        //noinspection ConstantConditions
        ProfileSettingsContextViewModel modelBack = ProfileSettingsContextViewModel.create(context);
        modelBack.setSession(view);
        ViewGroup holder = (ViewGroup) getRoot().findViewById(R.id.fl_drawer_back_holder);
        // attachToParent is true, so the back layout is added straight into its holder frame; the
        // front layout below works the same way.
        IncludeDrawerBackBinding back = (IncludeDrawerBackBinding) DataBindingUtil.inflate(inflater, R.layout.include_drawer_back, holder, true);
        back.setModel(modelBack);
        modelBack.refresh();
        disposables.add(modelBack);

        ProfileDrawerContextViewModel model = ProfileDrawerContextViewModel.create(context);
        model.setSession(view);
        ViewGroup frontHolder = (ViewGroup) getRoot().findViewById(R.id.fl_drawer_front_holder);
        IncludeDrawerFrontBinding front = (IncludeDrawerFrontBinding) DataBindingUtil.inflate(inflater, R.layout.include_drawer_front, frontHolder, true);
        front.setModel(model);
        model.refresh();
        disposables.add(model);
    }

    void close() {
        viewModel.collapse();
    }

    @Override
    public void dispose() {
        disposables.dispose();
        disposables.clear();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
