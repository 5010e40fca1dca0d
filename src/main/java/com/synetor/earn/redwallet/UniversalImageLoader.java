/*
 * Displays the image found at append followed by url in the given view, using the application-wide
 * image loader.
 */
package com.synetor.earn.redwallet;

import android.widget.ImageView;
import android.widget.ProgressBar;

public class UniversalImageLoader {

    public static void setImage(String url, ImageView image, ProgressBar progressBar, String append) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(append + url, image);
    }
}
