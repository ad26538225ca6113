/*
 * Subclass that stores itself in a static field at the start of onCreate, before Gfa4App builds
 * its resources, so getInstance2 returns it; setInstance can replace that reference.
 */
package com.daldalix.tippfunk;

@SuppressWarnings( "all" )
public final class Gfa4App_ extends Gfa4App
{
    private static Gfa4App instance_;

    public static Gfa4App getInstance2()
    {
        return instance_;
    }

    private void initialize()
    {
    }

    @Override
    public void onCreate()
    {
        instance_ = this;
        initialize();
        super.onCreate();
    }

    public static void setInstance( Gfa4App app )
    {
        Gfa4App_.instance_ = app;
    }

}
