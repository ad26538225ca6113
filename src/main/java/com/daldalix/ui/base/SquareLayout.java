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
        // The width spec is passed as both dimensions, so children are measured inside a square.
        super.onMeasure(widthSpec, widthSpec);
        int width = MeasureSpec.getSize(widthSpec);
        // The side length is the width spec size no matter what the mode is, and the height spec
        // is ignored.
        setMeasuredDimension(width, width);
    }

}
