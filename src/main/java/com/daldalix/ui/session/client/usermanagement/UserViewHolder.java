/*
 * Holds one inflated user row binding for a RecyclerView. bind sets the row's view model and
 * executes pending bindings immediately, so a reused row shows the new values at once.
 */
package com.daldalix.ui.session.client.usermanagement;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.core.databinding.UserManagementItemBinding;

public class UserViewHolder extends RecyclerView.ViewHolder {

   private final UserManagementItemBinding binding;

   public UserViewHolder(UserManagementItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }



   void bind(UserItemViewModel model) {
      binding.setModel(model);
      binding.executePendingBindings();
   }
}
