package app.alvazo;

/**
 * Contains the definition of views for
 * a unit teach in process
 */
public interface Schema {

    /**
     * @return version of the schema
     */
    int getSchemaVersion();
    /**
     * Views are found by their ids; getStartViewId names the first one shown.
     */
    View[] getViews();

    String getStartViewId();

    String getDeviceId();
}
