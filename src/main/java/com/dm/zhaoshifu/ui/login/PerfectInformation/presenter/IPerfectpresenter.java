/*
 * Contract for a presenter that starts the profile-completion submission.
 */
package com.dm.zhaoshifu.ui.login.PerfectInformation.presenter;

public interface IPerfectpresenter {
    void perfect();
}
