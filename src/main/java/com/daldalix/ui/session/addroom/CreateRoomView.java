/*
 * Screen contract the create-room presenter calls with the new room's URI once creation succeeds.
 */
package com.daldalix.ui.session.addroom;

import com.daldalix.ui.screen.BaseScreen;

import java.net.URI;

public interface CreateRoomView extends BaseScreen
{

    void onRoomCreated(URI uri);

}
