/*
 * Turns a view one full revolution about the Y axis around a pivot, pushing it furthest from the
 * viewer at the half turn. initialize creates the Camera that applyTransformation uses, so it has
 * to run first.
 */
package com.amoad;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {

    public Camera camera;
    public final float fullRotation;
    public final float pivotX;
    public final float pivotY;

    public FlipAnimation(float pivotX, float pivotY) {
        this.fullRotation = 360.0F;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public final void applyTransformation(float progress, Transformation transformation) {
        float rotAngle = androidx.compose.ui.graphics.n_2.b(this.fullRotation, 0.0F, progress, 0.0F);
        Matrix matrix = transformation.getMatrix();
        camera.save();
        // The depth factor climbs from 0 at 0 degrees to 0.5 at 180 and back to 0 at 360; at 90
        // degrees it is 0.25, which 2.3 scales to 0.575.
        float rotAngle360 = rotAngle < 180 ? rotAngle / 360 : (360 - rotAngle) / 360;
        rotAngle360 = 2.3f * (rotAngle360);
        camera.translate(0, 0, rotAngle360 * Math.max(pivotX, -pivotY));
        camera.rotateY(rotAngle);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the camera matrix and back after makes the turn
        // happen about the pivot, not the top-left corner.
        matrix.preTranslate(-this.pivotX, -this.pivotY);
        matrix.postTranslate(this.pivotX, this.pivotY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
    }
}
