/*
 * Accessibility command that dismisses a child in one step. If the SwipeDismissBehavior allows it,
 * the child is shifted sideways by its full width and made fully transparent.
 */
package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SwipeDismissAction implements AccessibilityViewCommand {

    public final SwipeDismissBehavior behavior;

    /**
     * When the behavior rejects the child, nothing moves and false is returned.
     */
    public final boolean perform(View child, CommandArguments arguments) {
        if (behavior.canSwipeDismissView(child)) {
            boolean rtl = ViewCompat.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            // Direction 0 in RTL, or 1 in LTR, moves the child left; every other combination moves
            // it right. For example, width 300 with direction 1 in LTR gives
            // offsetLeftAndRight(-300).
            boolean isDismissed = (behavior.swipeDirection == 0 && rtl) || (behavior.swipeDirection == 1 && !rtl);
            int distanceXToMove = child.getWidth();
            child.offsetLeftAndRight(isDismissed ? -distanceXToMove : distanceXToMove);
            child.setAlpha(0f);

            Objects.requireNonNull(behavior);
            return true;
        }
        return false;
    }

    public SwipeDismissAction(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }
}
