/*
 * Session screen that opens the create-room fragment for its current URI. When the presenter
 * reports a new room, the screen backs out and passes the room URI to an optional callback.
 */
package com.daldalix.ui.session.addroom;

import com.daldalix.ui.base.SessionScreenBase;

import java.net.URI;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public class CreateRoomScreen extends SessionScreenBase<CreateRoomView> implements CreateRoomView
{

    private final Consumer<URI> onCreated;

    public CreateRoomScreen(URI sessionUri)
    {
        // With no callback, a successful creation only closes the screen.
        this(sessionUri, null);
    }

    public CreateRoomScreen(final URI sessionUri, final Consumer<URI> onCreated)
    {
        super(sessionUri);

        this.onCreated = onCreated;
    }

    @Override
    protected String showInitialFragment()
    {
        return showFragment(CreateRoomFragment_.builder()
                                               .setUri(getCurrentUri())
                                               .build());
    }

    @Override
    public void onRoomCreated(URI groupUri)
    {
        try
        {
            // The screen is backed out before the callback runs; if either step throws, the error
            // is logged and shown in a dialog instead of propagating.
            forceOnBackPressed();
            if (onCreated != null)
            {
                onCreated.accept(groupUri);
            }
        }
        catch (Exception e)
        {
            Timber.e(e);
            getDialogFactory().showErrorDialog(e.getLocalizedMessage(), "create-room-error");
        }
    }

}
