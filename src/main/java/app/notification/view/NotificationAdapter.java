/*
 * Binds a shared list of notification items to RecyclerView rows in two layouts. getItemViewType
 * returns 2 for ongoing call-style items in the call category and 0 for everything else.
 * onCreateViewHolder turns that into a CallViewHolder or a MessageViewHolder, and onBindViewHolder
 * repeats the same test to choose which holder type to cast to. Message rows get icons, progress,
 * grouped message rows, action buttons and media times; call rows get accept and cancel buttons.
 * The context must be the accessibility service, which supplies display prefs, the app list and
 * the click hook. Listeners share this list, so their removals change what is shown.
 */
package app.notification.view;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonor.launcherapplv.R;
import com.welnonor.launcherapplv.services.bpmgpb_MAccessibilityService;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import callbacks.NotificationCallbacks;
import model.AppInfo;
import model.NotificationItem;
import prefs.AccessibilityPrefs;
import prefs.DisplayPrefs;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two-digit pattern zero-pads small values and leaves larger ones whole: 5 gives "05" and
     * 125 gives "125".
     */
    public static final DecimalFormat TWO_DIGIT_FORMAT = new DecimalFormat("00");
    /**
     * Set while binding a call row: 1 when the notifying package is Skype or appears in the
     * service's app list, otherwise 0. cancelButtonOrder always takes the other value.
     */
    public int acceptButtonOrder;
    public final Context context;
    public int cancelButtonOrder;
    /**
     * Every MessageViewHolder constructor overwrites this field, so it points to the most recently
     * created message holder, whatever kind of item it later shows.
     */
    public MessageViewHolder mediaHolder;
    public final NotificationCallbacks listener;
    public final ArrayList<NotificationItem> notifications;
    public DisplayPrefs settings;
    /**
     * Records the parent passed to the latest onCreateViewHolder call.
     */
    public ViewGroup recyclerParent;

    /**
     * Holds the views of the call layout. The holder field points back to this same object, so
     * expressions like holder.holder refer to it.
     */
    public final class CallViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, for listeners declared outside this class
        public final NotificationAdapter adapter = NotificationAdapter.this;
        public CircleImageView avatarView;
        public CallViewHolder holder;
        public final LinearLayout actionContainer;
        public final TextView textView;
        public final TextView titleView;

        public CallViewHolder(View itemView) {
            super(itemView);
            this.holder = this;
            this.titleView = (TextView)itemView.findViewById(R.id.tv_app_title);
            this.textView = (TextView)itemView.findViewById(R.id.tv_text);
            this.avatarView = (CircleImageView)itemView.findViewById(R.id.civ_senderIcon);
            // The call layout uses its own action container id, separate from the one in the
            // message layout.
            this.actionContainer = (LinearLayout)itemView.findViewById(R.id.notification_action_container2);
        }
    }

    /**
     * Holds the views of the message layout, from the title and texts to the progress bar,
     * chronometer, media times, picture, group rows and action and reply containers.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, for listeners declared outside this class
        public final NotificationAdapter adapter = NotificationAdapter.this;
        public final LinearLayout actionContainer;
        public final ImageView appIconView;
        public final ImageView arrowView;
        public final Chronometer chronometer;
        public MessageViewHolder holder;
        public final TextView mediaDurationView;
        public final TextView mediaPositionView;
        public final LinearLayout groupParentView;
        public final ImageView pictureView;
        public final ProgressBar progressBar;
        public final RelativeLayout replyContainer;
        public ShapeableImageView senderIcon;
        public ImageView senderIcon2;
        public final TextView subTextView;
        public final TextView textView;
        public final TextView titleView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            // Registers itself on the owning adapter as soon as it is built.
            NotificationAdapter.this.mediaHolder = this;
            this.holder = this;
            this.mediaPositionView = itemView.findViewById(R.id.mediaPosText);
            this.mediaDurationView = itemView.findViewById(R.id.mediaDurationText);
            this.progressBar = itemView.findViewById(R.id.sub_progressbar);
            this.chronometer = itemView.findViewById(R.id.chronometer);
            this.appIconView = (ImageView)itemView.findViewById(R.id.iv_app_icon);
            this.titleView = (TextView)itemView.findViewById(R.id.tv_app_title);
            this.textView = (TextView)itemView.findViewById(R.id.tv_text);
            this.senderIcon = itemView.findViewById(R.id.civ_senderIcon);
            this.actionContainer = (LinearLayout)itemView.findViewById(R.id.notification_action_container);
            this.replyContainer = (RelativeLayout)itemView.findViewById(R.id.notification_material_reply_container);
            this.arrowView = (ImageView)itemView.findViewById(R.id.arrow_iv);
            this.subTextView = (TextView)itemView.findViewById(R.id.sub_tv_text);
            this.pictureView = (ImageView)itemView.findViewById(R.id.notification_picture);
            this.groupParentView = (LinearLayout)itemView.findViewById(R.id.group_message_parent);
            this.senderIcon2 = (ImageView)itemView.findViewById(R.id.civ_senderIcon2);
        }
    }

    /**
     * Adds one text button per action. Each starts with ic_bright as its icon and then tries to
     * load the action's own icon from the posting app's package context, keeping the default if
     * that fails. MediaStyle buttons show only the tinted icon with no text. Each button gets a
     * PostExpandClickListener carrying its action index.
     */
    public static void addActionViews(NotificationAdapter adapter, NotificationItem notificationItem, LinearLayout linearLayout) {
        // When actions is null nothing is added, not even the clear button.
        if(notificationItem.actions != null) {
            for (int i = 0; i < notificationItem.actions.size(); i++) {
                TextView textView = (TextView)LayoutInflater.from(adapter.context).inflate(R.layout.notification_action_item, null);
                Drawable icon = ResourcesCompat.getDrawable(adapter.context.getResources(), R.drawable.ic_bright, null);

                try {
                    // createPackageContext throws if the package cannot be resolved. The catch
                    // only prints the error, so the fallback icon stays.
                    icon = ContextCompat.getDrawable(adapter.context.createPackageContext(notificationItem.packageName, 0), notificationItem.actions.get(i).icon);
                } catch(Exception exception) {
                    exception.printStackTrace();
                }
                textView.setText(notificationItem.actions.get(i).title);
                textView.setTextColor(notificationItem.color);
                // The template must be non-null here, or equals throws.
                if(notificationItem.template.equals("MediaStyle")) {
                    icon.setTint(notificationItem.color);
                    textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    textView.setText("");
                }
                // Buttons after the first get a 50-pixel left gap in raw pixels, not dp.
                if(i > 0) {
                    textView.setPadding(50, 5, 5, 5);
                }
                linearLayout.addView(textView);
                textView.setOnClickListener(new PostExpandClickListener(adapter, notificationItem, i, linearLayout));
            }
            // Clearable items also get a clear icon tinted with the notification colour; its
            // listener receives the adapter and the item.
            if(notificationItem.clearable) {
                ImageView imageView = new ImageView(adapter.context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 80 dp start margin is converted by hand as densityDpi / 160. For example, at
                // 480 dpi the margin is 80 × 3 = 240 pixels.
                layoutParams.setMarginStart((int)(80f * (((float)adapter.context.getResources().getDisplayMetrics().densityDpi / 160f))));
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.ic_clear);
                imageView.setColorFilter(notificationItem.color);
                imageView.setOnClickListener(new CancelNotificationClickListener(adapter, notificationItem));
                linearLayout.addView(imageView);
            }
        }
    }

    /**
     * The context is cast to bpmgpb_MAccessibilityService, so any other context throws
     * ClassCastException. The button orders start with accept 0 and cancel 1.
     */
    public NotificationAdapter(Context context, ArrayList<NotificationItem> notifications, NotificationCallbacks notificationCallbacks) {
        super();
        this.cancelButtonOrder = 1;
        this.acceptButtonOrder = 0;
        this.context = context;
        this.notifications = notifications;
        this.listener = notificationCallbacks;
        this.settings = ((bpmgpb_MAccessibilityService)context).displayPrefs;
    }

    /**
     * Converts milliseconds to minutes and seconds with integer division, and minutes never roll
     * into hours. For example, 125000 ms is 125 s, giving "02:05"; 3725000 ms is 3725 s, giving
     * "62:05".
     */
    public final String formatDuration(long millis) {
        long seconds = millis / 1000;
        return new StringBuilder(NotificationAdapter.TWO_DIGIT_FORMAT.format(seconds / 60)).append(":").append(NotificationAdapter.TWO_DIGIT_FORMAT.format(seconds % 60)).toString();
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public final int getItemCount() {
        if(this.notifications != null) {
            return this.notifications.size();
        }
        return 0;
    }

    /**
     * Returns 2 only for items that are callStyle, have category "call" (case-insensitive) and are
     * ongoing; every other item gets 0. Category is only read when callStyle is true.
     */
    @Override
    public final int getItemViewType(int position) {
        if(this.notifications.get(position).callStyle && this.notifications.get(position).category.equalsIgnoreCase("call")) {
            if(this.notifications.get(position).ongoing) {
                return 2;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This is the negation of the type-2 test in getItemViewType, so this branch handles
        // type-0 rows. The cast holds only while onCreateViewHolder keeps building a
        // MessageViewHolder for every type other than 2.
        if(!this.notifications.get(position).callStyle || !this.notifications.get(position).category.equalsIgnoreCase("call") || !this.notifications.get(position).ongoing) {
            // A local alias of the shared list. It is handed to the click listeners so their
            // changes reach the adapter's own list.
            ArrayList<NotificationItem> notifications = this.notifications;
            ((MessageViewHolder)viewHolder).holder.itemView.setOnLongClickListener(null);
            ((MessageViewHolder)viewHolder).holder.itemView.setLongClickable(false);
            // The item is looked up by the holder's adapter position, not by the position
            // argument.
            NotificationItem notification = notifications.get(((MessageViewHolder)viewHolder).holder.getAdapterPosition());
            // A picture is shown only when the item has no grouped messages. Otherwise the bitmap
            // is cleared so a recycled holder doesn't keep an old one.
            if(notification.picture != null && notification.messages.size() == 0) {
                ((MessageViewHolder)viewHolder).holder.pictureView.setImageBitmap(notification.picture);
            } else {
                ((MessageViewHolder)viewHolder).holder.pictureView.setImageBitmap(null);
            }
            ((MessageViewHolder)viewHolder).holder.titleView.setText(notification.title);
            ((MessageViewHolder)viewHolder).holder.titleView.setTag(notification.clearable);
            ((MessageViewHolder)viewHolder).holder.textView.setText(notification.text);
            ((MessageViewHolder)viewHolder).holder.subTextView.setText(notification.subText.toString());
            ((MessageViewHolder)viewHolder).holder.groupParentView.removeAllViews();
            // The group container is emptied just above, so message rows from an earlier binding
            // of this holder don't pile up.
            addMessageRows(((MessageViewHolder)viewHolder).adapter, notification, ((MessageViewHolder)viewHolder).holder.groupParentView);
            ((MessageViewHolder)viewHolder).holder.actionContainer.setVisibility(View.GONE);
            ((MessageViewHolder)viewHolder).holder.replyContainer.setVisibility(View.GONE);
            // subText, messages, bigText and template are used without null checks in this branch,
            // so they must be set on every item that reaches it.
            if (notification.appIcon != null) {
                ((MessageViewHolder)viewHolder).holder.appIconView.setVisibility(View.VISIBLE);
                ((MessageViewHolder)viewHolder).holder.appIconView.setImageBitmap(notification.appIcon);
            } else {
                ((MessageViewHolder)viewHolder).holder.appIconView.setVisibility(View.INVISIBLE);
            }
            // Without a sender icon, the app icon moves into senderIcon2 tinted with -1, which is
            // opaque white as an ARGB int. appIconView is then hidden so the icon is not shown
            // twice.
            if (notification.senderIcon != null) {
                ((MessageViewHolder)viewHolder).holder.senderIcon2.setVisibility(View.INVISIBLE);
                ((MessageViewHolder)viewHolder).holder.senderIcon.setVisibility(View.VISIBLE);
                ((MessageViewHolder)viewHolder).holder.senderIcon.setImageBitmap(notification.senderIcon);
                ((MessageViewHolder)viewHolder).holder.senderIcon.setColorFilter(null);
            } else {
                ((MessageViewHolder)viewHolder).holder.senderIcon2.setImageBitmap(notification.appIcon);
                ((MessageViewHolder)viewHolder).holder.senderIcon2.setColorFilter(-1);
                ((MessageViewHolder)viewHolder).holder.senderIcon2.setVisibility(View.VISIBLE);
                ((MessageViewHolder)viewHolder).holder.senderIcon.setVisibility(View.INVISIBLE);
                ((MessageViewHolder)viewHolder).holder.appIconView.setVisibility(View.INVISIBLE);
            }
            // Progress appears only when progressMax is above 0. In every hidden path the
            // chronometer is reset to now and stopped, so a recycled holder doesn't keep counting.
            if(notification.progressMax>0) {
                if(notification.showChronometer) {
                    ((MessageViewHolder)viewHolder).holder.chronometer.setVisibility(View.VISIBLE);
                    ((MessageViewHolder)viewHolder).holder.chronometer.start();
                }
                else {
                    ((MessageViewHolder)viewHolder).holder.chronometer.setVisibility(View.GONE);
                    ((MessageViewHolder)viewHolder).holder.chronometer.setBase(SystemClock.elapsedRealtime());
                    ((MessageViewHolder)viewHolder).holder.chronometer.stop();
                }
                ((MessageViewHolder)viewHolder).holder.progressBar.setVisibility(View.VISIBLE);
                ((MessageViewHolder)viewHolder).holder.progressBar.setMax(notification.progressMax);
                ((MessageViewHolder)viewHolder).holder.progressBar.setProgress(notification.progress);
                ((MessageViewHolder)viewHolder).holder.progressBar.setIndeterminate(notification.progressIndeterminate);
            }
            else {
                ((MessageViewHolder)viewHolder).holder.progressBar.setVisibility(View.GONE);
                ((MessageViewHolder)viewHolder).holder.chronometer.setVisibility(View.GONE);
                ((MessageViewHolder)viewHolder).holder.chronometer.setBase(SystemClock.elapsedRealtime());
                ((MessageViewHolder)viewHolder).holder.chronometer.stop();
            }
            ((MessageViewHolder)viewHolder).holder.itemView.setOnClickListener(new DismissItemClickListener(((MessageViewHolder)viewHolder), notifications));
            // The arrow is hidden when the item has no messages, its bigText is empty or equal to
            // subText, and actions is null. A non-empty actions list also hides the arrow just
            // below, so an empty but non-null actions list still shows it.
            if(notification.messages.size()<=0 && (notification.bigText.toString().isEmpty() || notification.bigText.toString().equals(notification.subText.toString())) && notification.actions==null) {
                ((MessageViewHolder)viewHolder).holder.arrowView.setVisibility(View.INVISIBLE);
            }
            else {
                ((MessageViewHolder)viewHolder).holder.arrowView.setVisibility(View.VISIBLE);
                ((MessageViewHolder)viewHolder).holder.arrowView.setImageResource(R.drawable.arrow_down);
            }
            // The action row and media times appear only when there is at least one action. The
            // container is emptied first, so recycled buttons are not duplicated.
            if(notifications.get(((MessageViewHolder)viewHolder).holder.getAdapterPosition()).actions!=null && notifications.get(((MessageViewHolder)viewHolder).holder.getAdapterPosition()).actions.size()>0) {
                ((MessageViewHolder)viewHolder).holder.arrowView.setVisibility(View.INVISIBLE);
                ((MessageViewHolder)viewHolder).holder.actionContainer.setVisibility(View.VISIBLE);
                ((MessageViewHolder)viewHolder).holder.actionContainer.removeAllViews();
                addActionViews(((MessageViewHolder)viewHolder).adapter, notification, ((MessageViewHolder)viewHolder).holder.actionContainer);
                // Duration and position times are shown only for MediaStyle items that also have
                // actions.
                if(notification.template.equals("MediaStyle")) {
                    ((MessageViewHolder)viewHolder).holder.mediaDurationView.setVisibility(View.VISIBLE);
                    ((MessageViewHolder)viewHolder).holder.mediaPositionView.setVisibility(View.VISIBLE);
                    // Both values go through formatDuration, so a 125000 ms duration reads
                    // "02:05".
                    String duration = ((MessageViewHolder)viewHolder).adapter.formatDuration(notifications.get(((MessageViewHolder)viewHolder).holder.getAdapterPosition()).duration);
                    String positionText = ((MessageViewHolder)viewHolder).adapter.formatDuration(notifications.get(((MessageViewHolder)viewHolder).holder.getAdapterPosition()).position);
                    ((MessageViewHolder)viewHolder).holder.mediaDurationView.setText(duration);
                    ((MessageViewHolder)viewHolder).holder.mediaPositionView.setText(positionText);
                }
                else {
                    ((MessageViewHolder)viewHolder).holder.mediaDurationView.setVisibility(View.GONE);
                    ((MessageViewHolder)viewHolder).holder.mediaPositionView.setVisibility(View.GONE);
                }
            }
            else {
                ((MessageViewHolder)viewHolder).holder.mediaDurationView.setVisibility(View.GONE);
                ((MessageViewHolder)viewHolder).holder.mediaPositionView.setVisibility(View.GONE);
            }
            ((MessageViewHolder)viewHolder).holder.arrowView.setOnClickListener(new ExpandSubItemsClickListener(((MessageViewHolder)viewHolder), notifications, notification));
            ((MessageViewHolder)viewHolder).holder.itemView.setOnLongClickListener(new NoOpLongClickListener());
        }
        else {
            // This branch handles ongoing call-category call-style items, which are built with a
            // CallViewHolder.
            ArrayList<NotificationItem> notifications = this.notifications;
            ((CallViewHolder) viewHolder).holder.itemView.setOnLongClickListener(null);
            ((CallViewHolder) viewHolder).holder.itemView.setLongClickable(false);
            // As in the message branch, the item comes from the holder's adapter position.
            NotificationItem notification = notifications.get(((CallViewHolder) viewHolder).holder.getAdapterPosition());
            ((CallViewHolder)viewHolder).holder.titleView.setText(notification.title);
            ((CallViewHolder)viewHolder).holder.titleView.setTag(notification.clearable);
            ((CallViewHolder)viewHolder).holder.textView.setText(notification.text);
            // The avatar is hidden rather than cleared when there is no sender icon.
            if (notification.senderIcon != null) {
                ((CallViewHolder) viewHolder).holder.avatarView.setVisibility(View.VISIBLE);
                ((CallViewHolder)viewHolder).holder.avatarView.setImageBitmap(notification.senderIcon);
                ((CallViewHolder)viewHolder).holder.avatarView.setColorFilter(null);
            }
            else {
                ((CallViewHolder) viewHolder).holder.avatarView.setVisibility(View.INVISIBLE);
            }
            ((CallViewHolder)viewHolder).holder.itemView.setOnClickListener(new ActionClickListener(((CallViewHolder) viewHolder), notifications));

            // The accept and cancel buttons are driven by the action count. Without any actions
            // both are hidden in the else branch.
            if (notifications.get(((CallViewHolder) viewHolder).holder.getAdapterPosition()).actions != null && notifications.get(((CallViewHolder) viewHolder).holder.getAdapterPosition()).actions.size()>0) {
                boolean isSkypeCall;
                boolean isCancelButtonSet = false;
                boolean isAcceptButtonSet = false;
                NotificationAdapter adapter = ((CallViewHolder) viewHolder).adapter;
                View actionContainer = ((CallViewHolder) viewHolder).holder.actionContainer;
                if (notification.actions != null) {
                    // The Skype package gets accept order 1 and cancel order 0, the same as any
                    // package found in the service's app list.
                    if(!(isSkypeCall = notification.packageName.equalsIgnoreCase("com.skype.raider"))) {
                        boolean isPackageAccepted = false;
                        // This is a linear case-insensitive search of the service's app list that
                        // stops at the first match.
                        Iterator<AppInfo> iterator = ((bpmgpb_MAccessibilityService) adapter.context).appList.apps.iterator();
                        while (iterator.hasNext()) {
                            if (!iterator.next().packageName.equalsIgnoreCase(notification.packageName)) continue;
                            isPackageAccepted = true;
                            break;
                        }
                        if (!isPackageAccepted) {
                            adapter.acceptButtonOrder = 0;
                            adapter.cancelButtonOrder = 1;
                        } else {
                            adapter.acceptButtonOrder = 1;
                            adapter.cancelButtonOrder = 0;
                        }
                    } else {
                        adapter.acceptButtonOrder = 1;
                        adapter.cancelButtonOrder = 0;
                    }
                    // With exactly two actions, index 0 wires the cancel button to
                    // SendCurrentActionListener and index 1 wires the accept button to
                    // SendIndexedActionListener.
                    if (notification.actions.size() == 2) {
                        for (int i = 0; i < notification.actions.size(); ++i) {
                            if (i == 0) {
                                actionContainer.findViewById(R.id.action_cancel).setVisibility(View.VISIBLE);
                                actionContainer.findViewById(R.id.action_cancel).setOnClickListener(new SendCurrentActionListener(adapter, notification));
                                isCancelButtonSet = true;
                            }
                            if (i != 1) continue;
                            actionContainer.findViewById(R.id.action_accept).setVisibility(View.VISIBLE);
                            actionContainer.findViewById(R.id.action_accept).setOnClickListener(new SendIndexedActionListener(adapter, notification));
                            isAcceptButtonSet = true;
                        }
                    }
                    // A single action shows only the cancel button, wired to
                    // SendFirstActionListener.
                    if (notification.actions.size() == 1) {
                        actionContainer.findViewById(R.id.action_cancel).setVisibility(View.VISIBLE);
                        actionContainer.findViewById(R.id.action_cancel).setOnClickListener(new SendFirstActionListener(adapter, notification));
                        isCancelButtonSet = true;
                    }
                    // With three or more actions neither flag gets set, so both buttons are
                    // hidden.
                    if (!isCancelButtonSet) {
                        actionContainer.findViewById(R.id.action_cancel).setVisibility(View.GONE);
                    }
                    if (!isAcceptButtonSet) {
                        actionContainer.findViewById(R.id.action_accept).setVisibility(View.GONE);
                    }
                }
            } else {
                ((CallViewHolder) viewHolder).holder.actionContainer.findViewById(R.id.action_cancel).setVisibility(View.GONE);
                ((CallViewHolder) viewHolder).holder.actionContainer.findViewById(R.id.action_accept).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        // Each call overwrites this, so only the latest parent is kept.
        this.recyclerParent = parent;
        // View type 2 selects the call layout; any other value falls through to the message
        // layout.
        if(viewType == 2) {
            return new CallViewHolder(layoutInflater.inflate(R.layout.notification_call_items, parent, false));
        }
        return new MessageViewHolder(layoutInflater.inflate(R.layout.notification_list_items, parent, false));
    }

    /**
     * Builds a reply intent whose result bundle holds the reply string under the given input's
     * result key. The results are attached for the whole remoteInputs array. The intent is then
     * sent through the pending intent using the adapter's context and request code 0. A cancelled
     * pending intent is only printed.
     */
    public static void sendReply(NotificationAdapter adapter, PendingIntent pendingIntent, RemoteInput[] remoteInputs, RemoteInput remoteInput, String reply) {
        Bundle bundle = new Bundle();
        bundle.putString(remoteInput.getResultKey(), reply);
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RemoteInput.addResultsToIntent(remoteInputs, intent, bundle);
        // Result sources exist only from API 28. Free-form inputs are marked as typed, others as
        // a choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (remoteInput.getAllowFreeFormInput()) {
                RemoteInput.setResultsSource(intent, RemoteInput.SOURCE_FREE_FORM_INPUT);
            } else {
                RemoteInput.setResultsSource(intent, RemoteInput.SOURCE_CHOICE);
            }
        }

        try {
            // The fresh intent is passed as the fill-in intent, which is how the reply results
            // reach the target.
            pendingIntent.send(adapter.context, 0, intent);
        } catch (PendingIntent.CanceledException canceledException) {
            canceledException.printStackTrace();
        }
    }

    /**
     * Adds one row per grouped message, in the map's iteration order. The single exception is an
     * item with exactly one message whose subText equals the item's own subText, since that line
     * is already shown. For example, one matching message adds no rows, while two messages add
     * both rows. messages must not be null.
     */
    public static void addMessageRows(NotificationAdapter adapter, NotificationItem item, LinearLayout layout) {
        for (String key : item.messages.keySet()) {
            NotificationItem message = item.messages.get(key);
            if (item.messages.size() != 1 || !item.subText.equals(message.subText)) {
                layout.addView(adapter.createMessageRow(message.text, message.subText));
            }
        }
    }

    /**
     * Inflates a two-text row with a 5 dp padding converted by AccessibilityPrefs.dpToPx. An empty
     * text hides the first view and gives the second zero start padding. An empty subText hides
     * the second view, and if both are empty the row shows neither. Both arguments must be
     * non-null.
     */
    public final View createMessageRow(CharSequence text, CharSequence subText) {
        LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.notification_min_row_item, null);
        int padding = (int)AccessibilityPrefs.dpToPx(5f, this.context);
        if(text.toString().isEmpty()) {
            linearLayout.findViewById(R.id.item_text_a).setVisibility(View.GONE);
            linearLayout.findViewById(R.id.item_text_b).setPadding(0, padding, padding, padding);
        }
        else {
            ((TextView) linearLayout.findViewById(R.id.item_text_a)).setText(text.toString());
        }
        if(subText.toString().isEmpty()) {
            linearLayout.findViewById(R.id.item_text_b).setVisibility(View.GONE);
        }
        else {
            ((TextView) linearLayout.findViewById(R.id.item_text_b)).setText(subText.toString());
        }
        // The row is returned without being attached; the caller adds it to its container.
        return linearLayout;
    }
}
