/*
 * Main screen that hosts the session navigator, the toolbar, the navigation drawer and the
 * connection icon in the options menu. onCreate creates the SessionNavigator, installs a crash
 * handler and, on a fresh start, treats the launch intent as a possible deep link. After views are
 * injected, setupToolbar configures the action bar and calls setupSession, which runs again on
 * every resume. Links built by buildIntentFor are parsed in onNewIntent and handed to openScreen.
 * Client and network states pick the menu icon, with the downloading icon winning while
 * showingDownloadIcon is set, and the lifecycle callbacks flush the file log and schedule or
 * cancel ShutdownService.
 */
package com.daldalix.ui;

import com.daldalix.resources.R;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.daldalix.core.databinding.ActivityMainBinding;
import com.daldalix.model.AppModel;
import com.daldalix.model.ShutdownService;
import com.daldalix.model.client.api.BscClient;
import com.daldalix.model.client.api.BscClient.ClientState;
import com.daldalix.model.client.api.NetworkInfo;
import com.daldalix.support.FileLogTree;
import com.daldalix.support.LogUtil;
import com.daldalix.support.LoggingCompletableObserver;
import com.daldalix.ui.base.AlertDialogFragment;
import com.daldalix.ui.base.BaseActivity;
import com.daldalix.ui.common.BaseMvvmActivity;
import com.daldalix.ui.common.ScreenStateListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.androidannotations.annotations.res.DimensionRes;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.Objects;

