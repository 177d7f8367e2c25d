/*
 * Hosts a single child view that shows an ad item's media: a GifView when the item has a
 * GifDecoder, otherwise an ImageView when it has a bitmap. setImage rebuilds that child and stores
 * the media but displays nothing; showMedia then pushes the stored decoder or bitmap into
 * whichever child exists, so it has to follow setImage. The scale type is kept in a field so that
 * children created later pick it up.
 */
package com.amoad;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MediaFrameLayout extends FrameLayout {

    @Nullable
    private Bitmap bitmap;

    @Nullable
    private ImageView imageView;

    @Nullable
    private GifDecoder mediaSource;

    @NonNull
    private ImageView.ScaleType scaleType;

    @Nullable
    private GifView videoView;

    public MediaFrameLayout(@NonNull Context context) {
        super(context);
        this.imageView = null;
        this.videoView = null;
        this.bitmap = null;
        this.mediaSource = null;
        this.scaleType = ImageView.ScaleType.FIT_START;
    }

    /**
     * The GIF path takes priority. Without a GifView and decoder it falls back to the ImageView,
     * and with no child at all it does nothing.
     */
    public final void showMedia() {
        GifView gifView = this.videoView;
        if (gifView != null) {
            GifDecoder gifDecoder = this.mediaSource;
            if (gifDecoder != null) {
                gifView.setGifOptions(gifDecoder);
                return;
            }
        }
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setImageBitmap(this.bitmap);
        }
    }

    public final void setImage(@Nullable AdItem adItem) {
        // All state is cleared first, so a null item leaves the layout empty and turns showMedia
        // into a no-op.
        removeAllViews();
        this.bitmap = null;
        this.mediaSource = null;
        this.imageView = null;
        this.videoView = null;
        if (adItem == null) {
            return;
        }
        this.bitmap = adItem.bitmap;
        GifDecoder gifDecoder = adItem.gifDecoder;
        this.mediaSource = gifDecoder;
        // -1 is MATCH_PARENT, so the child fills this layout in both directions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // When an item has both a decoder and a bitmap, only the GifView is created; the bitmap is
        // stored, but showMedia does not display it.
        if (gifDecoder != null) {
            GifView gifView = new GifView(getContext());
            this.videoView = gifView;
            gifView.setScaleType(this.scaleType);
            addView(this.videoView, layoutParams);
        } else if (this.bitmap != null) {
            ImageView imageView = new ImageView(getContext());
            this.imageView = imageView;
            imageView.setScaleType(this.scaleType);
            addView(this.imageView, layoutParams);
        }
    }

    public final void setScaleType(@NonNull ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        GifView gifView = this.videoView;
        if (gifView != null) {
            gifView.setScaleType(scaleType);
        }
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setScaleType(this.scaleType);
        }
    }
}
