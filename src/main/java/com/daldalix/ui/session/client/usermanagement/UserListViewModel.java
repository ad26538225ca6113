/*
 * Drives the user list screen header and indicators and the add-user flow. The searching and
 * loading flags map to view visibility, and searching also picks the header text, so its setter
 * refreshes both properties. onAddUserClick opens a dialog with the current user list and receives
 * a result map. It reads the name and password from that map, asks the session client to add the
 * user, and then notifies the created listener.
 */
package com.daldalix.ui.session.client.usermanagement;

import android.view.View;

import androidx.databinding.Bindable;

import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.ViewBindings;
import com.daldalix.model.AppModel;
import com.daldalix.model.user.UserAccount;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.session.client.SessionView;
import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

@EBean
public class UserListViewModel extends BaseViewModel<SessionView> {

   public boolean loading = false;

   /**
    * Starts true, so the header reads as searching and the indicator shows until
    * setSearching(false) is called.
    */
   public boolean searching = true;

   private UserCreatedListener createdListener;

   private List<UserAccount> users;

   @Bean
   AppModel userRepository;

   /**
    * Callback for when a new user was created.
    */
   public interface UserCreatedListener {

      void onCreated();
   }

   /**
    * Show dialog to add a new user.
    *
    * @param v View that was clicked.
    */
   public void onAddUserClick(final View v) {

      AddUserDialogFragment addUserDialog = AddUserDialogFragment_
            .builder()
            .build();

      addUserDialog.setSession(this.getSession());
      addUserDialog.setUserList(this.users);

      this.getSession().getScreenContext().getDialogHost().showDialog(addUserDialog,
            "add-user");

      // The listener is attached after showDialog. The result map is scanned for the name and
      // password keys, and any other keys are ignored.
      addUserDialog.setResultListener(result -> {
         String name = null;
         String passwd = null;

         for (Map.Entry<String, String> entry : result.entrySet()) {
            if (entry.getKey().equals("name")) {
               name = entry.getValue();
            }
            if (entry.getKey().equals("password")) {
               passwd = entry.getValue();
            }
         }

         // Now really create the user.
         if (name != null && passwd != null) {

            // searching turns true before the add request so the header switches to the searching
            // text. The created listener is told right after addUser returns.
            setSearching(true);
            this.getSession().getSessionClient().addUser(name, passwd);
            // notify the listener.
            this.createdListener.onCreated();
         } else {
            Timber.e("Error creating user. Name or password might have been null");
            getSession().showMessage(R.string.usermgmt_alert_error_creating_user, Snackbar.LENGTH_SHORT).show();
         }
      });
   }

   @Bindable
   public final int getSearching() {
      return ViewBindings.toVisibility(this.searching);
   }

   @Bindable
   public final int getLoading() {
      return ViewBindings.toVisibility(this.loading);
   }

   @Bindable
   public final String getHeaderText() {
      // The header text depends on searching and always ends with a colon and a space.
      return this.searching ?
            this.context.getString(R.string.usermgmt_notification_searching_users) + ": " :
            this.context.getString(R.string.usermgmt_userlist_header) + ": ";
   }

   /**
    * Sets the list of users internally.
    * @param users The list of users.
    */
   public void setUsers(final List<UserAccount> users) {
      this.users = users;
   }

   /**
    * Indicates whether data is being loaded or not.
    *
    * @param loading True while loading, false otherwise.
    */
   public void setLoading(final boolean loading) {
      this.loading = loading;
      notifyPropertyChanged(BR.loading);
   }

   /**
    * Must be set before a user is added, as onAddUserClick calls it without a null check.
    */
   void setCreatedListener(final UserCreatedListener createdListener) {
      this.createdListener = createdListener;
   }

   public void setSearching(final boolean searching) {
      this.searching = searching;
      notifyPropertyChanged(BR.headerText);
      notifyPropertyChanged(BR.searching);
   }

}
