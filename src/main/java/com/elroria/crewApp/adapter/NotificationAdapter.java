/*
 * Shows notifications in a RecyclerView where each row holds a green card for unread items (isRead
 * 0) and a white card for read ones, with only the matching card visible. Binding fills that
 * card's title, location, HTML description and time. Tapping a row marks an unread item read in
 * the list and through the read-notification API, passes the tap to NotificatioInterface, then
 * rebinds all rows so the row switches to the white card. additems appends a page of data and
 * updateListItem replaces the list. The context must be a NotificationsActivity, which supplies
 * the auth header.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.NotificationsActivity;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.notification.NotificationData;
import com.elroria.crewApp.api.resend.ResendBean;
import com.elroria.crewApp.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
    Context context;
    public List<NotificationData> arrayList;
    NotificationsActivity.NotificatioInterface notificationAdapter;

    public NotificationAdapter(Context context, List<NotificationData> arrayList, NotificationsActivity.NotificatioInterface notificationAdapter) {
        this.context = context;
        this.arrayList = arrayList;
        this.notificationAdapter = notificationAdapter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_list_item, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * The first page becomes the backing list itself and later pages are appended into it. Once a
     * list exists, jobdata must not be null, because addAll rejects null.
     */
    public void additems(List<NotificationData> jobdata) {

        if (arrayList == null) {
            this.arrayList = jobdata;
        } else {
            this.arrayList.addAll(jobdata);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {

        // Nothing is bound for a null or empty list.
        if(arrayList != null && arrayList.size() > 0) {
            // Only isRead 0 counts as unread; every other value uses the white card below.
            if (arrayList.get(position).getIsRead() == 0) {
                holder.card_whiteBackground.setVisibility(View.GONE);
                holder.card_greenBackground.setVisibility(View.VISIBLE);

                // Missing fields are hidden with GONE, and present fields are set back to
                // VISIBLE in this method.
                if(arrayList.get(position).getJob_title() != null && !arrayList.get(position).getJob_title().isEmpty()) {
                    holder.green_notifi_text.setText(arrayList.get(position).getJob_title());
                    holder.green_notifi_text.setVisibility(View.VISIBLE);
                } else {
                    holder.green_notifi_text.setVisibility(View.GONE);
                }

                // Availability notifications never show the location line, compared ignoring case.
                if(arrayList.get(position).getComponentType() != null && arrayList.get(position).getComponentType().equalsIgnoreCase("Availability")) {
                    holder.green_country.setVisibility(View.GONE);
                } else {
                    holder.green_country.setVisibility(View.VISIBLE);
                }
                // The location needs both parts, for example city "Paris" and country "France"
                // give "Paris , France". If either is missing the line is hidden, overriding the
                // VISIBLE set just above. For Availability items with both parts the text is set
                // but the line stays hidden.
                if(arrayList.get(position).getCity() != null && arrayList.get(position).getCountry() != null) {
                    holder.green_country.setText(arrayList.get(position).getCity() + " , " + arrayList.get(position).getCountry());
                } else {
                    holder.green_country.setVisibility(View.GONE);
                }

                if(arrayList.get(position).getNotification() != null) {
                    // Html.fromHtml renders the notification's markup, such as bold tags, as
                    // styled text.
                    holder.green_notification_desc.setText(Html.fromHtml(arrayList.get(position).getNotification()));
                    holder.green_notification_desc.setVisibility(View.VISIBLE);
                } else {
                    holder.green_notification_desc.setVisibility(View.GONE);
                }
                if(arrayList.get(position).getTime() != null) {
                    holder.green_notifi_time.setText(arrayList.get(position).getTime());
                    holder.green_notifi_time.setVisibility(View.VISIBLE);
                } else {
                    holder.green_notifi_time.setVisibility(View.GONE);
                }

            } else {
                holder.card_whiteBackground.setVisibility(View.VISIBLE);
                holder.card_greenBackground.setVisibility(View.GONE);


                if(arrayList.get(position).getJob_title() != null && !arrayList.get(position).getJob_title().isEmpty()) {
                    holder.white_notifi_text.setText(arrayList.get(position).getJob_title());
                    holder.white_notifi_text.setVisibility(View.VISIBLE);
                } else {
                    holder.white_notifi_text.setVisibility(View.GONE);
                }


                if(arrayList.get(position).getComponentType() != null && arrayList.get(position).getComponentType().equalsIgnoreCase("Availability")) {
                    holder.white_country.setVisibility(View.GONE);
                } else {
                    holder.white_country.setVisibility(View.VISIBLE);
                }

                if(arrayList.get(position).getCity() != null && arrayList.get(position).getCountry() != null) {
                    holder.white_country.setText(arrayList.get(position).getCity() + " , " + arrayList.get(position).getCountry());
                } else {
                    holder.white_country.setVisibility(View.GONE);
                }

                if(arrayList.get(position).getNotification() != null) {
                    holder.white_notification_desc.setText(Html.fromHtml(arrayList.get(position).getNotification()));
                    holder.white_notification_desc.setVisibility(View.VISIBLE);
                } else {
                    holder.white_notification_desc.setVisibility(View.GONE);
                }
                if(arrayList.get(position).getTime() != null) {
                    holder.white_notifi_time.setText(arrayList.get(position).getTime());
                    holder.white_notifi_time.setVisibility(View.VISIBLE);
                } else {
                    holder.white_notifi_time.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // arrayList must be non-null here, unlike in onBindViewHolder, because its size is read
        // directly.
        return arrayList.size();
    }

    /**
     * Inner class so the click handler can reach arrayList, context and the adapter's callback.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView notifImg;

        CardView card_whiteBackground;
        TextView white_notifi_text,white_country,white_notification_desc,white_notifi_time;

        CardView card_greenBackground;
        TextView green_notifi_text,green_country,green_notification_desc,green_notifi_time;

        public Holder(@NonNull View itemView) {
            super(itemView);

            notifImg = itemView.findViewById(R.id.notifImg);

            card_whiteBackground = itemView.findViewById(R.id.card_whiteBackground);
            card_greenBackground = itemView.findViewById(R.id.card_greenBackground);

            white_notifi_text = itemView.findViewById(R.id.white_notifi_text);
            white_country = itemView.findViewById(R.id.white_country);
            white_notification_desc = itemView.findViewById(R.id.white_notification_desc);
            white_notifi_time = itemView.findViewById(R.id.white_notifi_time);


            green_notifi_text = itemView.findViewById(R.id.green_notifi_text);
            green_country = itemView.findViewById(R.id.green_country);
            green_notification_desc = itemView.findViewById(R.id.green_notification_desc);
            green_notifi_time = itemView.findViewById(R.id.green_notifi_time);



            // The handler looks up the item by getAdapterPosition at click time. A holder without
            // a position (-1) makes the lookup throw, and the catch prints it, so that tap does
            // nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        // Mark an unread notification as read locally and on the server
                        if(arrayList.get(getAdapterPosition()).getIsRead() == 0) {
                            // The flag is changed before the request and is not rolled back, so
                            // the row turns white at the rebind below whatever the server answers.
                            arrayList.get(getAdapterPosition()).setIsRead(1);
                            callReadNotificationAPI(arrayList.get(getAdapterPosition()).getId());
                        }
                        notificationAdapter.notificationClick(view, getAdapterPosition(), arrayList.get(getAdapterPosition()));
                        // Rebinding every row redraws the tapped one with its new read state.
                        notifyDataSetChanged();
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });


        }
    }

    public void updateListItem(List<NotificationData> lists) {

        // The new list replaces the old by reference; it must be non-null because getItemCount
        // reads its size.
        arrayList = lists;
        notifyDataSetChanged();
    }

    public void callReadNotificationAPI(Integer notification_id) {
        // The call carries NotificationsActivity's auth header and the id as a string;
        // String.valueOf sends a null id as the text "null".
        retrofit2.Call<ResendBean> callMyDoc = APIClient.getClient().create(APIinterface.class).callReadNotification(((NotificationsActivity)context).getHeaderWithAuth(), String.valueOf(notification_id));
        callMyDoc.enqueue(new Callback<ResendBean>() {
            @Override
            public void onResponse(Call<ResendBean> call, Response<ResendBean> response) {
                // A response code of 1 is silent, and any other non-null code shows the server's
                // message. A missing body or code shows nothing.
                if(response.body() != null && response.body().getCode() != null && response.body().getCode() != 1) {
                    Utils.showToast(context, response.body().getMessage(),0);
                }
            }

            @Override
            public void onFailure(Call<ResendBean> call, Throwable t) {
                // Network or conversion failures show the throwable's message as a toast.
                Utils.showToast(context, t.getMessage(),0);
            }
        });
    }
}
