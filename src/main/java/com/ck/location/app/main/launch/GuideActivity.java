/*
 * Shows a three-page onboarding pager. The page views are inflated once and kept in a list, so the
 * adapter adds and removes the same instances. Each page's next button carries its own 1-based
 * page number as a tag. onClick uses that number as the 0-based index of the following page, or it
 * leaves for MainActivity from the third page.
 */
package com.ck.location.app.main.launch;

import app.databinding.ViewPagerBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ck.location.app.main.MainActivity;
import com.ck.location.base.activity.BaseActivity;

import csom.ckaa.location.R;

import app.util.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {


    public ViewPagerBinding guideBinding;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast only works if the layout returned by getLayoutResId generates a
        // ViewPagerBinding.
        guideBinding = (ViewPagerBinding)binding;

        List pages = new ArrayList();

        View view1 = AppContextHolder.inflate( R.layout.layout_guide1);
        TextView next1 = (TextView) view1.findViewById(R.id.tv_next);
        // The tag is this page's 1-based number, which is also the 0-based index of the next page.
        // onClick relies on this to pick the target without a lookup.
        next1.setTag(1);
        next1.setOnClickListener(this);

        View view2 = AppContextHolder.inflate(R.layout.layout_guide2);
        TextView next2 = (TextView) view2.findViewById(R.id.tv_next);
        next2.setTag(2);
        next2.setOnClickListener(this);

        View view3 = AppContextHolder.inflate(R.layout.layout_guide3);
        TextView next3 = (TextView) view3.findViewById(R.id.tv_next);
        next3.setTag(3);
        next3.setOnClickListener(this);

        pages.add(view1);
        pages.add(view2);
        pages.add(view3);

        guideBinding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = (View) pages.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view must be detached here, because the same instance is added to the
                // container again when the page returns.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onClick(View view) {
       // Only the three next buttons register this listener, and each carries an Integer tag that
       // is unboxed here.
       int index = (int)view.getTag();
       if(index==3){
           startActivityByClass(MainActivity.class);
           closeActivity();
       }else{
        // For example, tag 1 from the first page (index 0) moves the pager to index 1, the second
        // page.
        guideBinding.viewPager.setCurrentItem(index);
       }
    }
}
