/*
 * Subclass of MainActivity that fills the inherited fields from resources, the app model and the
 * layout's views, and sends some calls to the UI thread. onCreate installs this instance's view
 * notifier around init_ and super.onCreate, then restores the previous one. Each setContentView
 * override tells that notifier, which calls onViewChanged to look up the views and set up the
 * toolbar. The static intent builders start this activity from a Context or a Fragment.
 */
package com.daldalix.ui;

import com.daldalix.resources.R;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.daldalix.model.DefaultAppModel;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
    extends MainActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes registerOnViewChangedListener inside init_ attach to
        // this instance's injector; restoring it afterwards keeps other activities from using it.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Runs before super.onCreate, so drawerWidth, appComponent and the loaded assets are set
        // before the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views exist only once a layout is set; notifying here runs onViewChanged.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        drawerWidth = resources_.getDimension(R.dimen.drawer_width);
        appComponent = DefaultAppModel.getInstance(this);
        loadExternalAssets();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Any id missing from the layout yields null; setupToolbar runs only after all four fields
        // are assigned.
        drawerLayout = ((DrawerLayout) hasViews.internalFindViewById(R.id.dl_main));
        drawerContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.fl_drawer));
        contentContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.fl_content));
        mToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        setupToolbar();
    }

    @Override
    public void setAlarmMode(final boolean alarmMode) {
        // Hands the parent's implementation to the UI thread executor with no delay, so callers on
        // a background thread still reach the views on the UI thread.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.setAlarmMode(alarmMode);
            }

        }
            , 0);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onBackPressed() {
        // Like setAlarmMode, the parent's back handling is run through the UI thread executor.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.onBackPressed();
            }

        }
            , 0);
    }

    @Override
    void showCrashDialog(final String text, final Thread thread, final Throwable throwable) {
        // The crash details are captured in final parameters so the dialog can be shown from the
        // UI thread.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.showCrashDialog(text, thread, throwable);
            }

        }
            , 0);
    }

    public static MainActivity_.IntentBuilder_ intent(Context context) {
        return new MainActivity_.IntentBuilder_(context);
    }

    public static MainActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new MainActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<MainActivity_.IntentBuilder_>
    {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment so the
            // result is delivered to it.
            super(fragment.getActivity(), MainActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A result goes to the fragment if one was given, else to the activity with any
            // options; a non-activity context can only start the activity, with no result.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
