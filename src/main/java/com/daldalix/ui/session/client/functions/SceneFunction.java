package com.daldalix.ui.session.client.functions;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.Bindable;

import com.daldalix.model.device.base.ExecutorDevice;
import com.daldalix.model.device.base.ReactiveStateSensor;
import com.daldalix.model.executor.ExecutorCollectionModel;
import bsc.api.modules.core.model.sensor.state.ActorContainer;
import com.daldalix.resources.R;
import com.daldalix.support.SceneTrigger;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewBindings;
import com.daldalix.ui.base.DeviceCardContract;
import com.daldalix.ui.base.FloatingMenuHost;
import com.daldalix.ui.base.ItemViewModel;
import com.daldalix.ui.base.LockableViewPager;
import com.daldalix.ui.base.RenameDialogFragment_;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.net.URI;

import io.reactivex.functions.Consumer;

/**
 * View model of the scene details pager: the header card of the scene (name, active state; a tap
 * starts the scene), the settings tab (its steps) and the info tab (room, registration).
 */
@EBean
public class SceneFunction extends ItemViewModel<ExecutorCollectionModel, SessionView>
        implements DeviceCardContract, FloatingMenuHost, SceneTrigger.SceneTriggerListener {

    @Bean
    FunctionSettingsViewModel functionsViewModel;

    @Bean
    SceneDetailsInfoViewModel contentViewModel;

    private URI sceneUri;
    private volatile boolean newScene;
    private volatile boolean busy;
    private volatile boolean active;
    private volatile ExecutorDevice currentScene;
    private LockableViewPager viewPager;
    private SceneTrigger trigger;

    /**
     * Looks the scene up in the session; the children are bound to it at once.
     */
    public void setSceneUri(URI sceneUri) {
        this.sceneUri = sceneUri;
        ExecutorCollectionModel scene = getSession().getModel().getConnectionRepository().getExecutor(sceneUri);
        if (scene != null) {
            setTarget(scene);
        }
    }

    public URI getSceneUri() {
        return sceneUri;
    }

    @Override
    protected void onTargetSet(ExecutorCollectionModel scene) {
        super.onTargetSet(scene);
        onDisposeCascade(trigger = new SceneTrigger(scene, getSession(), this));
        for (FunctionBaseViewModel child : new FunctionBaseViewModel[]{functionsViewModel, contentViewModel}) {
            child.setSession(getSession());
            child.setOwner(this);
            child.bindScene(this);
        }
        onDisposeCascade(functionsViewModel, contentViewModel);
    }

    public ExecutorCollectionModel getScene() {
        return getTarget();
    }

    public boolean hasScene() {
        return getTarget() != null;
    }

    /** The actor container that runs the scene; null until it is known. */
    public ExecutorDevice getCurrentScene() {
        return currentScene;
    }

    public FunctionSettingsViewModel getFunctionsViewModel() {
        return functionsViewModel;
    }

    public SceneDetailsInfoViewModel getContentViewModel() {
        return contentViewModel;
    }

    /** Set for a scene that was just created: saving is needed even without changes. */
    public void setNewScene(boolean newScene) {
        this.newScene = newScene;
    }

    public boolean isNewScene() {
        return newScene;
    }

    /** True while the steps are being sorted; the tabs can't be swiped then. */
    @Bindable
    public boolean isBusy() {
        return busy;
    }

    public void setViewPager(LockableViewPager viewPager) {
        this.viewPager = viewPager;
        updateSwipeable();
    }

    public void updateSwipeable() {
        busy = functionsViewModel.isEditing();
        if (viewPager != null) {
            viewPager.setSwipeable(!busy);
        }
        notifyChange();
    }

    /** The steps can be sorted when the scene exists and the user may edit the client. */
    public boolean isEnabled() {
        return hasScene() && getSession().getClient().isAdmin();
    }

    public void startScene() {
        if (trigger != null) {
            trigger.toggle();
        }
    }

    @Override
    public void onStateChanged(Enum<ActorContainer.State> state) {
        active = ActorContainer.State.RUNNING.equals(state);
        notifyChange();
    }

    @Override
    public void onSensorChanged(ReactiveStateSensor sensor) {
    }

    @Override
    public void onSceneChanged(ExecutorDevice scene) {
        currentScene = scene;
        if (scene != null) {
            functionsViewModel.onActorContainer(scene);
            contentViewModel.onActorContainer(scene);
        }
    }

    /*  header card  */

    @Override
    public void onCardClicked(View view) {
        startScene();
    }

    @Override
    public void onSettingsClicked(View view) {
        startScene();
    }

    /** The header's rename: the name given is sent with the scene's steps. */
    @Override
    public void onDetailsClicked(View view) {
        if (!isEnabled()) {
            return;
        }
        getSession().getScreenContext().getDialogHost().showDialog(
                RenameDialogFragment_.builder().setOldName(getAddress()).build()
                        .setResultListener(name -> getScene().rename(name)),
                "rename-scene");
    }

    /** The header's delete: once confirmed, the scene is deleted and its screen left. */
    @Override
    public void onLongClicked(View view) {
        if (!isEnabled()) {
            return;
        }
        getSession().getScreenContext().getDialogs().showConfirmDialog(
                getString(R.string.scene_btn_delete_scene),
                getString(R.string.scene_confirm_delete_scene, getAddress()),
                getString(android.R.string.yes), getString(android.R.string.no),
                () -> getSession().getModel().getConnectionRepository().deleteScene(sceneUri)
                        .subscribe(() -> UiThread.post(getSession()::forceOnBackPressed), timber.log.Timber::e));
    }

    @Override
    @Bindable
    public Drawable getIcon() {
        Drawable icon = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_functions, null);
        if (icon != null) {
            icon = icon.mutate();
            icon.setTint(getColorOrZero(active ? R.color.active : R.color.inactive));
        }
        return icon;
    }

    @Override
    @Bindable
    public String getSubtitle() {
        return getString(active ? R.string.scene_label_active : R.string.scene_label_inactive);
    }

    @Override
    public Drawable getPlaceholderIcon() {
        return null;
    }

    @Override
    public int getStatusColor() {
        return getColorOrZero(active ? R.color.active : R.color.inactive);
    }

    @Override
    public int getTextColor() {
        return ViewBindings.toVisibility(false);
    }

    @Override
    public int getIconTint() {
        return ViewBindings.toVisibility(isEnabled());
    }

    @Override
    public int getElevation() {
        return 0;
    }

    @Override
    public int getStrokeWidth() {
        return 0;
    }

    @Override
    public Drawable getBadgeIcon() {
        return null;
    }

    @Override
    public int getBadgeColor() {
        return ViewBindings.toVisibility(false);
    }

    @Override
    public Drawable getImage() {
        return null;
    }

    @Override
    public String getDescription() {
        return "";
    }

    /*  no floating menu of its own: the settings tab has one  */

    @Override
    public int getMenuVisibility() {
        return View.GONE;
    }

    @Override
    public int getMenuAlpha() {
        return View.GONE;
    }

    @Override
    public void onMenuExpanded(View view) {
    }

    @Override
    public void onMenuCollapsed(View view) {
    }

    @Override
    public void runPendingRunnable(View view) {
    }

    @Override
    public void setPendingRunnable(Runnable runnable) {
    }

    @Override
    public void setListener(Consumer<Integer> listener) {
    }

    @Override
    public void onMenuStateChanged(int state) {
    }
}
