/*
 * On a tap of the send icon, passes the typed reply with the action's intent and remote inputs to
 * NotificationAdapter.sendReply, using the first remote input. It then clears the field and hides
 * the reply layout and the tapped view.
 */
package app.notification.view;

import android.view.View;
import android.widget.EditText;

import com.welnonor.launcherapplv.R;

import java.util.ArrayList;

import actions.NotificationAction;

/**
 * Sends the typed reply through the notification's remote-input action.
 */
public final class SendReplyClickListener implements View.OnClickListener {
    private final NotificationAdapter owner;
    private final ArrayList<NotificationAction> actions;
    private final int position;
    private final View replyRoot;

    public SendReplyClickListener(NotificationAdapter adapter, ArrayList<NotificationAction> actions, int position,
                                  View replyRoot) {
        this.owner = adapter;
        this.actions = actions;
        this.position = position;
        this.replyRoot = replyRoot;
    }

    @Override
    public void onClick(View v) {
        // The text is read before the field is cleared. An empty remoteInputs array throws at
        // index 0 before anything is sent.
        NotificationAdapter.sendReply(owner,
                actions.get(position).intent,
                actions.get(position).remoteInputs,
                actions.get(position).remoteInputs[0],
                ((EditText) replyRoot.findViewById(R.id.ed_reply)).getText().toString());
        ((EditText) replyRoot.findViewById(R.id.ed_reply)).setText("");
        replyRoot.setVisibility(View.GONE);
        // v is the send icon; NotificationActionRunnable makes it visible again when the reply
        // layout is reopened.
        v.setVisibility(View.GONE);
    }
}
