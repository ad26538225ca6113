/*
 * Draws a scanner overlay over a CameraPreview: a translucent mask outside the preview's framing
 * rectangle, and white L-shaped marks at its four corners. Both rectangles are read from the
 * preview on every draw, and again when the preview reports it was sized or closed, followed by a
 * redraw. Until both rectangles are known, nothing is drawn.
 */
package com.daldalix.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.CameraPreview;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EView;

@EView
public class ViewFinderView extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * ARGB colour, semi-transparent black.
     */
    protected final int maskColor = 0x7F000000;
    /**
     * ARGB colour, opaque white.
     */
    protected final int laserColor = 0xFFFFFFFF;
    /**
     * Each corner mark is two bars, cornerLength by cornerThickness pixels, meeting at the corner.
     */
    protected final int cornerLength = 100;
    protected final int cornerThickness = 20;
    protected CameraPreview cameraPreview;
    /**
     * Both rectangles keep their last complete pair. They are replaced only together, so a draw
     * never mixes old and new values.
     */
    protected Rect framingRect;
    protected Rect previewFramingRect;

    public ViewFinderView(Context context) {
        super(context);
    }

    public ViewFinderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewFinderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewFinderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void updateFramingRects() {
        // Without a preview, the stored rectangles stay as they are.
        if (cameraPreview == null) return;
        Rect cpFramingRect = cameraPreview.getFramingRect();
        Rect cpPreviewFramingRect = cameraPreview.getPreviewFramingRect();
        if (cpFramingRect != null && cpPreviewFramingRect != null) {
            framingRect = cpFramingRect;
            previewFramingRect = cpPreviewFramingRect;
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Reading the rectangles on each draw picks up changes even when no listener event fired.
        updateFramingRects();
        if (framingRect == null || previewFramingRect == null) {
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setColor(maskColor);
        // The four mask bands lie above, left, right and below the frame. The +1 keeps
        // framingRect.right and framingRect.bottom inside the clear area, so the mask starts one
        // pixel past them.
        canvas.drawRect(0, 0, width, framingRect.top, paint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1,
                        paint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width,
                        framingRect.bottom + 1, paint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, paint);
        paint.setColor(laserColor);
        // Eight bars, two per corner. For example, the top-left pair spans (left, top) to (left +
        // 100, top + 20) horizontally and (left, top) to (left + 20, top + 100) vertically.
        canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + cornerLength, framingRect.top + cornerThickness, paint);
        canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + cornerThickness, framingRect.top + cornerLength, paint);
        canvas.drawRect(framingRect.right - cornerLength, framingRect.top, framingRect.right, framingRect.top + cornerThickness, paint);
        canvas.drawRect(framingRect.right - cornerThickness, framingRect.top, framingRect.right, framingRect.top + cornerLength, paint);
        canvas.drawRect(framingRect.left, framingRect.bottom - cornerLength, framingRect.left + cornerThickness, framingRect.bottom, paint);
        canvas.drawRect(framingRect.left, framingRect.bottom - cornerThickness, framingRect.left + cornerLength, framingRect.bottom, paint);
        canvas.drawRect(framingRect.right - cornerLength, framingRect.bottom - cornerThickness, framingRect.right, framingRect.bottom, paint);
        canvas.drawRect(framingRect.right - cornerThickness, framingRect.bottom - cornerLength, framingRect.right, framingRect.bottom, paint);
    }

    @AfterViews
    void initViews() {
    }

    public void setCameraPreview(CameraPreview cameraPreview) {
        this.cameraPreview = cameraPreview;
        // A listener is added on each call. Only cameraClosed and previewSized refresh the
        // rectangles and redraw, and the other events are ignored.
        cameraPreview.addStateListener(new CameraPreview.StateListener() {
            @Override
            public void cameraClosed() {
                updateFramingRects();
                invalidate();
            }

            @Override
            public void cameraError(Exception ex) {
            }

            @Override
            public void previewSized() {
                updateFramingRects();
                invalidate();
            }

            @Override
            public void previewStarted() {
            }

            @Override
            public void previewStopped() {
            }
        });
    }
}
