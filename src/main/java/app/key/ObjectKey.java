/*
 * Glide cache key that wraps one non-null object. Equality and the hash code delegate to that
 * object, and the disk cache key is built from its toString text encoded in Key.CHARSET.
 */
package app.key;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
   public final Object object;

   public ObjectKey(Object object) {
      this.object = Objects.requireNonNull(object, "Argument must not be null");
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("ObjectKey{object=");
      builder.append(this.object);
      builder.append('}');
      return builder.toString();
   }

   public final void updateDiskCacheKey(MessageDigest digest) {
      // The disk key depends only on toString, so objects with the same toString text map to the
      // same disk entry.
      digest.update(this.object.toString().getBytes(Key.CHARSET));
   }

   public final boolean equals(Object other) {
      if (other instanceof ObjectKey) {
         ObjectKey key = (ObjectKey)other;
         return this.object.equals(key.object);
      } else {
         return false;
      }
   }

   public final int hashCode() {
      return this.object.hashCode();
   }
}
