// Stand-in for the banner slider library's ImageLoadingService (not served): the loader a Slider hands its slides to.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int placeHolderDrawable, int errorDrawable, ImageView imageView);
}
