/*
 * Feeds the banner slider with images taken from a list of MovieModel entries. The slide count is
 * fixed by the constructor rather than by the list size, and each slide binds the image URL of the
 * model at its position.
 */
package com.synetor.earn.redwallet;

import com.synetor.earn.redwallet.models.MovieModel;

import java.util.ArrayList;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class MainSliderAdapter extends SliderAdapter {

    int itemCount;
    ArrayList<MovieModel> movieModels;

    @Override
    public int getItemCount() {
        // Must not exceed movieModels.size(), because onBindImageSlide indexes the list by
        // position.
        return itemCount;
    }

    public MainSliderAdapter(int itemCount, ArrayList<MovieModel> movieModels) {
        this.itemCount=itemCount;
        this.movieModels=movieModels;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        viewHolder.bindImageSlide(movieModels.get(position).getImageURL());
    }
}
