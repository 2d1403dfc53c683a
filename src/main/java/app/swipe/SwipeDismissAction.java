package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import androidx.core.view.ViewCompat;

import l0.j_2;

public final class SwipeDismissAction implements j_2 {

    public final SwipeDismissBehavior behavior;

    /**
     * When s rejects the child, nothing moves and false is returned.
     */
    public final boolean a(View child) {
        if (behavior.s(child)) {
            boolean rtl = ViewCompat.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            // Direction 0 under RTL, or 1 under LTR, moves the view left. Every other combination
            // moves it right.
            boolean isDismissed = (behavior.c == 0 && rtl) || (behavior.c == 1 && !rtl);
            int distanceXToMove = child.getWidth();
            child.offsetLeftAndRight(isDismissed ? -distanceXToMove : distanceXToMove);
            // A full-width shift plus zero alpha leaves the child off-screen and invisible.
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
