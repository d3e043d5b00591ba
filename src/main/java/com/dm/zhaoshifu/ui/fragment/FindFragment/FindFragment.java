/*
 * Hosts a two-tab screen in which a pair of radio buttons swaps a ServiceFragment or a
 * DemandsFragment into the R.id.fragment container. initView inflates the layout, wires the
 * buttons through a RadiobuttonController with this class as listener, and shows the service list
 * first. changeLeft and changeRight answer the controller's callbacks by replacing whatever child
 * is in the container. Both children are created lazily and kept in fields, so each tab reuses one
 * instance.
 */
package com.dm.zhaoshifu.ui.fragment.FindFragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseFragment;
import com.dm.zhaoshifu.screencontroller.RadiobuttonController;
import com.dm.zhaoshifu.ui.fragment.DemandsFragment.DemandsFragment;
import com.dm.zhaoshifu.ui.fragment.ServiceFragment.ServiceFragment;

public class FindFragment extends BaseFragment implements RadiobuttonController.RadioChangeListener {

    private RadioButton rab_left, rab_right;
    /**
     * Only initView uses this field; the switch handlers each begin their own local transaction.
     */
    private FragmentTransaction transaction;
    private ServiceFragment serviceFragment;
    private DemandsFragment demandFragment;
    private TextView view1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not here.
        View view = inflater.inflate(R.layout.fragment_demand, container, false);
        rab_left = (RadioButton) view.findViewById(R.id.volume_btn1);
        rab_right = (RadioButton) view.findViewById(R.id.volume_btn2);
        view1 = (TextView) view.findViewById(R.id.view1);
        RadiobuttonController controller = new RadiobuttonController();
        // The controller takes charge of the two buttons; after setRadioChangeListener it calls
        // changeLeft or changeRight on this fragment.
        controller.radioChange(rab_left, rab_right);
        controller.setRadioChangeListener(this);

        // The child manager is needed because the tabs are nested inside this fragment rather than
        // the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();
        if (serviceFragment == null) {
            serviceFragment = new ServiceFragment();
        }
        transaction.replace(R.id.fragment, serviceFragment);
        transaction.commit();

        // view1 is shown only on API level 21 or higher and is removed from layout (GONE) below
        // it.
        if (Build.VERSION.SDK_INT>=21) {
            view1.setVisibility(View.VISIBLE);
        }else {
            view1.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void changeLeft(View view) {
        // Each switch uses a fresh transaction, because a committed transaction cannot be
        // committed again.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // If initView already ran, this instance exists and is simply reinserted.
        if (serviceFragment == null) {
            serviceFragment = new ServiceFragment();
        }
        transaction.replace(R.id.fragment, serviceFragment);
        transaction.commit();
    }

    @Override
    public void changeRight(View view) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (demandFragment == null) {
            demandFragment = new DemandsFragment();
        }
        // replace removes the service fragment from the container, so only one tab's fragment is
        // attached at a time.
        transaction.replace(R.id.fragment, demandFragment);
        transaction.commit();
    }
}
