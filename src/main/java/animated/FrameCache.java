package animated;

import b6.j_2;

import java.util.Iterator;
import java.util.LinkedHashSet;

import r7.i_2;

/**
 * 用于缓存已呈现的图像帧
 */
public class FrameCache {

  /**
   * Frames are stored in the shared cache under (imageKey, frame number) keys. activeKeys records,
   * in order added, the keys the listener reports as in use locally.
   */
  private final i_2<v5.d_2, y7.c_2> cache;
  private final LinkedHashSet<v5.d_2> activeKeys;
  private final i_2.b_2<v5.d_2> keyListener;
  private final v5.d_2 imageKey;

  public FrameCache(
    v5.d_2 imageKey,
    i_2<v5.d_2, y7.c_2> cache
  )
  {
    this.imageKey = imageKey;
    this.cache = cache;
    activeKeys = new LinkedHashSet<>();

    keyListener = new i_2.b_2<v5.d_2>() {
      @Override
      public void a(v5.d_2 key, boolean inUseLocally) {
        // A key reported again while present keeps its original position in the set.
        updateActiveKey(key, inUseLocally);
      }
    };
  }

  private FrameCacheKey keyFor(int frameNumber) {
    return new FrameCacheKey(imageKey, frameNumber);
  }

  private synchronized v5.d_2 pollKey() {
    // Under the lock, so the key is taken and removed in one step.
    Iterator<v5.d_2> it = activeKeys.iterator();
    if (it.hasNext()) {
      v5.d_2 oldestKey = it.next();
      it.remove();
      return oldestKey;
    } else {
      return null;
    }
  }

  public boolean containsFrame(int frameNumber) {
    return cache.contains(keyFor(frameNumber));
  }

  public f6.a_2<y7.c_2> getFrame(int frameNumber) {
    return cache.get(keyFor(frameNumber));
  }

  public f6.a_2<y7.c_2> cacheFrame(
    int frameNumber,
    f6.a_2<y7.c_2> bitmapReference
  )
  {
    return cache.c(keyFor(frameNumber), bitmapReference, keyListener);
  }

  public f6.a_2<y7.c_2> popLastFrame() {
    f6.a_2<y7.c_2> cacheFrame;
    v5.d_2 cacheKey;
    // Starts with the earliest added key, not the newest. Keys whose entry cache.d no longer
    // returns are dropped, and the loop goes on. The result is null once no key is left.
    while ((cacheKey = pollKey()) != null) {
      cacheFrame = cache.d(cacheKey);
      if (cacheFrame != null) {
        return cacheFrame;
      }
    }

    return null;
  }

  public synchronized void updateActiveKey(v5.d_2 key, boolean active) {
    if (active) {
      activeKeys.add(key);
    } else {
      activeKeys.remove(key);
    }
  }

  static class FrameCacheKey implements v5.d_2 {

    // 框架来自的图像的键
    private final v5.d_2 imageKey;

    // 帧的帧号（索引）
    private final int frameNumber;

    public FrameCacheKey(
      v5.d_2 imageKey,
      int frameNumber
    )
    {
      this.imageKey = imageKey;
      this.frameNumber = frameNumber;
    }

    @Override
    public boolean a() {
      return false;
    }

    @Override
    public String b() {
      return null;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (obj instanceof FrameCacheKey) {
        FrameCacheKey other = (FrameCacheKey) obj;
        // Both the image key and the frame number must match. Keys for the same frame of different
        // images are distinct.
        return frameNumber == other.frameNumber && imageKey.equals(other.imageKey);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, an imageKey hash of 7 and frame 3 give 7*1013+3 = 7094. Overflow simply
      // wraps.
      return imageKey.hashCode() * 1013 + frameNumber;
    }

    @Override
    public String toString() {
      return j_2.c(this).b("imageCacheKey", imageKey).a("frameIndex", frameNumber).toString();
    }
  }

}
