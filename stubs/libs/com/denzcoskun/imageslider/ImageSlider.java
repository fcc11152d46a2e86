// Stand-in for the image slider library (not served by any registry): the slides side by side
// in a horizontal strip without a scrollbar, each as wide as the slider, its image loaded with Glide.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;

/**
 * Unlike the library's slider, which pages one slide at a time with indicator dots and can cycle
 * on its own, this one only scrolls freely, shows no dots and never advances by itself.
 */
public class ImageSlider extends HorizontalScrollView {
    private final LinearLayout strip;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        setHorizontalScrollBarEnabled(false);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideModel> slides) {
        strip.removeAllViews();
        for (SlideModel slide : slides) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(slide.scaleType == ScaleTypes.CENTER_CROP ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            strip.addView(image, new LinearLayout.LayoutParams(getWidth(), LayoutParams.MATCH_PARENT));
            Glide.with(image).load(slide.imageUrl).into(image);
        }
    }

    /** Each slide is as wide as the slider. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < strip.getChildCount(); i++) strip.getChildAt(i).getLayoutParams().width = width;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
