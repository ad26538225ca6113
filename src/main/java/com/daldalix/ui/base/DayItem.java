/*
 * Text view representing one day that toggles on click and keeps a list of selected days, shared
 * with the caller, up to date. The list is the source of truth: isSelected answers from it, and
 * setSelected recolours the item, adds or removes the day, and passes the whole list to the
 * listener. Several items given the same list therefore edit one selection.
 */
package com.daldalix.ui.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatTextView;

import bsc.api.Enumerations;

import com.daldalix.resources.R;

import java.util.List;

public class DayItem extends AppCompatTextView {
    
    private final Enumerations.DAYS day;
    /**
     * Shared, not copied. The constructor and every click change the list the caller passed in.
     */
    private final List<Enumerations.DAYS> selectedDays;
    private DayItemSelectionListener selectionListener;
    
    public DayItem(Context context, Enumerations.DAYS day, List<Enumerations.DAYS> selectedDays) {
        super(context);
        this.selectedDays = selectedDays;
        this.day = day;
        setSelected(selectedDays.contains(day));
        // Width 0 with weight 1 makes the items split the row's width equally. The margin and
        // padding values are raw pixels.
        LinearLayout.LayoutParams buttonParms = new TableRow.LayoutParams(0,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        buttonParms.setMargins(8, 8, 8, 8);
        setLayoutParams(buttonParms);
        setGravity(Gravity.CENTER_HORIZONTAL
            | Gravity.CENTER_VERTICAL);
        setClickable(true);
        setOnClickListener(this::onDayClicked);
        setPadding(16, 16, 16, 16);
    }
    
    private void applySelection(boolean selected) {
        setSelected(selected);
    }
    
    public void onDayClicked(View view) {
        // Flips the state as the shared list currently reports it.
        applySelection(!isSelected());
    }
    
    @Override
    public boolean isSelected() {
        return selectedDays.contains(day);
    }
    
    public void setDayLabel(Enumerations.DAYS day) {
        String resName = day.toString();
        
        // The day's toString is looked up as a string resource name. getIdentifier returns 0 when
        // no such resource exists, and getString then throws.
        int resId = getContext().getResources().getIdentifier(resName, "string", getContext().getPackageName());
    
        setText(getResources().getString(resId));
    }
    
    public void setOnSelectedChangedListener(DayItemSelectionListener listener) {
        this.selectionListener = listener;
    }
    
    // Updates the colours and keeps the shared list of selected days in sync.
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            setTextColor(getResources().getColor(R.color.action));
            setBackgroundColor(getResources().getColor(R.color.white));
            // The contains checks keep the list free of duplicates.
            if (!selectedDays.contains(day)) selectedDays.add(day);
        } else {
            setTextColor(getResources().getColor(R.color.disabled));
            setBackgroundColor(getResources().getColor(R.color.white_70));
            if (selectedDays.contains(day)) selectedDays.remove(day);
        }
        
        // The listener fires on every call, even when the state did not change. No listener is set
        // during construction, so the constructor's setSelected call reports nothing.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedDays);
        }
    }
    
    public interface DayItemSelectionListener {
        void onSelectionChanged(List<Enumerations.DAYS> selectedDays);
    }
}
