/*
 * Details screen for one scene, shown as a view pager with a settings tab and an info tab that
 * share a SceneFunction view model. onBeforeInflate hands the scene URI and new flag to the view
 * model, and the settings tab builder gets both as well; the info tab gets only the URI. Creating
 * and selecting options menu items is passed on to whichever tab is currently shown.
 */
package com.daldalix.ui.session.client.functions;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.daldalix.resources.R;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.session.client.DetailsViewPagerFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.api.builder.FragmentBuilder;

import java.net.URI;

@EFragment
public class SceneDetailsFragment
    extends DetailsViewPagerFragment<SceneFunction, TabFragment<SceneFunction, SessionView>, SessionView>
{
    @Bean
    SceneFunction viewModel;

    @FragmentArg
    URI sceneUri;

    @FragmentArg
    boolean isNew;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_scene_details;
    }

    @Override
    protected void onBeforeInflate()
    {
        // Set before inflation, so the view model knows its scene when the tabs bind to it.
        this.viewModel.setSceneUri(this.sceneUri);
        // isNew is passed as the new-scene flag of the view model.
        this.viewModel.setNewScene(this.isNew);
    }

    @Override
    protected void setupContent()
    {
        this.setActionBarTitle(this.getString(R.string.scene_details_title));
    }

    @Override
    protected FragmentBuilder<? extends FragmentBuilder<?, TabFragment<SceneFunction, SessionView>>, TabFragment<SceneFunction, SessionView>>[] getTabFragmentBuilders()
    {
        // Array order is tab order: settings first, info second.
        return new FragmentBuilder[]{
            SceneSettingsTabFragment_.builder().setSceneUri(this.sceneUri).setNew(this.isNew),
            SceneInfoTabFragment_.builder().setSceneUri(this.sceneUri)
        };
    }

    @AfterViews
    void onAfterViews()
    {
        this.setupContent();
        // Runs after the views exist; only then is viewPager available to hand to the view model.
        this.viewModel.setViewPager(viewPager);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // The current tab fills the menu, so each tab shows its own actions.
        this.getCurrentFragment().onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_sort) {
            // Choosing the sort action sets whether swiping is enabled to the view model's busy
            // state, before the tab handles the item.
            this.setSwipeEnabled(viewModel.isBusy());
        }
        return this.getCurrentFragment().onOptionsItemSelected(item);
    }

    @Override
    public SceneFunction getViewModel()
    {
        return viewModel;
    }
}
