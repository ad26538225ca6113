/*
 * Runs the @AfterViews hook for ViewFinderView. Each constructor registers the view with its own
 * notifier, and the first onFinishInflate fires that notifier. The notifier calls initViews once,
 * before the normal finish-inflate work. The create factories build an instance and call
 * onFinishInflate themselves, for views made in code rather than inflated from a layout.
 */
package com.daldalix.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewFinderView_
        extends ViewFinderView
        implements HasViews, OnViewChangedListener {

    /**
     * Makes sure initViews runs only once, even if onFinishInflate is called again.
     */
    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public ViewFinderView_(Context context) {
        super(context);
        inject();
    }

    public static ViewFinderView create(Context context) {
        ViewFinderView_ instance = new ViewFinderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ViewFinderView createWithAttributes(Context context, AttributeSet attributeSet) {
        ViewFinderView_ instance = new ViewFinderView_(context, attributeSet);
        instance.onFinishInflate();
        return instance;
    }

    public static ViewFinderView createWithDefStyle(Context context, AttributeSet attributeSet, int defStyleAttr) {
        ViewFinderView_ instance = new ViewFinderView_(context, attributeSet, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ViewFinderView createWithStyles(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        ViewFinderView_ instance = new ViewFinderView_(context, attributeSet, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    private void inject() {
        // The instance's notifier is swapped in so the registration targets it, and the previous
        // notifier is restored right away.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(injector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks only among this view's own descendants.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.injected) {
            this.injected = true;
            // Notifies before super.onFinishInflate, so initViews runs first.
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews viewBinder) {
        initViews();
    }

    public ViewFinderView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public ViewFinderView_(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    public ViewFinderView_(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        inject();
    }
}
