/*
 * Parent view model for a tabbed screen that owns a set of ParentAwareViewModel children and
 * tracks the selected tab. Subclasses register children with setChildren, which also hands them to
 * onDisposeCascade. They then call notifyChildren to give each child the current session and this
 * object as owner. A menu state change stores the tab position and refreshes the tab and floating
 * button bindings.
 */
package com.daldalix.ui.base;

import com.daldalix.resources.BR;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.screen.BaseScreen;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

public abstract class CompositeViewModel<S extends BaseScreen, VPVM extends BaseViewModel<S> & FloatingMenuHost> extends FloatingMenuViewModel<S> implements FloatingMenuHost {

    /**
     * A HashSet, so passing the same child twice keeps one entry, and the iteration order is
     * unspecified.
     */
    private final Collection<ParentAwareViewModel<S, VPVM>> children = new HashSet<>();

    /**
     * Stays 0 until onMenuStateChanged reports a position.
     */
    private int selectedTab = 0;

    @Override
    public void onMenuStateChanged(int tabPosition) {
        // The tab is stored before notifying, so the bindings for tabVisible and visibleTab, and
        // the pager's add button and add menu, read the new position.
        selectedTab = tabPosition;
        notifyPropertyChanged(BR.tabVisible);
        notifyPropertyChanged(BR.visibleTab);
        notifyPropertyChanged(BR.fabVisibility);
        notifyPropertyChanged(BR.famVisibility);
    }

    protected int getSelectedTab() {
        return selectedTab;
    }

    protected void setChildren(ParentAwareViewModel<S, VPVM>... children) {
        // Clearing first makes each call replace the earlier children instead of adding to them.
        this.children.clear();
        this.children.addAll(Arrays.asList(children));
        onDisposeCascade(children);
    }

    /**
     * Call this after setChildren and once a session exists, because each child receives whatever
     * getSession returns at that moment.
     */
    protected void notifyChildren() {
        for (ParentAwareViewModel child : children) {
            child.setSession(getSession());
            child.setOwner(this);
        }
    }
}
