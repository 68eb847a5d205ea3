package com.altaza.chatpliao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.blankj.utilcode.util.SizeUtils;

import java.io.File;

/**
 * Image loading without a network image library: a local file (an absolute path or a file://
 * URI) is decoded, downsampled to at most MAX_SIDE px, and shown; anything else (http URLs, empty
 * values) shows a plain grey placeholder in the view's place.
 */
public class ImageLoadeUtils {

    private static final int PLACEHOLDER_COLOR = Color.parseColor("#EEEEEE");
    private static final int MAX_SIDE = 1080;

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Bitmap bitmap = decodeLocal(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageDrawable(placeholder(0));
        }
    }

    /**
     * Like loadImage, with rounded corners of radiusDp (dp) on both the image and the placeholder.
     */
    public static void loadCornerImage(Context context, String url, int radiusDp, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        float radius = SizeUtils.dp2px(radiusDp);
        Bitmap bitmap = decodeLocal(url);
        if (bitmap != null) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
            drawable.setCornerRadius(radius);
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(placeholder(radius));
        }
    }

    private static GradientDrawable placeholder(float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(PLACEHOLDER_COLOR);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * @return the decoded local image, or null when url is not a readable local image
     */
    static Bitmap decodeLocal(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = url;
        if (url.startsWith("file://")) {
            path = Uri.parse(url).getPath();
        }
        if (path == null || !path.startsWith("/")) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
