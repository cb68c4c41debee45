/*
 * Shrinks ViewPager pages as they move away from a reference position set by startOffset. A page
 * is full size at that position and 80% size at one page away or more.
 */
package com.meltemex.loungeme.ui.packet.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CarouselPageTransformer implements ViewPager.PageTransformer {

  private float startOffset;

  private static final float MIN_SCALE = 0.8f;
  private static final float MIN_ALPHA = 0.5f;

  public CarouselPageTransformer(float startOffset) {
    this.startOffset = startOffset;
  }

  @Override
  public void transformPage(View page, float position) {
    float myOffset = position - startOffset;
    float offset = Math.abs(myOffset);

    if (offset >= 1) {
      page.setScaleY(MIN_SCALE);
      page.setScaleX(MIN_SCALE);
    } else {
      // Scale drops linearly with distance; an offset of 0.5 gives 1 - 0.2 * 0.5 = 0.9.
      float scale = 1 - (1 - MIN_SCALE) * offset;
      page.setScaleY(scale);
      page.setScaleX(scale);
    }
  }

}
