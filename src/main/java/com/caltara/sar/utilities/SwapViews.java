/*
 * Runnable that finishes a flip between two images. It hides the image being replaced, shows and
 * focuses the other one, then plays a 300 ms decelerating Flip3dAnimation on the newly shown
 * image. The two branches differ only in which image is swapped in and in the sign of the first
 * animation argument.
 */
package com.caltara.sar.utilities;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public final class SwapViews implements Runnable {
    /**
     * When true, image1 is hidden and image2 is shown and animated; when false, the reverse
     * happens.
     */
    private boolean mIsFirstView;
    ImageView image1;
    ImageView image2;
    public  SwapViews( boolean isFirstView, ImageView image1, ImageView image2 ) {
        mIsFirstView = isFirstView;
        this.image1 = image1;
        this.image2 = image2;

    }
    @Override
    public void run() {
        // The centre comes from image1 in both branches, so the two images are expected to share a
        // size.
        final float centerX = image1.getWidth() / 2.0f;
        final float centerY = image1.getHeight() / 2.0f;
        Flip3dAnimation rotation;

        if (mIsFirstView) {
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.VISIBLE);
            image2.requestFocus();

            rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
        } else {
            image2.setVisibility(View.GONE);
            image1.setVisibility(View.VISIBLE);
            image1.requestFocus();

            rotation = new Flip3dAnimation(90, 0, centerX, centerY);
        }

        rotation.setDuration(300);
        // setFillAfter keeps the animation's final transformation applied after it ends, rather
        // than snapping back.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());

        if (mIsFirstView) {
            image2.startAnimation(rotation);
        } else {
            image1.startAnimation(rotation);
        }
    }
}
