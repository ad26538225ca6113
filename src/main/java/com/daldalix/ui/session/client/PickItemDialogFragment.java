/*
 * Shows an array of items as a list of their toString labels and returns the user's choice through
 * forwardResult. Callers set the items, an optional preselected list and the header and
 * instruction resources before the views exist. onAfterViews then picks the mode. With a list,
 * clicks toggle items in that same list object and the dismiss button forwards it. Without a list,
 * the dismiss button is hidden and the first click forwards that item and closes the dialog.
 */
package com.daldalix.ui.session.client;

import com.daldalix.resources.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.AppModel;
import com.daldalix.support.DividerItemDecoration;
import com.daldalix.ui.base.DialogFragmentWithResult;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(resName = "dialog_pick_item")
public class PickItemDialogFragment<T> extends DialogFragmentWithResult {
    @Bean
    protected AppModel model;

    @ViewById(resName = "tv_header")
    protected TextView headerView;
    @ViewById(resName = "tv_instructions")
    protected TextView instructionsView;
    @ViewById(resName = "rv_items")
    protected RecyclerView itemsView;
    @ViewById(resName = "btn_dismiss")
    protected Button dismissButton;

    protected T currentItem;

    protected List<T> currentList;

    protected T[] itemArray;

    protected volatile SimpleItemAdapter adapter;


    /**
     * Starts true but is forced to false in onAfterViews whenever no list was set, so multi-select
     * depends on setCurrentList having been called.
     */
    protected boolean multiSelectModeFlag = true;

    protected int headerTextRes;
    protected int instructionsTextRes;

    /**
     * Labels are built in itemArray order, so an adapter position indexes itemArray directly in
     * onItemClicked.
     */
    protected List<String> buildItemLabels() {
        List<String> stringList = new ArrayList<>();
        for (T item : itemArray) {
            stringList.add(item.toString());
        }
        return stringList;
    }

    /**
     * Must run after onAfterViews has settled multiSelectModeFlag, since the flag chooses between
     * the checkable and the plain adapter.
     */
    protected void setupList() {
        if (multiSelectModeFlag) {
            adapter = new CheckableItemAdapter(getContext(), buildItemLabels());
        } else {
            adapter = new SimpleItemAdapter<>(getContext(), buildItemLabels());
        }
        adapter.setSelectedItems(currentList);
        adapter.setOnItemClickListener(this::onItemClicked);
        adapter.setContext(getContext());
        itemsView.setAdapter(adapter);
        itemsView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemsView.addItemDecoration(new DividerItemDecoration(getContext().getDrawable(R.drawable.divider_dialogs), true));

    }

    @Click(resName = "btn_dismiss")
    protected void onDismissClicked(View view) {
        forwardResult(currentList);
    }

    private void updateHeaderAndInstructions() {
        // Zero means no resource was set, because int fields default to 0; the layout's own text
        // is then kept.
        if (headerTextRes != 0) {
            headerView.setText(headerTextRes);
        }
        if (instructionsTextRes != 0) {
            instructionsView.setText(instructionsTextRes);
        }
    }

    @AfterViews
    protected void onAfterViews() {
        // without a preselected list the dialog picks a single item
        if (currentList == null) {
            dismissButton.setVisibility(View.GONE);
            multiSelectModeFlag = false;
        }
        updateHeaderAndInstructions();
        setupList();
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * In multi-select mode the caller's list is edited in place, using equals for membership. For
     * example, with items [A, B] and list [A], clicking position 1 gives [A, B], and clicking
     * position 0 then gives [B].
     */
    public void onItemClicked(View view, int position) {
        itemArray[position].toString();
        if (!multiSelectModeFlag) {
            forwardResult(itemArray[position]);
            this.dismiss();
        } else {
            if (currentList.contains(itemArray[position])) {
                currentList.remove(itemArray[position]);
            } else {
                currentList.add(itemArray[position]);
            }
        }
    }

    public void setCurrentItem(T item) {
        this.currentItem = item;
    }

    public void setCurrentList(List<T> currentItems) {
        this.currentList = currentItems;
    }

    public void setHeaderText(int res) {
        headerTextRes = res;
    }

    public void setInstructionsText(int res) {
        instructionsTextRes = res;
    }

    public void setItemList(T[] list) {
        itemArray = list;

    }
}
