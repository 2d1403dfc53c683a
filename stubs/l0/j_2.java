// Stand-in for androidx core's accessibility view command (obfuscated l0.j_2), in its called form.
package l0;

import android.view.View;

public interface j_2 {
    boolean a(View view);
}
