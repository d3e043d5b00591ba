/*
 * getImageView builds an ImageView that stretches its picture to fill the view (FIT_XY) and has
 * Glided.MakeImage load the url into it.
 */
package com.dm.zhaoshifu.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public class ViewFactory {

    private Context context;
    public ViewFactory(Context context){
        this.context=context;
    }


    public static ImageView getImageView(Activity context, String url){
        ImageView imageView=new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glided.MakeImage(context,url,imageView);

        return imageView;
    }

}
