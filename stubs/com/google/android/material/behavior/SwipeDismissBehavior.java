// Stand-in for material's SwipeDismissBehavior (material is not on the class path): the swipe
// direction and whether a view can be swiped away.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** Swipe direction: 0 towards the end, 1 towards the start. */
    public int swipeDirection;

    /** Only a shown view can be swiped away. */
    public boolean canSwipeDismissView(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
