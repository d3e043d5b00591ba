/*
 * Sets up a PullToRefreshListView or PullToRefreshScrollView so it can be pulled from both ends,
 * gives it header and footer labels, and passes each pull to a RefreshListener as RefreshDown or
 * RefreshUp. Each setter stores its view and configures it straight away. Each pull also starts a
 * background timer task. When the delay runs out, the task ends the refreshing state on the UI
 * thread, whether or not the listener's load has finished.
 */
package com.dm.zhaoshifu.utils;

import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;


public class PullToRefreshUtils {


    /**
     * Kept so FinishRe can call onRefreshComplete on this view after its delay; null until setLv
     * is called.
     */
    private PullToRefreshListView lv;
    private PullToRefreshScrollView sp;

    /**
     * The field is stored before setup runs because setPullToRefreshListView and FinishRe both
     * read it.
     */
    public void setLv(PullToRefreshListView lv) {

        this.lv = lv;
        setPullToRefreshListView();
    }

    public void setSp(PullToRefreshScrollView sp) {
        this.sp = sp;
        setPullToRefreshScrollView();
    }

    /**
     * Mode.BOTH turns on both the pull-down header and the pull-up footer. The proxy arguments
     * (true, false) select the header labels and (false, true) select the footer labels.
     */
    public void setPullToRefreshListView() {
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = lv.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉可以刷新...");
        startLabels.setRefreshingLabel("松开立即刷新...");
        startLabels.setReleaseLabel("正在刷新数据中...");

        ILoadingLayout endLabels = lv.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉可以加载更多...");
        endLabels.setRefreshingLabel("松开立即加载...");
        endLabels.setReleaseLabel("正在加载数据中...");
        // These calls set the footer and header labels a second time; because they run last, their
        // values are the ones the view shows.
        lv.getLoadingLayoutProxy(false, true).setPullLabel("上拉可以加载更多...");
        lv.getLoadingLayoutProxy(false, true).setReleaseLabel("松开立即加载...");
        lv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载数据中...");
        lv.getLoadingLayoutProxy(true, false).setPullLabel("下拉可以刷新...");
        lv.getLoadingLayoutProxy(true, false).setReleaseLabel("松开立即刷新...");
        lv.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新数据中..");
        // Both callbacks use refreshListener without a null check, so setRefreshListener must be
        // called before the user can pull.
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The timer starts before the callback, so the spinner closes 2000 ms after the
                // pull even if the load is still running or has failed.
                new FinishRe().execute();
                refreshListener.RefreshDown();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                new FinishRe().execute();
                refreshListener.RefreshUp();
            }
        });
    }

    /**
     * Same setup as the list view, applied to sp; here the spinner is closed by StopRe after 1500
     * ms.
     */
    public void setPullToRefreshScrollView() {
        sp.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = sp.getLoadingLayoutProxy(true,false);
        startLabels.setPullLabel("下拉可以刷新...");
        startLabels.setRefreshingLabel("松开立即刷新...");
        startLabels.setReleaseLabel("正在刷新数据中...");
        ILoadingLayout endLabels = sp.getLoadingLayoutProxy(false,true);
        endLabels.setPullLabel("上拉可以加载更多...");
        endLabels.setRefreshingLabel("松开立即加载...");
        endLabels.setReleaseLabel("正在加载数据中...");
        sp.getLoadingLayoutProxy(false,true).setPullLabel("上拉可以加载更多...");
        sp.getLoadingLayoutProxy(false,true).setReleaseLabel("松开立即加载...");
        sp.getLoadingLayoutProxy(false,true).setRefreshingLabel("正在加载数据中...");

        sp.getLoadingLayoutProxy(true,false).setPullLabel("下拉可以刷新...");
        sp.getLoadingLayoutProxy(true,false).setReleaseLabel("松开立即刷新...");
        sp.getLoadingLayoutProxy(true,false).setRefreshingLabel("正在刷新数据中..");

        sp.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Here the callback runs first and the timer starts only after it returns, so slow
                // synchronous work in RefreshDown delays the close.
                refreshListener.RefreshDown();
                new StopRe().execute();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshListener.RefreshUp();
                new StopRe().execute();
            }
        });
    }

    /**
     * Sleeps off the UI thread, then onPostExecute ends the refresh on the UI thread. An interrupt
     * only cuts the wait short; the refresh is still completed.
     */
    class StopRe extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            sp.onRefreshComplete();
        }
    }

    /**
     * Like StopRe but waits 2000 ms and completes lv. As an inner class it reads the field when it
     * completes, not when it starts.
     */
    class FinishRe extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            lv.onRefreshComplete();
        }
    }

    /**
     * Called once per pull: RefreshDown for the header pull and RefreshUp for the footer pull.
     */
    public interface RefreshListener {
        public void RefreshDown();

        public void RefreshUp();
    }

    /**
     * A single field serves both views, so one listener receives the pulls from whichever of lv
     * and sp is configured.
     */
    public RefreshListener refreshListener;

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
