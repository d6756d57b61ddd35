/*
 * Stand-in for the carousel library's zoom listener (see CarouselLayoutManager): the centred row
 * at full size, each row beside it smaller by its distance from the centre.
 */
package com.mig35.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {
    @Override
    public void transformChild(View child, float distanceToCenter) {
        float scale = 1f - 0.2f * Math.min(Math.abs(distanceToCenter), 2f);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
