/*
 * Application class that supplies this app's start screen and branding to BaseApp.
 * attachBaseContext installs MultiDex, and onCreate builds DeviceResources from the logo, the
 * welcome texts and the raw imprint, changelog, EULA and privacy policy resources.
 * getDeviceResources returns null until onCreate has run.
 */
package com.daldalix.tippfunk;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.daldalix.BaseApp;
import com.daldalix.DeviceResources;
import com.daldalix.gfa4.R;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.session.welcome.WelcomeFlowFragment;

import org.androidannotations.annotations.EApplication;

@EApplication
public class Gfa4App extends BaseApp
{
    private DeviceResources aboutConfig;

    @Override protected void attachBaseContext( Context base )
    {
        super.attachBaseContext( base );
        // MultiDex must be installed here, before onCreate, so classes held in secondary dex files
        // can be loaded.
        MultiDex.install( this );
    }

    @Override public BaseScreen getMainMenu()
    {
        return new WelcomeFlowFragment();
    }

    @Override public DeviceResources getDeviceResources()
    {
        return aboutConfig;
    }

    @Override public void onCreate()
    {
        super.onCreate();

        // Built only after super.onCreate has returned.
        aboutConfig =
                new DeviceResources( R.drawable.telnevex_logo, R.string.welcome_header,
                                     R.string.welcome_body, R.raw.imprint, R.raw.changelog,
                                     R.raw.eula, R.raw.privacy_policy, this );
    }

    @Override public String getAppName()
    {
        return "com.daldalix.gfa4";
    }

    @Override public String getBuildFlavor()
    {
        return AppConstants.API_KEY;
    }
}
