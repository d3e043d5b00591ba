package com.dm.zhaoshifu.widgets.city;

import android.view.View;

/**
 * 描述：RecyclerView item  Click Listener
 */
public interface MyItemClickListener {
    /**
     * This receives the clicked item's view together with its list position.
     */
    public void onItemClick(View view, int position);
}
