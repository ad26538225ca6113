/*
 * Base for module messages that pair one API object with a user name; both are set once in the
 * constructor and returned as given, with getObject typed to the subclass's T.
 */
package bsc.sdk.kernel.bus.messages.module.objects;

import bsc.api.IApiObject;
import bsc.sdk.kernel.bus.messages.IObjectContainer;
import bsc.sdk.kernel.bus.messages.ModuleMessage;

public abstract class AObjectProcessor<T extends IApiObject> implements ModuleMessage, IObjectContainer {

    private final T object;
    private final String userName;

    public AObjectProcessor(String _userName, T _object) {
        userName = _userName;
        object = _object;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public T getObject() {
        return object;
    }
}
