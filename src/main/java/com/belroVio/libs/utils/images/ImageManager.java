/*
 * Loads URL images into views through Glide, bound to the context given at construction. It caches
 * both the fetched data and the decoded result on disk.
 */
package com.belroVio.libs.utils.images;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 图片加载 (Glide)
 */
public class ImageManager {
    private Context mContext;

    public ImageManager(Context context) {
        this.mContext = context;
    }

    public void loadUrlImage(String url, ImageView imageView) {
        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
