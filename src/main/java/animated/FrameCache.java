/*
 * Stores rendered frames of one animated image in a shared CountingMemoryCache, keyed by the image
 * key plus a frame number. Each entry is cached with an observer. When the cache reports true for
 * a key, the key joins an insertion-ordered set, and false removes it. popLastFrame takes keys
 * from that set, earliest first, and hands back the first entry that cache.reuse still returns.
 * The key set is read and changed only under this object's lock.
 */
package animated;

import com.facebook.common.internal.Objects;

import java.util.Iterator;
import java.util.LinkedHashSet;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * 用于缓存已呈现的图像帧
 */
public class FrameCache {

  private final CountingMemoryCache<CacheKey, CloseableImage> cache;
  /**
   * A LinkedHashSet keeps insertion order and ignores duplicates. Re-adding a key already present
   * keeps its first position.
   */
  private final LinkedHashSet<CacheKey> activeKeys;
  private final CountingMemoryCache.EntryStateObserver<CacheKey> keyListener;
  private final CacheKey imageKey;

  public FrameCache(
    CacheKey imageKey,
    CountingMemoryCache<CacheKey, CloseableImage> cache
  )
  {
    this.imageKey = imageKey;
    this.cache = cache;
    activeKeys = new LinkedHashSet<>();

    keyListener = new CountingMemoryCache.EntryStateObserver<CacheKey>() {
      @Override
      public void onExclusivityChanged(CacheKey key, boolean inUseLocally) {
        updateActiveKey(key, inUseLocally);
      }
    };
  }

  /**
   * A fresh key each call still matches stored entries, because equality uses only the image key
   * and the frame number.
   */
  private FrameCacheKey keyFor(int frameNumber) {
    return new FrameCacheKey(imageKey, frameNumber);
  }

  /**
   * Removes and returns the earliest key, or null when the set is empty.
   */
  private synchronized CacheKey pollKey() {
    Iterator<CacheKey> it = activeKeys.iterator();
    if (it.hasNext()) {
      CacheKey oldestKey = it.next();
      it.remove();
      return oldestKey;
    } else {
      return null;
    }
  }

  public boolean containsFrame(int frameNumber) {
    return cache.contains(keyFor(frameNumber));
  }

  public CloseableReference<CloseableImage> getFrame(int frameNumber) {
    return cache.get(keyFor(frameNumber));
  }

  public CloseableReference<CloseableImage> cacheFrame(
    int frameNumber,
    CloseableReference<CloseableImage> bitmapReference
  )
  {
    // Passing keyListener makes the cache report this entry's state changes back to
    // updateActiveKey.
    return cache.cache(keyFor(frameNumber), bitmapReference, keyListener);
  }

  public CloseableReference<CloseableImage> popLastFrame() {
    CloseableReference<CloseableImage> cacheFrame;
    CacheKey cacheKey;
    // Starts with the earliest added key, not the newest. Keys whose entry cache.reuse no longer
    // returns are dropped, and the loop goes on. The result is null once no key is left.
    while ((cacheKey = pollKey()) != null) {
      cacheFrame = cache.reuse(cacheKey);
      if (cacheFrame != null) {
        return cacheFrame;
      }
    }

    return null;
  }

  /**
   * Synchronized with pollKey because the cache's callback and popLastFrame may run on different
   * threads.
   */
  public synchronized void updateActiveKey(CacheKey key, boolean active) {
    if (active) {
      activeKeys.add(key);
    } else {
      activeKeys.remove(key);
    }
  }

  /**
   * A cache key for one frame. It reports no uri string of its own and defers uri matching to the
   * image key.
   */
  static class FrameCacheKey implements CacheKey {

    // 框架来自的图像的键
    private final CacheKey imageKey;

    // 帧的帧号（索引）
    private final int frameNumber;

    public FrameCacheKey(
      CacheKey imageKey,
      int frameNumber
    )
    {
      this.imageKey = imageKey;
      this.frameNumber = frameNumber;
    }

    @Override
    public boolean isResourceIdForDebugging() {
      return false;
    }

    @Override
    public String getUriString() {
      return null;
    }

    @Override
    public boolean containsUri(android.net.Uri uri) {
      return imageKey.containsUri(uri);
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (obj instanceof FrameCacheKey) {
        FrameCacheKey other = (FrameCacheKey) obj;
        // Two keys are equal only for the same frame number of equal image keys.
        return frameNumber == other.frameNumber && imageKey.equals(other.imageKey);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: an image hash of 7 and frame 3 give 7*1013+3 = 7094. Large hashes wrap around in
      // int arithmetic.
      return imageKey.hashCode() * 1013 + frameNumber;
    }

    @Override
    public String toString() {
      return Objects.toStringHelper(this).add("imageCacheKey", imageKey).add("frameIndex", frameNumber).toString();
    }
  }

}
