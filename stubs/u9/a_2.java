// Stand-in for the colour picker library's flag view (the library is not served here): a small
// view that shows the colour currently picked.
package u9;

import android.content.Context;
import android.view.View;

public class a_2 extends View {
    public a_2(Context context) {
        super(context);
    }
}
