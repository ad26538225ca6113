/*
 * Interface whose construct method takes no arguments and returns a T.
 */
package bsc.sdk.io.gson.internal;

public interface ObjectConstructor<T>
{
    public abstract T construct();
}
