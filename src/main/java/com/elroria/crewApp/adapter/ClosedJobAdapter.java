/*
 * Shows closed jobs as cards with a localized title naming the winner's country, a location, a
 * role title, a closing time and a country flag. The flag image is loaded by URL, built from the
 * job's country code. Every position is its own view type, so a holder is never reused for another
 * position. The context must be a BaseActivity, because localized strings and view direction come
 * from it.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.api.closedJob.ClosedJobPayload;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ClosedJobAdapter extends RecyclerView.Adapter<ClosedJobAdapter.ViewHolder> {

    Context context;
    List<ClosedJobPayload> list;
    String type;

    /**
     * The flag URL is COUNTRY_URL1, then the country code, then COUNTRY_URL2.
     */
    private String COUNTRY_URL1="https://www.countryflags.io/";
    private String COUNTRY_URL2="/flat/64.png";

    public ClosedJobAdapter(Context context, List<ClosedJobPayload> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.raw_closedjobs,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // When userCountry is null, the title joins the two localized phrases with " - " in place
        // of the country.
        if(list!=null && list.get(position).getUserCountry()!=null && list.get(position).getUserCountry()!=null){
            holder.txt_closedjob_title.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_someone_from)+" "+list.get(position).getUserCountry()+" "+ ((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_got_this_job));
        }else {
            holder.txt_closedjob_title.setText(((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_someone_from)+" - "+((BaseActivity)context).getLocalizeString(ConstantsDynamicText.k_got_this_job));

        }

        // Location prefers "city, country", then city alone, then country alone. When both are
        // null or empty, the text view keeps its inflated content.
        if(list!=null && list.get(position).getCity()!=null && !list.get(position).getCity().isEmpty() && list.get(position).getCountry()!=null && !list.get(position).getCountry().isEmpty()) {
            holder.txt_closedjob_location.setText(list.get(position).getCity()+", "+list.get(position).getCountry());

        }else if(list!=null && list.get(position).getCity()!=null && !list.get(position).getCity().isEmpty()){
            holder.txt_closedjob_location.setText(list.get(position).getCity());

        }else if(list!=null && list.get(position).getCountry()!=null && !list.get(position).getCountry().isEmpty()){
            holder.txt_closedjob_location.setText(list.get(position).getCountry());
        }
        if(list!=null && list.get(position).getTitle()!=null && !list.get(position).getTitle().isEmpty()) {
            holder.txt_closedjob_role.setText(list.get(position).getTitle());
        }
        if(list!=null && list.get(position).getClosedOn()!=null && !list.get(position).getClosedOn().isEmpty()) {
            holder.txt_closedjob_time.setText(list.get(position).getClosedOn());
        }
        if(list!=null && list.get(position).getCountryCode()!=null && !list.get(position).getCountryCode().isEmpty()) {

            // ImageLoader must already be initialized. Any exception from it, including a missing
            // setup, is printed and ignored, leaving the flag view without a new image.
            try {
                // Flag image from the country code
                ImageLoader.getInstance().displayImage(COUNTRY_URL1+list.get(position).getCountryCode()+COUNTRY_URL2, holder.img_countryFlag);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }




    }
    @Override
    public int getItemCount() {
        return list.size() ;
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView creates a holder
     * per position instead of recycling one. Fields that a bind skips therefore keep their
     * inflated values.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView view_cardView;
        TextView txt_closedjob_title, txt_closedjob_location, txt_closedjob_time, txt_closedjob_role;
        ImageView img_countryFlag;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.root);
            ((BaseActivity) context).setViewDirection(view, true);
            txt_closedjob_title = itemView.findViewById(R.id.txt_closedjob_title);
            txt_closedjob_location = itemView.findViewById(R.id.txt_closedjob_location);
            txt_closedjob_time = itemView.findViewById(R.id.txt_closedjob_time);
            view_cardView = itemView.findViewById(R.id.view_cardView);
            img_countryFlag = itemView.findViewById(R.id.img_countryFlag);
            txt_closedjob_role = itemView.findViewById(R.id.txt_closedjob_role);
        }
    }
}