@org.androidannotations.annotations.EActivity
public class MainActivity extends BaseMvvmActivity< ActivityMainBinding, DataPresenter >
        implements ScreenStateListener
{
    /**
     * Used both when building and when checking deep-link URIs, so onNewIntent accepts a URI only
     * if it carries this authority.
     */
    private static final String AUTHORITY = MainActivity.class.getCanonicalName();

    /**
     * Action to forward to the session navigator.
     */
    private static final String ACTION_FORWARD_TO_SESSION = "com.agenturuberall.tippfunk.FORWARD_TO_SESSION";

    /**
     * Scheme of the url used for deep links
     */
    private static final String SCHEME = "gfa4";

    /**
     * Request-code passed to the intent to create a pending intent for forwarding
     */
    private static final int REQUEST_CODE = 100;

    // Components
    @ViewById( resName = "dl_main" )
    DrawerLayout drawerLayout;

    /**
     * Toolbar of the Main-Activity
     */
    @ViewById( resName = "toolbar" ) Toolbar mToolbar;

    /**
     * Container for drawer content
     */
    @ViewById( resName = "fl_drawer" ) ViewGroup drawerContainer;

    /**
     * Container for main content
     */
    @ViewById( resName = "fl_content" ) ViewGroup contentContainer;

    /**
     * Width of the drawer - taken from resources
     */
    @DimensionRes( resName = "drawer_width" ) float drawerWidth;

    /**
     * Null until the options menu has been prepared; setMenuIcon skips updates while it is null.
     */
    private MenuItem connectionMenuItem;

    /**
     * Set by observeDownloadData and cleared when the download ends; setConnectionStateListener
     * reads it to decide whether to subscribe the view model to download data.
     */
    private boolean observingDownloadData = false;

    // Internal View-Components
    private SessionNavigator                 sessionController;
    private ActionBarDrawerToggle       drawerToggle;

    /**
     * The handler that was installed before onCreate replaced it; crashes are forwarded here after
     * the dialog, and onDestroy puts it back.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    /**
     * Held in one final field so onDestroy can compare identity with ==; a new
     * this::handleUncaughtException would be a different object and would never match.
     */
    private final Thread.UncaughtExceptionHandler crashHandler = this::handleUncaughtException;

    // Internal data
    @Bean AppModel appComponent;

    /**
     * While true, WIFI, TUNNEL and AUTHORIZED states show the downloading icon instead of their
     * own.
     */
    private boolean showingDownloadIcon = false;

    /**
     * Creates a pending intent for the provided path that forwards the user directly
     * into the specified "screen" within the app.
     * @param path A token e.g. device.xyz.abc that can later be interpreted by MainActivity.
     * @param context Context of the activity calling this.
     * @return A pending intent that will open MainActivity on trigger.
     */
    public static PendingIntent buildIntentFor( @NonNull String path, @NonNull Context context )
    {
        return buildIntentFor( path, null, context );
    }

    public static PendingIntent buildIntentFor( @NonNull String path, @Nullable Bundle extras, @NonNull Context context )
    {
        Intent intent = new Intent( context, MainActivity_.class );
        // This action and the data set next are exactly what onNewIntent checks before opening a
        // screen.
        intent.setAction( ACTION_FORWARD_TO_SESSION );
        // For example, path "device.xyz.abc" becomes a gfa4 URI with the class name as authority;
        // onNewIntent strips a leading slash from the path it reads back.
        intent.setData( buildUri( path ) );
        if ( extras != null )
        {
            intent.putExtras( extras );
        }

        // Every call uses the same request code, and PendingIntent matching ignores extras but
        // compares data, so links for different paths stay distinct while a second link for the
        // same path replaces the first one's extras; ONE_SHOT lets each be fired once, and
        // IMMUTABLE stops senders from changing it.
        return PendingIntent.getActivity( context, REQUEST_CODE, intent,
                                          PendingIntent.FLAG_ONE_SHOT |
                                                  PendingIntent.FLAG_UPDATE_CURRENT |
                                                  PendingIntent.FLAG_IMMUTABLE );
    }

    @NonNull private static Uri buildUri( @NonNull String path )
    {
        // requireNonNull throws NullPointerException for a null path before the builder sees it.
        return new Uri.Builder()
                .scheme( SCHEME )
                .authority( AUTHORITY )
                .path( Objects.requireNonNull( path ) )
                .build();
    }

    /**
     * Configures the {@link ActionBarDrawerToggle} drawer toggle that allows
     * opening via menu
     */
    private void setupDrawerToggle()
    {
        // Create drawer toggle
        drawerToggle = new ActionBarDrawerToggle( this, drawerLayout,
                                                        R.string.menu_open_drawer,
                                                        R.string.menu_close_drawer );
        // As a drawer listener the toggle keeps its icon in step with the drawer while it slides.
        drawerLayout.addDrawerListener( drawerToggle );
    }

    /**
     * Set a specific icon to show for the current connection state
     *
     * @param iconResId
     *         resource of the icon
     */
    private void setMenuIcon( int iconResId )
    {
        if ( connectionMenuItem != null )
        {
            connectionMenuItem.setIcon( androidx.core.content.ContextCompat.getDrawable( this, iconResId ) );
        }
    }

    /**
     * Runs from setupToolbar and from every onResume, so a new toggle is created and registered
     * each time.
     */
    private void setupSession()
    {
        setupDrawerToggle();

        // Create initial session if there is none
        if ( !sessionController.hasActiveSession() )
        {
            // With no session yet, the initial screen is shown; otherwise the view model is
            // rebound to the active session's client.
            sessionController.showScreen( createInitialSession() );
        }
        else
        {
            // Null makes setConnectionStateListener fall back to the active session's client.
            setConnectionStateListener( null );
        }
    }

    private void passToDefaultHandler( Thread __, Throwable e )
    {
        defaultExceptionHandler.uncaughtException( __, e );
    }

    @Override
    public void forceOnBackPressed()
    {
        // Back finishes the activity when the active session is mid-transition with exactly one
        // back-stack entry, or when the back stack is empty; for example a count of 2 goes to
        // super.onBackPressed.
        if ( sessionController.hasActiveSession() &&
                sessionController.getActiveSession().isTransitioning() &&
                getSupportFragmentManager().getBackStackEntryCount() == 1 )
        {
            finish();
        }
        else if ( getSupportFragmentManager().getBackStackEntryCount() < 1 )
        {
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }

    private void releaseCaches()
    {
        // The tree may be absent, so the flush is skipped in that case.
        FileLogTree tree = getApp().getFileLogTree();

        if ( tree != null )
        {
            tree.flushToFile();
        }

    }

    /**
     * AndroidAnnotations runs this on the UI thread, so a crash on any thread can still show the
     * dialog.
     */
    @UiThread
    void showCrashDialog( String message, Thread th, Throwable e )
    {
        // A dialog is shown only while the app is resumed; otherwise the crash goes straight to
        // the earlier handler.
        if ( BaseActivity.isAppResumed() )
        {
            AlertDialogFragment.show( getSupportFragmentManager(),
                                      "caught-exception", ( fragment, builder ) -> {
                        builder.setMessage( message );
                        // OK, dismiss and cancel all forward the crash, so the earlier handler
                        // runs however the dialog closes.
                        builder.setPositiveButton( R.string.btn_okay,
                                                           ( dialog, which ) -> passToDefaultHandler( th, e ) );
                        builder.setOnDismissListener( dialog -> passToDefaultHandler( th, e ) );
                        builder.setOnCancelListener( dialog -> passToDefaultHandler( th, e ) );
                        // Not cancelable, so the dialog stays until the user presses OK.
                        fragment.setCancelable( false );
                    } );
        }

        else
        {
            passToDefaultHandler( th, e );
        }
    }

    private void handleUncaughtException( Thread th, Throwable e )
    {
        timber.log.Timber.e( e, "Unhandled exception - app will probably crash." );

        // Flushes the file log before the process may end.
        releaseCaches();

        // The message depends on whether the stack looks like it comes from the bsc library.
        String message = getString( isCausedByBsc() ?
                                    R.string.caught_exception_from_bsc :
                                    R.string.caught_exception_not_bsc );

        showCrashDialog( message, th, e );
    }

    /**
     * Walks the calling thread's stack from the top: it returns false as soon as a frame's class
     * starts with either own package prefix, and true if it finished after seeing a class name
     * containing "bsc."; for example frames java.lang.Thread then bsc.api.X give true.
     */
    private boolean isCausedByBsc()
    {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        boolean are3rdPartyTrace = false;

        for ( StackTraceElement element : stack )
        {
            String className = element.getClassName();
            if ( className.startsWith( "com.agenturuberall" ) ||
                    className.startsWith( "com.daldalix" ) )
            {
                return false;
            }

            // contains matches "bsc." anywhere in the name, not just as a prefix.
            if ( className.contains( "bsc." ) )
            {
                are3rdPartyTrace = true;
            }
        }

        return are3rdPartyTrace;

    }

    @AfterViews
    void setupToolbar()
    {
        // Must run before any getSupportActionBar call, which returns null until a toolbar is set.
        setSupportActionBar( mToolbar );

        // enable back navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        getSupportActionBar().setHomeButtonEnabled( true );

        // set some elevation
        getSupportActionBar().setElevation( 8 );

        // Runs after injection because the drawer toggle needs drawerLayout.
        setupSession();
    }

    @Override
    public void addDrawerListener( DrawerLayout.DrawerListener listener )
    {
        drawerLayout.addDrawerListener( listener );
    }

    @Override
    public void closeDrawer()
    {
        drawerLayout.closeDrawers();
    }

    @Override
    public void disableDrawer()
    {
        drawerContainer.removeAllViews();
        ViewGroup.LayoutParams params = drawerContainer.getLayoutParams();
        // Zero width in the layout params hides the drawer area, and the up arrow is turned off
        // with it.
        params.width = 0;
        getSupportActionBar().setDisplayHomeAsUpEnabled( false );
    }

    @Override
    public void enableDrawer( View root )
    {
        drawerContainer.removeAllViews();

        // A view can have one parent, and addView throws IllegalStateException if root is still
        // attached, so it is detached first.
        ViewGroup parent = (ViewGroup) root.getParent();

        if ( parent != null )
        {
            parent.removeView( root );
        }

        drawerContainer.addView( root );
        ViewGroup.LayoutParams params = drawerContainer.getLayoutParams();
        // The dimension resource gives pixels as a float, rounded to the nearest whole pixel.
        params.width = Math.round( drawerWidth );
        // The app bar's button opens the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        // Re-syncs the toggle icon with the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_main;
    }

    @Override
    @UiThread public void onBackPressed()
    {
        // The active session gets the first chance to consume back; true means it handled it.
        if ( sessionController.hasActiveSession() &&
                sessionController.getActiveSession().onBackPressed() )
        {
            return;
        }

        forceOnBackPressed();
    }

    @Override public void onConfigurationChanged( Configuration newConfig )
    {
        super.onConfigurationChanged( newConfig );
        // The toggle exists only after setupSession has run.
        if ( drawerToggle != null )
        {
            drawerToggle.onConfigurationChanged( newConfig );
        }
    }

    // Lifecycle events

    @Override
    public void onCreate( Bundle savedInstanceState )
    {

        LogUtil.printTimestamp();

        // Reset the resumed-state of the activity
        BaseActivity.setAppResumed( false );

        // Initializes analytics for this context; the returned instance is not kept.
        FirebaseAnalytics.getInstance( this );

        // Must exist before onNewIntent below and setupSession use it.
        sessionController =
                new SessionNavigator( this, R.id.fl_content );
        // The current handler is saved before replacing it, so crashes can be forwarded to it.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler( crashHandler );

        if ( savedInstanceState != null )
        {
            // Dropping the support library's saved fragment state makes super.onCreate restore no
            // fragments.
            savedInstanceState.remove( "android:support:fragments" );
        }

        super.onCreate( savedInstanceState );

        // Only a fresh start treats the launch intent as a deep link, so a recreated activity does
        // not open the same screen twice.
        if ( savedInstanceState == null )
        {
            onNewIntent( getIntent() );
        }
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        getMenuInflater().inflate( R.menu.menu_search_sort_connection, menu );
        // Returning true shows the inflated menu.
        return true;
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();

        LogUtil.printTimestamp();

        // Prevent the player from running
        ShutdownService.scheduleImmediateShutdown( "killCurrentPlayer", this );

        // Releases the navigator created in onCreate.
        sessionController.dispose();

        releaseCaches();

        // A destroyed activity can show no crash dialog, so the handler it replaced comes back.
        if ( Thread.getDefaultUncaughtExceptionHandler() == crashHandler )
        {
            // Restores the earlier handler only if ours is still installed, leaving any handler
            // set later in place.
            Thread.setDefaultUncaughtExceptionHandler( defaultExceptionHandler );
        }

    }

    @Override
    public void onLoadingDataDone( Boolean state )
    {
        // The flag is inverted: false, meaning still loading, shows the download icon.
        setShowDownloadIcon( !state );
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();

        // Immediate shutdown happens only while the activity is paused.
        if ( !BaseActivity.isAppResumed() )
        {
            ShutdownService.scheduleImmediateShutdown( "onLowMemory, activity is paused", this );
        }

        releaseCaches();
    }

    @Override
    protected void onNewIntent( Intent intent )
    {
        super.onNewIntent( intent );

        // Ignores intents without the action set by buildIntentFor, including a normal launcher
        // start.
        if ( intent == null ||
                !ACTION_FORWARD_TO_SESSION.equals( intent.getAction() ) )
        {
            return;
        }

        Uri uri = intent.getData();

        // Scheme and authority must both match the values buildUri uses.
        if ( uri == null || !SCHEME.equals( uri.getScheme() ) ||
                !AUTHORITY.equals( uri.getAuthority() ) )
        {
            return;
        }

        String path = uri.getPath();

        if ( path == null )
        {
            return;
        }

        if ( path.startsWith( "/" ) )
        {
            // For example "/device.xyz.abc" becomes "device.xyz.abc".
            path = path.substring( 1 );
        }

        // A path of only "/" is empty after stripping and opens nothing.
        if ( path.length() == 0 )
        {
            return;
        }

        // The extras include any Bundle passed to buildIntentFor.
        sessionController.openScreen( path, intent.getExtras() );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // The toggle handles the home button first; other items fall through to the superclass.
        return drawerToggle.onOptionsItemSelected( item ) || super.onOptionsItemSelected( item );
    }

    @Override protected void onPause()
    {
        super.onPause();

        LogUtil.printTimestamp();

        // Marked paused before the shutdown is scheduled; onResume clears the mark and cancels it.
        BaseActivity.setAppResumed( false );

        // A scheduled, not immediate, shutdown, which onResume can still cancel.
        ShutdownService.scheduleShutdown( "onPause", this );

        releaseCaches();
    }

    @Override
    protected void onPostCreate( Bundle savedInstanceState )
    {
        super.onPostCreate( savedInstanceState );
        if ( drawerToggle != null )
        {
            // Syncs the toggle after the saved state has been restored.
            drawerToggle.syncState();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu( Menu menu )
    {
        MenuItem item = menu.findItem( R.id.action_connection );

        if ( item != null )
        {
            // A menu without the connection item keeps the previously stored one.
            connectionMenuItem = item;
        }
        return super.onPrepareOptionsMenu( menu );
    }

    @Override protected void onResume()
    {
        super.onResume();

        LogUtil.printTimestamp();

        // Refreshes the room controller's catalogue holder with the current catalogue on every
        // resume.
        appComponent.getRoomController().getCatalogueHolder().set( appComponent.getCatalogue() );

        // Runs on every resume, which rebinds the view model when a session already exists.
        setupSession();

        // Mark status as ready
        BaseActivity.setAppResumed( true );

        // Cancels the shutdown that onPause scheduled.
        ShutdownService.cancelShutdown( "onResume", this );

    }

    //////////////////////////////////////////////

    @Override public void onState( NetworkInfo networkType )
    {
        if ( networkType == null )
        {
            return;
        }
        // WIFI and TUNNEL show the downloading icon while downloading and their own icon
        // otherwise, OFFLINE always shows disconnected, and any other type shows a warning.
        switch ( networkType.getNetworkType() )
        {
            case WIFI:
                if ( showingDownloadIcon )
                {
                    setMenuIcon( R.drawable.ic_appbar_downloading );
                }
                else
                {
                    setMenuIcon( R.drawable.ic_appbar_wifi );
                }
                break;

            case TUNNEL:
                if ( showingDownloadIcon )
                {
                    setMenuIcon( R.drawable.ic_appbar_downloading );
                }
                else
                {
                    setMenuIcon( R.drawable.ic_appbar_remote );
                }

                break;

            case OFFLINE:
                setMenuIcon( R.drawable.ic_appbar_disconnected );
                break;

            default:
                setMenuIcon( R.drawable.ic_appbar_warning );
        }
    }

    @Override protected void onStop()
    {
        super.onStop();

        LogUtil.printTimestamp();

        releaseCaches();

    }

    public void removeConnectionState()
    {
        connectionMenuItem.setVisible( false );
        connectionMenuItem.setEnabled( false );

        // Unbinds the view model that setConnectionStateListener bound.
        viewModel.unbind();
    }

    @Override
    public void removeDrawerListener( DrawerLayout.DrawerListener listener )
    {
        drawerLayout.removeDrawerListener( listener );
    }

    @Override
    public void onState( ClientState clientState )
    {
        if ( clientState == null )
        {
            return;
        }
        // AUTHORIZED uses the same icons as WIFI, AUTHORIZING a key, CONNECTING and RECONNECTING
        // the reconnecting icon, and every other state disconnected.
        switch ( clientState )
        {
            case AUTHORIZED:
                if ( showingDownloadIcon )
                {
                    setMenuIcon( R.drawable.ic_appbar_downloading );
                }
                else
                {
                    setMenuIcon( R.drawable.ic_appbar_wifi );
                }
                break;

            case AUTHORIZING:
                setMenuIcon( R.drawable.ic_appbar_key );
                break;

            case RECONNECTING:
            case CONNECTING:
                setMenuIcon( R.drawable.ic_appbar_reconnecting );
                break;

            default:
                setMenuIcon( R.drawable.ic_appbar_disconnected );
        }
    }

    @Override protected DataPresenter createViewModel()
    {
        return ScreenPresenter.create( this );
    }

    @Override
    @UiThread public void setAlarmMode( boolean isEnabled )
    {
        // Purple marks alarm mode; dark blue is the normal status bar color.
        int primary = R.color.telnevex_blue_dark;
        int secondary = R.color.bright_purple;

        Window window = getWindow();
        window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
        // The status bar color takes effect only with the translucent flag cleared and system bar
        // backgrounds drawn by the window.
        window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );

        window.setStatusBarColor( getResources()
                                          .getColor( isEnabled ? secondary : primary ) );
    }

    public void setConnectionStateListener( BscClient client )
    {
        if ( client == null )
        {
            // Needs an active session when no client is given.
            client = sessionController.getActiveSession().getSessionClient();
        }

        viewModel.bind( client, this );

        // Download data is followed only if observeDownloadData was called before this bind.
        if ( observingDownloadData )
        {
            viewModel.subscribe( client );
            viewModel.notifyCurrentState();
        }
    }

    public void setShowDownloadIcon( boolean state )
    {
        if ( state )
        {
            // Only the first change to true sets the icon; repeated true calls do nothing.
            if ( !showingDownloadIcon )
            {
                showingDownloadIcon = true;
                setMenuIcon( R.drawable.ic_appbar_downloading );
            }
        }
        else
        {
            showingDownloadIcon = false;
            // The view model re-sends the current state so the connection icon replaces the
            // download icon, then its download subscription is dropped.
            viewModel.notifyCurrentState();
            viewModel.disposeSubscription();

            // A later setConnectionStateListener will not resubscribe until observeDownloadData is
            // called again.
            observingDownloadData = false;
        }
    }

    /**
     * AndroidAnnotations calls this once appComponent has been injected, before the views exist.
     */
    @org.androidannotations.annotations.AfterInject
    void loadExternalAssets()
    {
        // The outcome of each readiness task is only logged by the observer.
        appComponent.getLocalModel().getReadiness().subscribe( new LoggingCompletableObserver( "loading external assets" ) );
        appComponent.getDataStore().getPushStatus().subscribe( new LoggingCompletableObserver( "loading hardware catalogue" ) );
    }

    public void observeDownloadData()
    {
        // Takes effect at the next setConnectionStateListener call.
        observingDownloadData = true;
    }

}
