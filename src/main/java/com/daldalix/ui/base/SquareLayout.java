package com.daldalix.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareLayout extends FrameLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The width spec's size is passed exactly as both dimensions, so children are measured to the
        // square (a grid that measures its tiles at most its span's width would shrink them to their content).
        int width = MeasureSpec.getSize(widthSpec);
        int square = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(square, square);
        // The side length is the width spec size no matter what the mode is, and the height spec
        // is ignored.
        setMeasuredDimension(width, width);
    }

}
