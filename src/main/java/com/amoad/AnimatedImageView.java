/*
 * Abstract image view that shows frames a subclass loads into urls and bitmaps, scaled by half the
 * screen density. Both onMeasure and setSize measure it as the frame size times that factor. Every
 * bitmap it is given is wrapped in a drawable that darkens while pressed.
 */
package com.amoad;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public abstract class AnimatedImageView extends ImageView {
    
    public final float density;
    public int frameWidth;
    public int frameHeight;
    
    public String[] urls;
    public Bitmap[] bitmaps;
    
    public AnimatedImageView(Context context, int width, int height) {
        super(context);
        
        this.frameWidth = width;
        this.frameHeight = height;
        
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density / 2; // density=2.0 のときは原寸
        
        setScaleType(ScaleType.FIT_CENTER);
        Matrix matrix = new Matrix();
        matrix.postScale(density, density);
        setImageMatrix(matrix);
        
        // Called from this constructor, so it runs before a subclass's constructor body and field
        // initializers.
        loadFrames();
    }
    
    public abstract void loadFrames();
    
    public final Bitmap getFrame(int position) {
        if (urls == null || bitmaps == null || urls.length != bitmaps.length) {
            return null;
        }
        // Position is not range-checked; only a missing or mismatched pair of arrays returns null.
        return bitmaps[position];
    }
    
    public final void setSize(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
        
        setMeasuredDimension((int) (frameWidth * density), (int) (frameHeight * density));
    }
    
    @Override
    public final void onMeasure(int sx, int sy) {
        // Ignores the parent's specs: a 100x50 frame at screen density 3.0 gives a factor of 1.5
        // and measures 150x75.
        setMeasuredDimension((int) (frameWidth * density), (int) (frameHeight * density));
    }
    
    @Override
    public final void setImageBitmap(Bitmap bitmap) {
        setImageDrawable(new PressedColorFilterDrawable(
                new BitmapDrawable(Resources.getSystem(), bitmap)));
    }
}
