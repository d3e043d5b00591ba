/*
 * Hosts two list fragments in one container and switches between them with a pair of radio
 * buttons. A "fans" intent extra of "fans" opens FansFragment on the right tab; any other value
 * opens AttentionFragment on the left tab and shows the cancel button. Each fragment is created
 * and added once, and later switches only hide and show them. Clicking the cancel button passes
 * its text to the listener set through setAttentionListener, and the static view lets changeText
 * update that text from elsewhere.
 */
package com.dm.zhaoshifu.ui.mine;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.screencontroller.RadiobuttonController;
import com.dm.zhaoshifu.ui.fragment.fansfragment.AttentionFragment;
import com.dm.zhaoshifu.ui.fragment.fansfragment.FansFragment;
import com.dm.zhaoshifu.utils.AttentionListener;

public class FansActivity extends BaseActivity implements RadiobuttonController.RadioChangeListener {
    private RadioButton rab_left, rab_right;
    private FragmentManager fragmentManager;
    private ImageView iv_back;
    private FansFragment fansFragment;
    private AttentionFragment attentionFragment;
    /**
     * Static so that changeText can reach it without an instance. It holds the view of the
     * instance that last ran initView, until that instance is destroyed.
     */
    public static TextView tv_cancel;
    public AttentionListener listener;

    @Override
    public int getLayoutID() {
        return R.layout.activity_fans;
    }

    @Override
    public void initView() {
        fragmentManager = getSupportFragmentManager();
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        rab_left = (RadioButton) findViewById(R.id.volume_btn1);
        rab_right = (RadioButton) findViewById(R.id.volume_btn2);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        RadiobuttonController radiobuttonController = new RadiobuttonController();
        radiobuttonController.radioChange(rab_left, rab_right);
        radiobuttonController.setRadioChangeListener(this);

        // The extra must be present, because equals on a null result throws NullPointerException.
        if (getIntent().getStringExtra("fans").equals("fans")) {
            setTabSelection(1);
            rab_right.setChecked(true);
            tv_cancel.setVisibility(View.GONE);
            // The checked tab gets blue text (0xff1b82d2) and the other tab gets white text.
            rab_right.setTextColor(0xff1b82d2);
            rab_left.setTextColor(0xffffffff);
        } else {
            setTabSelection(2);
            tv_cancel.setVisibility(View.VISIBLE);
            rab_left.setChecked(true);
            rab_left.setTextColor(0xff1b82d2);
            rab_right.setTextColor(0xffffffff);
        }
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                // With no listener registered, a click does nothing.
                if (listener != null) {
                    listener.DateBake(tv_cancel.getText().toString());
                }

                break;
        }
    }

    public void setAttentionListener(AttentionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still holds this instance's view, so a newer instance's
        // view is not cleared.
        if (tv_cancel != null && tv_cancel == findViewById(R.id.tv_cancel)) {
            tv_cancel = null;
        }
        super.onDestroy();
    }

    /**
     * Index 1 shows the fans fragment and index 2 the attention fragment; any other index leaves
     * both hidden.
     */
    private void setTabSelection(int index) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Everything is hidden first, so at most one fragment is visible after the commit.
        hideFragments(transaction);           //隐藏所有Fragment
        switch (index) {
            case 1:
                // The first visit adds the fragment; later visits only show the existing one.
                if (null == fansFragment) {
                    fansFragment = new FansFragment();
                    transaction.add(R.id.fragment, fansFragment);
                } else {
                    transaction.show(fansFragment);
                }
                break;
            case 2:
                if (null == attentionFragment) {
                    attentionFragment = new AttentionFragment();
                    transaction.add(R.id.fragment, attentionFragment);
                } else {
                    transaction.show(attentionFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();

    }

    private void hideFragments(FragmentTransaction transaction) {

        if (null != attentionFragment) {
            transaction.hide(attentionFragment);
        }
        if (null != fansFragment) {
            transaction.hide(fansFragment);
        }
    }

    @Override
    public void changeLeft(View view) {
        // The cancel button is visible only while the attention tab is showing.
        tv_cancel.setVisibility(View.VISIBLE);

        setTabSelection(2);
    }

    @Override
    public void changeRight(View view) {
        tv_cancel.setVisibility(View.GONE);
        setTabSelection(1);
    }

    /**
     * tv_cancel is null before any instance runs initView and after that instance is destroyed;
     * calling this then does nothing.
     */
    public static void changeText(String text) {
        if (tv_cancel != null) {
            tv_cancel.setText(text);
        }
    }


}
