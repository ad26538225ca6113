/*
 * Info tab of the scene details pager: it inflates fragment_scene_details_info_tab bound to the
 * content view model of the parent's SceneFunction, and uses details_info_header as its tab title.
 */
package com.daldalix.ui.session.client.functions;

import com.daldalix.resources.R;
import com.daldalix.ui.base.BaseFragment;
import com.daldalix.ui.base.TabFragment;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

import java.net.URI;

@EFragment
public class SceneInfoTabFragment extends TabFragment<SceneFunction, SessionView>
{
    /**
     * Set by SceneDetailsFragment through the builder's setSceneUri; this class itself never reads
     * it.
     */
    @FragmentArg
    URI sceneUri;


    @Override
    protected BaseFragment<SessionView>.ViewDelegate createViewDelegate()
    {
        // Requires the parent view model to exist when the view delegate is created.
        return new ViewDelegate(R.layout.fragment_scene_details_info_tab, this.getParentViewModel().getContentViewModel());
    }

    @Override
    public int getTabTitle()
    {
        return R.string.details_info_header;
    }
}
