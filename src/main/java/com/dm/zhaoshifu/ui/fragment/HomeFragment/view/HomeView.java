/*
 * Screen operations the presenter uses to read the count and show results.
 */
package com.dm.zhaoshifu.ui.fragment.HomeFragment.view;

public interface HomeView {
    String GetCount();
    void ChengeCount(String count,String message);
    void ShowToast(String count,String message);
}
