/*
 * A named camera URL persisted as one SharedPreferences entry keyed by the name, with the URL
 * string as value; the owning PrefsCameraStore saves, deletes and renames it and answers its
 * neighbour lookups.
 */
package com.daldalix.model.camera;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URI;
import java.util.Objects;

public class CameraInfo
{
   /**
    * Also the preference key; mutable so that a rename keeps the same object.
    */
   @NonNull
   private String name;
   @NonNull
   private final URI url;
   @NonNull
   private final PrefsCameraStore repository;

   CameraInfo(@NonNull final String name, @NonNull final URI url, @NonNull final PrefsCameraStore repository)
   {
      this.name = Objects.requireNonNull(name);
      this.url = Objects.requireNonNull(url);
      this.repository = Objects.requireNonNull(repository);
   }

   /**
    * Removes the key under the current name, so a rename must call it before setName or the old
    * entry stays behind.
    */
   void deleteFromPrefs(@NonNull final SharedPreferences.Editor editor)
   {
      editor.remove(name);
      editor.commit();
   }

   @NonNull
   public String getName()
   {
      return name;
   }

   @NonNull
   public URI getUrl()
   {
      return url;
   }

   /**
    * Throws IllegalArgumentException once the store no longer holds this name, for example after
    * removeCamera.
    */
   @Nullable
   public CameraInfo getNext()
   {
      return repository.getNextCamera(name);
   }

   @Nullable
   public CameraInfo getPrevious()
   {
      return repository.getPreviousCamera(name);
   }

   void saveTo(@NonNull final SharedPreferences.Editor editor)
   {
      editor.putString(name, url.toString());
      editor.commit();
   }

   void setName(@NonNull final String name)
   {
      this.name = Objects.requireNonNull(name);
   }

   @Override
   public String toString()
   {
      return "CameraInfo{" +
            "name='" + name + '\'' +
            ", url=" + url +
            '}';
   }
}
