/*
 * Navigation calls that WelcomeActions and ProfileListAdapter make on their session, on top of
 * BaseScreen.
 */
package com.daldalix.ui.session.welcome;

import com.daldalix.ui.screen.BaseScreen;

public interface WelcomeNavigator extends BaseScreen {
    void runWhenReady(Runnable callback);

    void openProfiles();

    void openHelp();

    String getTitle();

    void openSetup();
}
