/*
 * Restyles an Android NumberPicker beyond its public API by reading and writing its private fields
 * through reflection. Reflection failures are printed and leave the picker partly or wholly
 * unstyled instead of throwing.
 */
package com.daldalix.support;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class NumberPickerStyler {

	/**
	 * Styles the first EditText child, which shows the selected value, and the private selector
	 * wheel paint, which draws the neighbouring values, then invalidates so the wheel redraws. The
	 * loop stops after the first successful EditText. textSize is in the given TypedValue unit and
	 * is converted to pixels for the Paint, whose sizes are in pixels.
	 */
	public static void styleNumberPicker(NumberPicker picker, int color, int unit, float textSize, Typeface typeface) {
		int count = picker.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = picker.getChildAt(i);

			if (child instanceof EditText) {
				try {
					Field selectorWheelPaintField = picker.getClass().getDeclaredField("mSelectorWheelPaint");
					selectorWheelPaintField.setAccessible(true);

					((EditText) child).setTextSize(unit, textSize);
					((EditText) child).setTypeface(typeface);
					((EditText) child).setTextColor(color);
					// A picker that shows labels keeps its text input, so the labels can be typed.
					if (picker.getDisplayedValues() == null) {
						((EditText) child).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
					}

					((Paint) selectorWheelPaintField.get(picker)).setTextSize(TypedValue.applyDimension(unit, textSize, picker.getResources().getDisplayMetrics()));
					((Paint) selectorWheelPaintField.get(picker)).setColor(color);
					((Paint) selectorWheelPaintField.get(picker)).setTypeface(typeface);

					picker.invalidate();

					break;

				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Replaces the private selection divider drawable with a solid colour; all other fields are
	 * skipped.
	 */
	public static void setDividerColor(NumberPicker picker, int color) {
		Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields) {
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);
				try {
					ColorDrawable colorDrawable = new ColorDrawable(color);
					pf.set(picker, colorDrawable);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

}
