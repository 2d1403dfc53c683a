// Stand-in for androidx.viewbinding's ViewBinding (not served here): the type that the colour
// picker library's generated layout bindings implement. A binding hands out its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
