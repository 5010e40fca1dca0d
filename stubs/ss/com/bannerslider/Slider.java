// Stand-in for the banner slider library's Slider (not served): one ImageView a slide, in a row the user scrolls.
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends HorizontalScrollView {
    private static ImageLoadingService imageLoadingService;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public void setAdapter(SliderAdapter adapter) {
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        int slideWidth = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ImageView slide = new ImageView(getContext());
            slide.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(slide, new LinearLayout.LayoutParams(slideWidth, LayoutParams.MATCH_PARENT));
            adapter.onBindImageSlide(i, new ImageSlideViewHolder(slide, imageLoadingService));
        }
        addView(row);
    }
}
