/*
 * Supplies four fixed onboarding pages to a ViewPager, each an image with a localized caption.
 * Images and captions are matched by index. The page count comes from the image array, so the
 * caption list needs at least as many entries. The context must be a SlidingActivity, which
 * supplies the captions.
 */
package com.elroria.crewApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elroria.crewApp.R;
import com.elroria.crewApp.activity.SlidingActivity;
import com.elroria.crewApp.utils.ConstantsDynamicText;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter{
    private Context context;
    private LayoutInflater layoutInflater;
    private Integer [] images = {R.drawable.get_drill,R.drawable.get_oil_station,R.drawable.get_fuel, R.drawable.get_oil_pump};
    private ArrayList<String> names = new ArrayList<>();

    public ViewPagerAdapter(Context context){
        this.context = context;
        names.clear();
        names.add(((SlidingActivity) context).getLocaliseString(ConstantsDynamicText.k_sub_job_jobcategory));
        names.add(((SlidingActivity) context).getLocaliseString(ConstantsDynamicText.k_view_alljob_listing));
        names.add(((SlidingActivity) context).getLocaliseString(ConstantsDynamicText.k_apply_tojob));
        names.add(((SlidingActivity) context).getLocaliseString(ConstantsDynamicText.k_mark_fav));
    }

    @Override
    public int getCount() {
        return images.length;
    }

    /**
     * The page view itself is the key returned by instantiateItem, so a plain identity check
     * matches a page to its view.
     */
    @Override
    public boolean isViewFromObject( View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflates with a null parent, then adds the page to the pager at index 0 itself. The
        // returned view serves as the page key.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= layoutInflater.inflate(R.layout.custom_layout,null);
        ImageView imageView = (ImageView)view.findViewById(R.id.imageView);
        TextView textView = (TextView)view.findViewById(R.id.textView);
        imageView.setImageResource(images[position]);
        textView.setText(names.get(position));
        ViewPager vp = (ViewPager) container;
        vp.addView(view,0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view object that instantiateItem added and returned.
        ViewPager vp = (ViewPager) container;
        View view = (View) object;

        vp.removeView(view);
    }
}
