/*
 * Callback that builds an instance of T for a given reflected type.
 */
package bsc.sdk.io.gson;

import java.lang.reflect.Type;

public interface InstanceCreator<T>
{
    public abstract T createInstance(Type type);
}
