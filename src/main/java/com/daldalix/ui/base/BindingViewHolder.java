/*
 * Holds one inflated data-binding row of a RecyclerView and ties it to a view model through a
 * Binder callback. bind gives the view model this holder's screen as its session before the binder
 * fills the binding, then runs pending bindings at once so the row shows the new data before it is
 * drawn.
 */
package com.daldalix.ui.base;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

public class BindingViewHolder<S extends BaseScreen, B extends ViewDataBinding, VM extends BaseViewModel<S>> extends RecyclerView.ViewHolder {

    /**
     * Shared by all holders: each constructor copies the current value and increments it, so the
     * first holder prints A and the second prints B.
     */
    private static char nextLetter = 'A';
    private final char letter;
    private final S screen;
    private final Binder<B, VM> binder;
    private final B binding;
    public ImageView imageView = null;

    public BindingViewHolder(S screen, B binding, Binder<B, VM> binder) {
        super(binding.getRoot());

        this.binding = binding;
        this.binder = binder;
        this.screen = screen;
        this.letter = nextLetter;
        nextLetter++;
    }

    synchronized final void bind(VM vm) {
        vm.setSession(screen);
        binder.bind(binding, vm);
        this.binding.executePendingBindings();
    }

    public void flushBindings() {
        this.binding.executePendingBindings();
    }

    public B getBinding() {
        return binding;
    }

    @Override
    public String toString() {

        return String.valueOf(this.letter);
    }

    public interface Binder<B extends ViewDataBinding, VM extends BaseViewModel> {

        void bind(B binding, VM vm);
    }
}
