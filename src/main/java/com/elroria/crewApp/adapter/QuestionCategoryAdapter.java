/*
 * Shows FAQ categories as cards in a RecyclerView, each with the category title and an icon loaded
 * asynchronously through Universal Image Loader, falling back to a bundled FAQ drawable. Tapping a
 * card casts the supplied Activity to FAQCategoryList and hands it the category id as a string
 * through callQuestionActivity. The ViewHolder casts the adapter's context to BaseActivity to set
 * each row's layout direction, so context must be a BaseActivity and activity a FAQCategoryList.
 * The adapter stores the caller's list reference and reads it on every bind and count.
 */
package com.elroria.crewApp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.BaseActivity;
import com.elroria.crewApp.activity.FAQCategoryList;
import com.elroria.crewApp.api.faq.FaqCategoryModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class QuestionCategoryAdapter extends RecyclerView.Adapter<QuestionCategoryAdapter.ViewHolder> {

    /**
     * Stored as the caller's reference, so edits made to it by the caller appear only after the
     * RecyclerView is told to refresh.
     */
    List<FaqCategoryModel.FaqCategoryPayload.CategoryData> list;
    Context context;
    /**
     * Cast to FAQCategoryList on every card tap, so any other Activity type throws
     * ClassCastException on click.
     */
    Activity activity;
    public QuestionCategoryAdapter(Context context, Activity activity,List<FaqCategoryModel.FaqCategoryPayload.CategoryData> list,
    String str){
        this.context=context;
        this.list=list;
        this.activity = activity;
    }
    @NonNull
    @Override
    public QuestionCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_faq_category, parent, false);
        return new QuestionCategoryAdapter.ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull QuestionCategoryAdapter.ViewHolder holder, int position) {

        // A null title skips setText, so a recycled holder keeps whatever title it showed before.
        if (list.get(position).getTitle()!=null) {
            holder.txt_categoryName.setText(list.get(position).getTitle());
        }
        // The gate tests the original icon path, while the URL actually loaded is the 120x120
        // variant.
        if(list.get(position).getIconPath() != null && list.get(position).getIconPath().getOriginal()!=null){
            try{
                // Loading is asynchronous; of the listener callbacks, only failure does anything.
                ImageLoader.getInstance().displayImage(list.get(position).getIconPath().get120x120(),holder.iv_categoryImage,new ImageLoadingListener() {

                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {


                        // Failed downloads fall back to the bundled FAQ icon.
                        holder.iv_categoryImage.setImageResource(R.drawable.ic_question_faq);

                    }

                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    }

                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });

            }catch(Exception e){
                // Any exception thrown synchronously by displayImage also falls back to the
                // bundled icon.
                holder.iv_categoryImage.setImageResource(R.drawable.ic_question_faq);
            }
        }else{

            holder.iv_categoryImage.setImageResource(R.drawable.ic_question_faq);
        }


        // A new listener is set on each bind and captures the position passed to that bind.
        holder.const_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQCategoryList activity1 = (FAQCategoryList) activity;
                // getId must be non-null here, or toString throws when the card is tapped.
                activity1.callQuestionActivity(list.get(position).getId().toString());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner, not static, because the constructor reads the adapter's context for the direction
     * call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView const_category;
        TextView txt_categoryName;
        ImageView iv_categoryImage;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            const_category = (CardView) itemView.findViewById(R.id.const_category);
            txt_categoryName = (TextView) itemView.findViewById(R.id.txt_categoryName);
            iv_categoryImage = (ImageView) itemView.findViewById(R.id.iv_categoryImage);

            // The row root's direction is set by BaseActivity, so context must be that type or
            // inflation of a row throws.
            View view = itemView.findViewById(R.id.root);
            ((BaseActivity)context).setViewDirection(view,true);
        }
    }
}
