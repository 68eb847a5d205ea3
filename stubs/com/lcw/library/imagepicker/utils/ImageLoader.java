// Stand-in for lcw ImagePicker's com.lcw.library.imagepicker.utils.ImageLoader (not served by any
// registry): the app's image loader for the picker's grid.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
