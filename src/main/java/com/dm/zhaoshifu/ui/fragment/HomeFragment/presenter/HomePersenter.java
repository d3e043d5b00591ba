/*
 * Forwards count checks to its own HomeModleImple with itself as listener; the synchronous answer
 * reaches OnSuccess or OnFailed, which reread the count from the view and show it with a message.
 */
package com.dm.zhaoshifu.ui.fragment.HomeFragment.presenter;

import com.dm.zhaoshifu.bean.HomeMarqueeBean;
import com.dm.zhaoshifu.ui.fragment.HomeFragment.modle.HomeModle;
import com.dm.zhaoshifu.ui.fragment.HomeFragment.modle.HomeModleImple;
import com.dm.zhaoshifu.ui.fragment.HomeFragment.view.HomeView;

import java.util.ArrayList;

public class HomePersenter implements OnHomeListener {
    //调用view
    private HomeView homeView;
    //引用接口实现类
    private  HomeModle homeModle;
    //传入view层
    public HomePersenter(HomeView homeView) {
        this.homeView = homeView;
        //初始化实现类
        homeModle=new HomeModleImple();
        // Called only after homeModle is assigned.
        homeMarquee();
    }
    //p层解耦M层
    public void Home(int count){
        // The int goes as decimal text, so Home(3) sends "3", which is odd and ends in ShowToast.
        homeModle.Home(count+"",this);
    }


    public void homeMarquee(){
    }
    @Override
    public void OnSuccess() {
        String count = homeView.GetCount();
        homeView.ChengeCount(count,"成功");
    }

    @Override
    public void OnFailed() {
        String count = homeView.GetCount();
        homeView.ShowToast(count,"失败");
    }

    @Override
    public void OnhomeMarquee(ArrayList<HomeMarqueeBean> mData) {
    }
}
