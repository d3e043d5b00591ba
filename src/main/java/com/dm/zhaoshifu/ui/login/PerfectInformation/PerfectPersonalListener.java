/*
 * Empty interface that declares no methods.
 */
package com.dm.zhaoshifu.ui.login.PerfectInformation;

public interface PerfectPersonalListener {
}
