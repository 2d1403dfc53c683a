/*
 * Checks that SwipeDismissAction, driven by a SwipeDismissBehavior, slides a visible view off by
 * its full width and fades it to alpha 0. It goes right by default and left once swipeDirection is
 * 1. A GONE view is refused and left where it was.
 */
package app.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissActionTest {
    /**
     * Laying the view out at 0..100 means getLeft afterwards equals the distance it moved, for
     * example 100 for one full width to the right.
     */
    View view(int visibility) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 40);
        view.setVisibility(visibility);
        return view;
    }

    @Test
    public void movesAndHidesDismissableViewsOnly() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        SwipeDismissAction action = new SwipeDismissAction(behavior);
        View right = view(View.VISIBLE);
        assertTrue(action.perform(right, null));
        assertEquals(100, right.getLeft());
        assertEquals(0f, right.getAlpha(), 0f);
        // Direction 1 flips the sign of the offset, so the next view ends at -100.
        behavior.swipeDirection = 1;
        View left = view(View.VISIBLE);
        assertTrue(action.perform(left, null));
        assertEquals(-100, left.getLeft());
        View gone = view(View.GONE);
        // A hidden view gets false, and its position and alpha stay unchanged at 0 and 1.
        assertFalse(action.perform(gone, null));
        assertEquals(0, gone.getLeft());
        assertEquals(1f, gone.getAlpha(), 0f);
    }
}
