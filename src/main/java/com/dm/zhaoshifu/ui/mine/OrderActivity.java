/*
 * Shows a three-page order screen: a ViewPager holds OrderReceivingFragment, UnderwayFragment and
 * EvaluatedFragment at positions 0, 1 and 2, with three text tabs above it. Tapping a tab moves
 * the pager and highlights that tab. Swiping reaches onPageSelected, which applies the same
 * highlight, so the tabs follow the page either way. The back image closes the activity.
 */
package com.dm.zhaoshifu.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.PagerFragmentAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.ui.fragment.orderfragment.EvaluatedFragment;
import com.dm.zhaoshifu.ui.fragment.orderfragment.OrderReceivingFragment;
import com.dm.zhaoshifu.ui.fragment.orderfragment.UnderwayFragment;

import java.util.ArrayList;

/**
 * A tab is highlighted by giving it the order_btn_style drawable and clearing the other two with
 * resource 0, which removes their background.
 */
public class OrderActivity extends BaseActivity
{

    private ViewPager vp_order;
    private TextView tv_evaluated;
    private TextView tv_unfinish;
    private TextView tv_during;
    private TextView tv_title;
    private ImageView iv_back;

    @Override
    public int getLayoutID()
    {
        return R.layout.activity_order;
    }

    @Override
    public void initView()
    {
        vp_order = (ViewPager) findViewById(R.id.vp_order);
        tv_evaluated = (TextView) findViewById(R.id.tv_evaluated);
        tv_unfinish = (TextView) findViewById(R.id.tv_unfinish);
        tv_during = (TextView) findViewById(R.id.tv_during);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        tv_title.setText("订单管理");
        Fragment fg1 = new EvaluatedFragment();
        Fragment fg2 = new OrderReceivingFragment();
        Fragment fg3 = new UnderwayFragment();
        // The order of these adds fixes the pager positions: 0 is OrderReceivingFragment, 1 is
        // UnderwayFragment and 2 is EvaluatedFragment. The indices in onClick and onPageSelected
        // depend on this order, so any reordering here must be matched in both places.
        ArrayList<Fragment> list_fragment = new ArrayList<>();
        list_fragment.add(fg2);
        list_fragment.add(fg3);
        list_fragment.add(fg1);
        vp_order.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), list_fragment));
        // Without this listener a swipe would change the page but leave the previous tab
        // highlighted.
        vp_order.addOnPageChangeListener(listener);
    }

    @Override
    public void initEvent()
    {
        // The activity itself is the click listener, and onClick dispatches on the view id.
        tv_during.setOnClickListener(this);
        tv_unfinish.setOnClickListener(this);
        tv_evaluated.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_title_left:
                finish();
                break;
            // Each tab case moves the pager and sets the highlight directly. When the page
            // actually changes, onPageSelected then repeats the same highlight.
            case R.id.tv_during:
                vp_order.setCurrentItem(1);
                tv_unfinish.setBackgroundResource(0);
                tv_evaluated.setBackgroundResource(0);
                tv_during.setBackgroundResource(R.drawable.order_btn_style);
                break;
            case R.id.tv_evaluated:
                vp_order.setCurrentItem(2);
                tv_unfinish.setBackgroundResource(0);
                tv_evaluated.setBackgroundResource(R.drawable.order_btn_style);
                tv_during.setBackgroundResource(0);

                break;
            // tv_unfinish is tied to position 0, the first fragment added to the list.
            case R.id.tv_unfinish:
                vp_order.setCurrentItem(0);
                tv_unfinish.setBackgroundResource(R.drawable.order_btn_style);
                tv_evaluated.setBackgroundResource(0);
                tv_during.setBackgroundResource(0);
                break;
            default:
                break;
        }
    }

    /**
     * Only onPageSelected does any work. The two scroll callbacks are empty but must exist because
     * the interface declares them.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public void onPageSelected(int position)
        {
            // There is no default case, so any position other than 0, 1 or 2 leaves the highlights
            // as they were.
            switch (position)
            {
                // Position 0 highlights tv_unfinish, matching the click mapping in onClick.
                case 0:
                    tv_unfinish.setBackgroundResource(R.drawable.order_btn_style);
                    tv_evaluated.setBackgroundResource(0);
                    tv_during.setBackgroundResource(0);
                    break;
                case 1:
                    tv_unfinish.setBackgroundResource(0);
                    tv_evaluated.setBackgroundResource(0);
                    tv_during.setBackgroundResource(R.drawable.order_btn_style);
                    break;
                case 2:
                    tv_unfinish.setBackgroundResource(0);
                    tv_evaluated.setBackgroundResource(R.drawable.order_btn_style);
                    tv_during.setBackgroundResource(0);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }
    };
}
