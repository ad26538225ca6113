/*
 * Data-binding observable that supplies a layout id and accepts a view to bind.
 */
package com.daldalix.ui.screen;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

public interface BindableView extends Observable {

    @Bindable
    int getLayoutId();

    void bindView(View view);

}
