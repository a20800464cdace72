/*
 * Loads an image from a URL passed in its intent and sizes its ImageView to the screen width while
 * keeping the image's aspect ratio. newIntent starts it with the "imageUrl" extra, and afterCreate
 * reads that extra and loads it with Glide. The resize runs once the drawable arrives.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belroVio.libs.base.ui.BaseActivity;
import com.lib.cooby.R;

public class SownLoadApkImageActivity extends BaseActivity {

    private ImageView imageView;

    /**
     * The URL travels under the "imageUrl" key, the same key that afterCreate reads.
     */
    public static void newIntent(Activity activity, String imageUrl) {

        Intent intent = new Intent(activity, SownLoadApkImageActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        activity.startActivity(intent);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sownload_apk_image;
    }

    @Override
    protected void afterCreate() {
        String imageUrl = getIntent().getStringExtra("imageUrl");
        imageView = (ImageView) findViewById(R.id.im_sownload);
        Glide.with(this).load(imageUrl).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                imageView.setImageDrawable(resource);
                float screenH = PxUtils.getDeviceHeightInPixel(mContext);
                float screenW = PxUtils.getDeviceWidthInPixel(mContext);
                // 按屏幕宽度等比缩放图片
                float beiShu = screenW / resource.getMinimumWidth();
                // Scaling both sides by screenW over the drawable's minimum width keeps the
                // image's ratio. On a 1080-pixel-wide screen, a 540 by 960 image scales by 2 to
                // 1080 by 1920.
                int width = (int) (resource.getMinimumWidth() * beiShu);
                int height = (int) (resource.getMinimumHeight() * beiShu);
                // The existing layout params are edited and set back on the view so that the new
                // size takes effect.
                ViewGroup.LayoutParams linearParams = imageView.getLayoutParams(); //取控件当前的布局参数
                linearParams.width = width;
                linearParams.height = height;
                imageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            }
        });
    }
}
