/*
 * Caches up to twelve drawables loaded from files, keyed by absolute path plus an optional tint.
 * The cache is an LRU map whose values are soft references, so the garbage collector can still
 * reclaim the drawables. Every lookup goes through one synchronized method that reloads a drawable
 * when its reference has been cleared. On OutOfMemoryError that method empties the cache and
 * retries once.
 */
package com.daldalix.support;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.lang.ref.SoftReference;

import timber.log.Timber;

/**
 * A small LRU cache of drawables loaded from files, holding them through soft references.
 */
public class DrawableCache {

	/**
	 * LruCache counts entries here, not bytes, because sizeOf is not overridden.
	 */
	private static final int CACHE_SIZE = 12;

	private static final LruCache<DrawableKey, SoftReference<Drawable>> cache =
			new LruCache<>( CACHE_SIZE );

	/** On running out of memory the caches are cleared and loading is retried once. */
	@Nullable
	private static Drawable getOrCreate(final DrawableKey key) {
		// Locking the whole lookup means callers load one drawable at a time and never load the
		// same key twice in parallel.
		synchronized (cache) {
			Drawable drawable = null;
			try {
				// A null ref means there is no entry. A non-null ref with a null referent means
				// the drawable was collected, or the file failed to load and a null was cached. In
				// both cases the stale entry is dropped and loading runs again.
				final SoftReference<Drawable> ref = cache.get(key);
				if (ref != null) {
					drawable = ref.get();
					if (drawable != null) {
						return drawable;
					}
					cache.remove(key);
				}
				drawable = key.createDrawable();
				cache.put(key, new SoftReference<>(drawable));
				return drawable;
			} catch (OutOfMemoryError oome) {
				Timber.e("Out of memory while trying to fetch drawable");
				cache.evictAll();
				DisposableBag.releaseAll();
				try {
					drawable = key.createDrawable();
					// If this retry also throws, drawable stays null and the caller gets null.
					cache.put(key, new SoftReference<>(drawable));
				} catch (OutOfMemoryError oome2) {
					Timber.e("Another out of memory error, giving up & returning null");
				}
				return drawable;
			}
		}
	}

	/**
	 * @return the drawable, or null if it could not be loaded
	 */
	@Nullable
	public static Drawable getDrawable(@NonNull final File file) {
		return getOrCreate(new DrawableKey(file));
	}

	/**
	 * @return the tinted drawable, or null if it could not be loaded
	 */
	@Nullable
	public static Drawable getTintedDrawable(@NonNull final File file, final int tint) {
		return getOrCreate(new DrawableKey(file, tint));
	}

	public static void clearCache() {
		cache.evictAll();
	}

	/**
	 * Two keys are equal only when both path and tint match, so the same file is cached separately
	 * untinted and with each tint.
	 */
	private static class DrawableKey {
		private final String path;
		private final Integer tint;

		DrawableKey(@NonNull final File file) {
			this.path = file.getAbsolutePath();
			this.tint = null;
		}

		DrawableKey(@NonNull final File file, final int tint) {
			this.path = file.getAbsolutePath();
			this.tint = tint;
		}

		@Nullable
		Drawable createDrawable() {
			Drawable drawable = Drawable.createFromPath(path);
			if (drawable != null && this.tint != null) {
				drawable.setTint(tint);
			}
			return drawable;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (obj == null || DrawableKey.class != obj.getClass()) return false;

			DrawableKey that = (DrawableKey) obj;

			if (!path.equals(that.path)) return false;
			return tint != null ? tint.equals(that.tint) : that.tint == null;

		}

		@Override
		public int hashCode() {
			// An absent tint contributes 0, so an untinted key hashes to the path's hash times 31.
			return this.path.hashCode() * 31 + (this.tint != null ? this.tint.hashCode() : 0);
		}
	}
}
