/*
 * Base activity that holds app-wide state and turns framework callbacks into forms that fragments
 * and models can consume. Activity results are pushed into a BehaviorSubject, so a late subscriber
 * to observeActivityResults still receives the most recent one. Permission results go first to the
 * activity's PermissionRequester and then to each fragment the support FragmentManager holds. A
 * static flag, set by subclasses, records whether the app is resumed. The drawer, back-press and
 * alarm-mode operations are left to subclasses.
 */
package com.daldalix.ui.base;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.daldalix.BaseApp;
import com.daldalix.model.PermissionRequester;
import com.daldalix.ui.screen.BaseScreen;

import io.reactivex.Observable;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {
    
    /**
     * Static and volatile: one value shared by every activity instance and readable from any
     * thread.
     */
    private static volatile boolean appResumed;
    
    public static boolean isAppResumed() {
        return appResumed;
    }
    
    protected static void setAppResumed(boolean appResumed) {
        BaseActivity.appResumed = appResumed;
    }
    
    /**
     * BehaviorSubject replays the last emitted result to each new subscriber, and then delivers
     * every later result.
     */
    @NonNull
    private final io.reactivex.subjects.BehaviorSubject<ActivityResult> activityResults
        = io.reactivex.subjects.BehaviorSubject.create();
    private final PermissionRequester runtimePermissions
        = new PermissionRequester(this);
    
    /**
     * Returns whatever the application's getMainMenu gives, reached through getApp. It therefore
     * throws when the application object does not extend BaseApp.
     */
    public final BaseScreen createInitialSession() {
        return getApp().getMainMenu();
    }
    
    public abstract void enableDrawer(View leftDrawerView);
    
    public abstract void addDrawerListener(DrawerLayout.DrawerListener listener);
    
    public abstract void removeDrawerListener(DrawerLayout.DrawerListener listener);
    
    public abstract void closeDrawer();
    
    public abstract void disableDrawer();
    
    public PermissionRequester getRuntimePermissions() {
        return runtimePermissions;
    }
    
    @NonNull
    protected final BaseApp getApp() {
        BaseApp instance = BaseApp.getInstance();
        // Throws with an explanatory message instead of returning null, so callers can rely on the
        // @NonNull result.
        if (instance == null) {
            throw new IllegalStateException("No instance of class BaseApp available -- the application object must be derived from class BaseApp!");
        }
        return instance;
    }
    
    @NonNull
    public Observable<ActivityResult> observeActivityResults() {
        return activityResults;
    }
    
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityResults.onNext(new ActivityResult(
            requestCode, resultCode, data
        ));
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        getRuntimePermissions().onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests made through the activity for a fragment (the Bluetooth list's location) are
        // answered to the shown fragments too.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    
    public abstract void forceOnBackPressed();
    
    public abstract void setAlarmMode(boolean enabled);
    
    /**
     * Immutable record of one onActivityResult call. data is null when the finished activity
     * returned no intent.
     */
    public static class ActivityResult {
        
        public final int requestCode;
        public final int resultCode;
        @Nullable
        public final Intent data;
        
        public ActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
        
        @Override
        public String toString() {
            // For example, request 3 with result -1 and no intent prints as
            // [request-code=3|result-code=-1|data=null].
            return String.format(
                Locale.getDefault(),
                "[request-code=%d|result-code=%d|data=%s]",
                requestCode, resultCode, data
            );
        }
    }
}
