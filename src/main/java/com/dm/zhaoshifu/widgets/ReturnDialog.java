/*
 * Creates and keeps an AlertDialog in Instance; nothing here shows it.
 */
package com.dm.zhaoshifu.widgets;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class ReturnDialog {



    private AlertDialog builder;


    public void Instance(Context context){
        builder = new AlertDialog.Builder(context).create();
    }




}
