/*
 * Reacts to the keyboard's send action in the reply field. It reads the typed text and passes it,
 * with the action's intent and remote inputs, to NotificationAdapter.sendReply. It then clears the
 * field and hides both the reply layout and the given root view.
 */
package app.notification.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welnonor.launcherapplv.R;

import java.util.ArrayList;

import actions.NotificationAction;

/**
 * Sends a reply when the keyboard reports the send action.
 */
public final class ReplyEditorActionListener implements TextView.OnEditorActionListener {
    private final NotificationAdapter owner;
    private final ArrayList<NotificationAction> actions;
    private final int position;
    /**
     * The layout that contains ed_reply; rootView is the action container hidden along with it.
     */
    private final View replyRoot;
    private final View rootView;

    public ReplyEditorActionListener(NotificationAdapter adapter, ArrayList<NotificationAction> actions, int position,
                                     View replyRoot, View rootView) {
        this.owner = adapter;
        this.actions = actions;
        this.position = position;
        this.replyRoot = replyRoot;
        this.rootView = rootView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other editor action returns false, leaving it to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        // Targets the first remote input, so an empty remoteInputs array throws here. The text is
        // read before the field is cleared.
        NotificationAdapter.sendReply(owner,
                actions.get(position).intent,
                actions.get(position).remoteInputs,
                actions.get(position).remoteInputs[0],
                ((EditText) replyRoot.findViewById(R.id.ed_reply)).getText().toString());
        ((EditText) replyRoot.findViewById(R.id.ed_reply)).setText("");
        replyRoot.setVisibility(View.GONE);
        rootView.setVisibility(View.GONE);
        // Marks the send as consumed.
        return true;
    }
}
