/*
 * Gives a dialog button an action that only dismisses the dialog it belongs to.
 */
package com.welnonor.launcherapplv.activites;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
