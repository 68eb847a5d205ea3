package com.altaza.chatpliao.utils;

import android.widget.ImageView;

import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * The image picker's loader: picker items are local files, shown through ImageLoadeUtils.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        ImageLoadeUtils.loadImage(imagePath, imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        ImageLoadeUtils.loadImage(imagePath, imageView);
    }

    @Override
    public void clearMemoryCache() {
        // decoded bitmaps are not cached
    }
}
