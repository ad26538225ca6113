/*
 * Base fragment for screens that inflate a data-binding layout and drive it with a view model. A
 * subclass returns a ViewDelegate from createViewDelegate. onCreate keeps that delegate and
 * registers it for disposal; onCreateView lets it inflate the layout, give the fragment's session
 * to the presenter, bind the presenter and refresh it; onResume calls its onResumed hook. The
 * fragment tracks disposables and image binders and releases them in onDestroy. The session should
 * be set before the view is created, because inflation passes it to the presenter and
 * getDataSource reads it.
 */
package com.daldalix.ui.base;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.TimingUtil;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class BaseFragment<S extends BaseScreen>
    extends Fragment
    implements Disposable {
    
    /**
     * Holds every Disposable passed to onDisposeCascade, including the delegate and its presenter.
     */
    private final DisposableBag disposables
        = new DisposableBag(this);
    /**
     * Each access synchronizes on the set itself, since loadImage adds to it and onDestroy walks
     * and clears it.
     */
    @NonNull
    private final Set<ImageBinder> imageRequests
        = new HashSet<>();
    private BaseFragment<S>.ViewDelegate viewDelegate;
    private S session;
    
    @Nullable
    protected final ViewDelegate getViewDelegate() {
        return viewDelegate;
    }
    
    @Override
    public void dispose() {
        disposables.dispose();
        disposables.reset();
    }
    
    public String getDefaultTag() {
        // Uses the canonical class name, so all instances of one class share a tag. The name is
        // null for anonymous and local classes.
        return getClass().getCanonicalName();
    }
    
    public S getSession() {
        return session;
    }
    
    public View getdisablePairingAnchorView() {
        return getView();
    }
    
    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
    
    public boolean isVisible(BaseViewModel viewModel) {
        // Compares by identity: true only when this fragment's delegate was built with that exact
        // view model instance.
        return viewDelegate != null && viewDelegate.presenter == viewModel;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (imageRequests) {
            imageRequests.clear();
        }
        viewDelegate = createViewDelegate();
        // Fragments without a delegate fall back to plain Fragment view creation in onCreateView.
        if (viewDelegate != null) {
            onDisposeCascade(viewDelegate);
        }
    }
    
    @Nullable
    protected ViewDelegate createViewDelegate() {
        return null;
    }
    
    @Nullable
    @Override
    public View onCreateView(
        LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        if (viewDelegate != null) {
            return viewDelegate.inflateView(inflater, container);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        dispose();
        synchronized (imageRequests) {
            // After the disposables are released, every binder created by loadImage is unbound and
            // then forgotten.
            for (ImageBinder imageBinder : imageRequests) {
                imageBinder.unbind();
            }
            imageRequests.clear();
        }
    }
    
    public final void onDisposeCascade(@NonNull Disposable... disposables) {
        this.disposables.addAll(disposables);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        TimingUtil.initializeOnce();
        if (viewDelegate != null) {
            viewDelegate.onResumed();
        }
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes touches, so they do not pass through to views behind this
        // fragment.
        view.setClickable(true);
    }
    
    public void setSession(S session) {
        this.session = session;
    }
    
    @Nullable
    protected BscClient getDataSource() {
        // Requires a session to have been set, because it is dereferenced directly.
        return session.getSessionClient();
    }
    
    protected void onBeforeInflate() {}
    
    public boolean onBackPressed() {
        return false;
    }
    
    /**
     * An inner class, so each delegate reaches its fragment's session, view, context and image
     * set.
     */
    public class ViewDelegate implements Disposable {
        
        private final int layoutId;
        private final BaseViewModel presenter;
        private ViewDataBinding binding;
        
        public ViewDelegate(int layoutId, BaseViewModel presenter) {
            this.layoutId = layoutId;
            this.presenter = presenter;
        }
        
        protected void bindPresenter(BaseViewModel presenter, ViewDataBinding binding) {
            ViewBindings.bindModel(presenter, binding);
        }
        
        public ImageBinder loadImage(int viewId, int propertyId, Callable<Uri> imageProvider) {
            ImageBinder binder = new ImageBinder(
                propertyId, imageProvider, getContext()
            );
            
            // getView() must be non-null here, so images can only be loaded after onCreateView has
            // returned. The view found by viewId is cast to ImageView.
            binder.bind(binding, (ImageView) getView().findViewById(viewId));
            synchronized (imageRequests) {
                imageRequests.add(binder);
                return binder;
            }
        }
        
        protected void onResumed() {
            // The binding is handed to the subclass hook on every resume, so that hook can run
            // many times for one binding.
            onBindingCreated(binding);
        }
        
        protected void onBindingCreated(ViewDataBinding binding) {
        }
        
        @Override
        public void dispose() {
            // Disposing the delegate disposes only its presenter.
            presenter.dispose();
        }
        
        protected View inflateView(LayoutInflater inflater, ViewGroup container) {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
            
            // Order matters here. The presenter receives the session before onBeforeInflate and
            // binding run. It is also added to the fragment's disposables. refresh is called only
            // after the presenter is bound to the layout.
            presenter.setSession(BaseFragment.this.getSession());
            BaseFragment.this.onBeforeInflate();
            BaseFragment.this.onDisposeCascade(presenter);
            bindPresenter(presenter, binding);
            presenter.refresh();
            
            return binding.getRoot();
        }
        
        public BaseViewModel getPresenter() {
            return presenter;
        }
        
        @Override
        public boolean isDisposed() {
            return presenter.isDisposed();
        }
    }
}
