// Stand-in for the colour picker library's dialog builder (the library is not served here): an
// AlertDialog with a row of colour swatches; confirm hands the picked colour to the listener.
package t9;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class f_2 {
    /** Dialog texts; {@code e} is the title. */
    public static class Params {
        public CharSequence e;
    }

    /** The picker: one swatch per colour; a tap picks it and paints the flag view. */
    public static class Picker extends LinearLayout {
        static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.rgb(255, 152, 0),
                Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA};
        public int color = COLORS[0];
        u9.a_2 flag;

        Picker(Context context) {
            super(context);
            for (int c : COLORS) {
                View swatch = new View(context);
                swatch.setBackgroundColor(c);
                swatch.setOnClickListener(v -> pick(c));
                addView(swatch, new LayoutParams(0, 96, 1));
            }
        }

        void pick(int c) {
            color = c;
            if (flag != null) flag.setBackgroundColor(c);
        }

        public void setFlagView(u9.a_2 flagView) {
            flag = flagView;
            addView(flagView, new LayoutParams(96, 96));
            pick(color);
        }
    }

    public final Params a = new Params();
    public final Picker d;
    private final AlertDialog.Builder builder;

    public f_2(Activity activity) {
        builder = new AlertDialog.Builder(activity);
        d = new Picker(activity);
    }

    public f_2 i(String text, v9.a_2 listener) {
        builder.setPositiveButton(text, (dialog, which) -> listener.a(new v9.a_2.Envelope(d.color)));
        return this;
    }

    public f_2 h(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public void g() {
        builder.setTitle(a.e).setView(d).show();
    }
}
