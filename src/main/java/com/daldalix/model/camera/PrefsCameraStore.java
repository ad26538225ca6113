/*
 * Keeps cameras in memory as a map from name to CameraInfo plus a name list kept sorted, mirrored
 * in SharedPreferences where each entry maps a name to its URL string. The constructor loads every
 * preference entry; later changes update the map, the list and the preferences together while
 * holding the lock on the map. Next and previous lookups walk the sorted list and wrap around at
 * both ends.
 */
package com.daldalix.model.camera;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.support.CollectionUtil;

import timber.log.Timber;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PrefsCameraStore implements CameraStore
{
   private final Map<String, CameraInfo> cameras = new HashMap<>();
   /**
    * Re-sorted in natural String order after every insert; it sets the order of listCameras and of
    * neighbour lookups.
    */
   private final List<String> names = new LinkedList<>();
   private final SharedPreferences prefs;

   public PrefsCameraStore(final SharedPreferences prefs)
   {
      this.prefs = prefs;
      loadCameras();
   }
   private void loadCameras()
   {
      // Every key is treated as a camera; a non-string value makes getString throw and a malformed
      // URL makes URI.create throw, and either case is logged and skipped.
      for(final String name : prefs.getAll().keySet())
      {
         try
         {
            final String value = prefs.getString(name, null); //NON-NLS
            if(value == null)
            {
               continue;
            }
            final CameraInfo info = new CameraInfo(name, URI.create(value), this);
            cameras.put(name, info);
            names.add(name);
         }
         catch (Exception e)
         {
            Timber.w("Could not read camera from preferences, name is '%s'", name); //NON-NLS
         }
      }
      Collections.sort(names);
   }

   @Override
   public CameraInfo addCamera(@NonNull final String name, @NonNull final URI uri)
   {
      synchronized (cameras)
      {
         // Names are case-sensitive, so "Door" and "door" can coexist.
         if(names.contains(Objects.requireNonNull(name)))
         {
            throw new RuntimeException("Camera with name " + name + " already exists!");
         }
         final CameraInfo info = new CameraInfo(name, Objects.requireNonNull(uri), this);
         // Written to preferences before the in-memory structures, using a synchronous commit.
         info.saveTo(prefs.edit());
         cameras.put(name, info);
         names.add(name);
         Collections.sort(names);
         return info;
      }
   }

   @Override public List<CameraInfo> listCameras()
   {
      synchronized (cameras)
      {
         // Maps the sorted names through the map, so the list follows name order.
         return CollectionUtil.map(names, cameras::get);
      }
   }

   @Override
   @Nullable
   public CameraInfo getCamera(@NonNull final String name)
   {
      synchronized (cameras)
      {
         return cameras.get(Objects.requireNonNull(name));
      }
   }

   @Override
   public CameraInfo renameCamera(final String oldName, final String newName)
   {
      synchronized (cameras)
      {
         // Checked before the lookup of oldName, so renaming a camera to its own name also throws.
         if(names.contains(newName))
         {
            throw new IllegalArgumentException("There already is a camera named " + newName + "!");
         }
         final CameraInfo camera = cameras.remove(oldName);
         if(camera == null)
         {
            throw new IllegalArgumentException("There is no camera named " + oldName + "!");
         }
         names.remove(oldName);
         // Must run while the object still carries the old name, because it removes the key named
         // by it; saveTo then writes the entry under the new name.
         camera.deleteFromPrefs(prefs.edit());
         camera.setName(newName);
         cameras.put(newName, camera);
         names.add(newName);
         camera.saveTo(prefs.edit());
         Collections.sort(names);
         return camera;
      }
   }

   @Override
   public boolean removeCamera(@NonNull final String name)
   {
      synchronized (cameras)
      {
         // Removing an absent name from the list does nothing; false signals that no camera was
         // stored.
         names.remove(name);
         final CameraInfo camera = cameras.remove(name);
         if(camera == null)
         {
            return false;
         }
         camera.deleteFromPrefs(prefs.edit());
         return true;
      }
   }

   @Nullable
   CameraInfo getNextCamera(@NonNull final String name)
   {
      synchronized (cameras)
      {
         if(!names.contains(name))
         {
            throw new IllegalArgumentException("There is no camera named " + name + "!");
         }
         int index = names.indexOf(name);
         // Wraps to the start: with names [a, b, c], next of c sets index to -1 and returns a; a
         // single camera returns itself.
         if(index == names.size() - 1)
         {
            index = -1;
         }
         return cameras.get(names.get(index + 1));
      }
   }

   @Nullable
   CameraInfo getPreviousCamera(@NonNull final String name)
   {
      synchronized (cameras)
      {
         if(!names.contains(name))
         {
            throw new IllegalArgumentException("There is no camera named " + name + "!");
         }
         int index = names.indexOf(name);
         // Wraps to the end: with [a, b, c], previous of a sets index to 3 and returns c.
         if(index == 0)
         {
            index = names.size();
         }
         return cameras.get(names.get(index - 1));
      }
   }
}
