/*
 * Checks that ObjectKey equality and hash follow the wrapped object's equals, that a key is not
 * equal to the raw string, and that its disk-cache key feeds the string's UTF-8 bytes into the
 * digest.
 */
package app.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.bumptech.glide.load.Key;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class ObjectKeyTest {
    @Test
    public void keyFollowsItsObject() throws Exception {
        Key key = new ObjectKey("photo.png");
        Key same = new ObjectKey(new String("photo.png"));
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertNotEquals(key, new ObjectKey("other.png"));
        assertNotEquals(key, "photo.png");
        // The key's digest must match SHA-256 of photo.png alone, so the key adds no other bytes
        // to it.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("photo.png".getBytes(StandardCharsets.UTF_8)),
                digest.digest());
    }
}
