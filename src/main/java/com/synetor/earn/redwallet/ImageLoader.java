/*
 * Adapts the banner slider's image-loading interface to the app: URL loads go through
 * UniversalImageLoader, resource loads set the drawable directly through the held Context, and the
 * placeholder/error variant does nothing.
 */
package com.synetor.earn.redwallet;

import android.content.Context;
import android.widget.ImageView;

import ss.com.bannerslider.ImageLoadingService;

public class ImageLoader implements ImageLoadingService {

    public Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        UniversalImageLoader.setImage(url, imageView,null ,"");
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        // Needs the Context given to the constructor to resolve the resource id.
        imageView.setImageDrawable(context.getResources().getDrawable(resource));
    }

    @Override
    public void loadImage(String url, int placeHolderDrawable, int errorDrawable, ImageView imageView) {
    }
}
