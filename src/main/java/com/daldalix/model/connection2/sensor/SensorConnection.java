/*
 * Value holder that pairs one source sensor URI with the URIs of the sensors it drives;
 * SensorConnectionService builds these from its caches and reads them when it creates server
 * objects.
 */
package com.daldalix.model.connection2.sensor;

import java.net.URI;
import java.util.Collection;

public class SensorConnection {
    URI source;
    Collection<URI> targets;
    /**
     * The given collection itself is stored, so later changes by the caller show through
     * getTargets.
     */
    public SensorConnection(URI source, Collection<URI> target) {
        this.source = source;
        this.targets = target;
    }

    public URI getSource() { return source; }
    public Collection<URI> getTargets() { return targets; }

    public void setSource(URI source) { this.source = source; }
    public void setTargets(Collection<URI> targets) { this.targets = targets; }

    @Override
    public String toString() {
        return "SensorConnection{" +
                "source=" + source.toString() +
                ", targets=" + targets.toString() +
                '}';
    }

}
