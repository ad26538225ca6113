/*
 * Android view helpers: frame animations built from image files, ARGB hex strings and per-channel
 * color blending, a touch listener that reports press and release, and soft keyboard show and
 * hide. createAnimationWithLastDelay starts its animation before returning, while
 * createFrameAnimation returns it stopped.
 */
package com.daldalix.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

import timber.log.Timber;

public class ViewUtils {
    
    /**
     * Display time of each animation frame, in milliseconds.
     */
    private static final int DEFAULT_FRAME_MS = 600;
    
    public static Drawable createAnimation(File[] files, Context context) {
        return createAnimationWithLastDelay(files, false, context);
    }
    
    /**
     * Each file is decoded into a full bitmap on the calling thread; with isLastLong, three files
     * get 600, 600 and 3000 ms.
     */
    public static Drawable createAnimationWithLastDelay(File[] files, boolean isLastLong,
                                                        Context context) {
        AnimationDrawable result = new AnimationDrawable();

        for (int i = 0; i < files.length; ++i) {
            File file = files[i];
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            int stepLength;
            if (isLastLong && i == files.length - 1)
                stepLength = 3000;
            else
                stepLength = DEFAULT_FRAME_MS;

            result.addFrame(drawable, stepLength);
        }
        
        result.start();
        return result;
    }
    
    /**
     * Every frame lasts DEFAULT_FRAME_MS and the animation is not started, so the caller must call
     * start.
     */
    public static AnimationDrawable createFrameAnimation(File[] files, Context context) {
        AnimationDrawable result = new AnimationDrawable();
    
        for (File file : files) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            result.addFrame(drawable, DEFAULT_FRAME_MS);
        }
        
        return result;
    }
    
    /**
     * Eight lowercase hex digits without a prefix: opaque red, 0xFFFF0000, gives ffff0000.
     */
    public static String toHexArgb(int color) {
        return toHex(Color.alpha(color)) +
                toHex(Color.red(color)) +
                toHex(Color.green(color)) +
                toHex(Color.blue(color));
    }
    
    /**
     * Pads to two digits for channel values 0 to 255: 10 gives 0a and 255 gives ff.
     */
    public static String toHex(int component) {
        String hexValue = Integer.toHexString(component);
        if (hexValue.length() < 2)
            hexValue = "0" + hexValue;
        return hexValue;
    }
    
    /**
     * Blends each channel on its own; relative 0 returns from and 1 returns to.
     */
    public static int interpolateColor(int from, int to, float relative) {
        int a = interpolateChannel(from, to, relative, Color::alpha);
        int r = interpolateChannel(from, to, relative, Color::red);
        int g = interpolateChannel(from, to, relative, Color::green);
        int b = interpolateChannel(from, to, relative, Color::blue);
        
        return Color.argb(a, r, g, b);
    }
    
    @SuppressLint("ClickableViewAccessibility")
    public static void setPressListener(View view, Consumer<Boolean> handler) {
        // Replaces any touch listener on the view. Returning true from handleTouch consumes the
        // event, so the view's own touch handling, clicks included, does not run for those
        // actions.
        view.setOnTouchListener((vw, event) -> handleTouch(vw, event, handler));
    }
    
    /**
     * Any exception here is printed and ignored.
     */
    public static void hideKeyboard(View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) view
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // Helpers.
    
    public static boolean handleTouch(View view, MotionEvent event, Consumer<Boolean> handler) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handler.accept(true);
                    view.setPressed(true);
                    return true;
            
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    handler.accept(false);
                    view.setPressed(false);
                    return true;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    
        return false;
    }
    
    public static int interpolateChannel(int from, int to, float relative, Function<Integer, Integer> channelEx) {
        try {
            int a = channelEx.apply(from);
            int b = channelEx.apply(to);
            // Linear in the channel: from alpha 255 to 0 at relative 0.25 gives round(255 - 63.75)
            // = 191.
            return Math.round(a + (b - a) * relative);
        } catch (Exception e) {
            Timber.e(e);
            throw new RuntimeException(e);
        }
    }
    
    public static void showKeyboard(final View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, so if it is already shown this call hides it; unlike
        // hideKeyboard, exceptions propagate.
        imm.toggleSoftInput(0, 0);
    }
}
