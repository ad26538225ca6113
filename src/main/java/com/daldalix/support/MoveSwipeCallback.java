package com.daldalix.support;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * This callback is used to modify and define move gestures for Views that are displayed by a RecyclerView.
 * An {@link OnItemMoveListener} allows to handle the movement of an item.
 */
public class MoveSwipeCallback extends ItemTouchHelper.Callback {

    private static final int NO_FLAGS = 0;

    public static final int DRAG_DIRECTIONS = 3;

    public static final int SWIPE_DIRECTIONS = 15;

    /**
     * Swipe directions go into the first argument and drag is zero, so items built with this
     * constructor get no drag directions.
     */
    private static final int DEFAULT_FLAGS = ItemTouchHelper.Callback.makeMovementFlags(SWIPE_DIRECTIONS, NO_FLAGS);


    private final OnItemMoveListener listener;

    private final int dragFlags;


    /**
     * Creates a new MoveSwipeCallback for items that can be moved in all directions specified by
     * the supplied flags.
     *
     * @param listener the listener that should handle move gestures.
     * @param flags    the flags that define the directions in which movement is supported.
     */
    public MoveSwipeCallback(int flags, OnItemMoveListener listener) {
        this.listener = listener;
        // The caller's flags go into the first argument of the same helper that DEFAULT_FLAGS
        // uses, with the second argument zero.
        dragFlags = ItemTouchHelper.Callback.makeMovementFlags(flags, NO_FLAGS);
    }


    /**
     * Creates a new MoveSwipeCallback for items that can be moved in all directions for drag and
     * drop.
     *
     * @param listener the listener that should handle move gestures.
     */
    public MoveSwipeCallback(OnItemMoveListener listener) {
        this.listener = listener;
        dragFlags = DEFAULT_FLAGS;
    }


    /**
     * Creates a new MoveSwipeCallback for items that can be moved in the directions given by
     * {@link #DRAG_DIRECTIONS}.
     *
     * @param listener the listener that should handle move gestures.
     * @return a new MoveSwipeCallback for items that can be moved in the directions given by
     *         {@link #DRAG_DIRECTIONS}.
     */
    public static MoveSwipeCallback create(OnItemMoveListener listener) {
        return new MoveSwipeCallback(DRAG_DIRECTIONS, listener);
    }


    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }


    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return dragFlags;
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder toViewHolder) {
        // Both holders report their adapter positions; the listener decides whether the move is
        // accepted.
        return listener.onItemMove(viewHolder.getAdapterPosition(), toViewHolder.getAdapterPosition());
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }


    /**
     * An interface for an OnItemMoveListener. This listener can be used to handle the movement of
     * an item.
     */
    public interface OnItemMoveListener {
        /**
         * Handles the move of an item.
         *
         * @param fromPosition the source position.
         * @param toPosition   the target position.
         * @return true in case the movement was handled successfully.
         */
        boolean onItemMove(int fromPosition, int toPosition);
    }
}
