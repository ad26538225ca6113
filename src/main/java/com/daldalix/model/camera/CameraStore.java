/*
 * Named camera registry contract: add, list, look up, rename and remove cameras identified by a
 * unique name.
 */
package com.daldalix.model.camera;

import java.net.URI;
import java.util.List;

public interface CameraStore
{
   public CameraInfo addCamera(String name, URI uri);

   public List<CameraInfo> listCameras();

   public CameraInfo getCamera(String name);

   public CameraInfo renameCamera(String oldName, String newName);

   public boolean removeCamera(String name);
}
