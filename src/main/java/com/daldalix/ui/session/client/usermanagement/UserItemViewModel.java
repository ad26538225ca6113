/*
 * Backs one row of the user management list. It exposes bindable name, type, colors and token-icon
 * visibility for a UserAccount, and turns row clicks into dialogs and account operations. A caller
 * sets the user, then bind attaches the session, the deletion listener and the layout binding. The
 * options dialog hands an action string to executeUserOption, which runs a password change, a QR
 * display, a cache refresh, or a token request or revoke. Each of the three account requests there
 * sits behind a progress dialog that is closed on both success and error. The isAdmin flag, set in
 * setUser, blocks deletion and token requests and switches the colors and the type label.
 */
package com.daldalix.ui.session.client.usermanagement;

import static com.daldalix.resources.R.string.*;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bsc.api.modules.alexa.model.AuthToken;

import com.daldalix.resources.BR;
import com.daldalix.resources.R;
import com.daldalix.support.QrCodeBuilder;
import com.daldalix.support.UiThread;
import com.daldalix.support.ViewBindings;
import com.daldalix.model.user.UserAccount;
import com.daldalix.ui.base.ProgressDialogFragment;
import com.daldalix.ui.BaseViewModel;
import com.daldalix.ui.session.client.ChangePasswordDialogFragment;
import com.daldalix.ui.session.client.ChangePasswordDialogFragment_;
import com.daldalix.ui.session.client.ShowQRCodeDialogFragment;
import com.daldalix.ui.session.client.ShowQRCodeDialogFragment_;
import com.daldalix.ui.session.client.SessionView;
import com.google.android.material.snackbar.Snackbar;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.SystemService;

import timber.log.Timber;

@EBean
public class UserItemViewModel extends BaseViewModel<SessionView> {

   protected String label;

   private UserAccount user;

   /**
    * Becomes true once setUser sees the name Admin; nothing in this class sets it back to false.
    */
   private volatile boolean isAdmin = false;

   /**
    * Drives the token icon visibility and tells the options dialog whether a token exists. It is
    * set after a token is shown and cleared only after a successful revoke.
    */
   private boolean alexaTokenActive = false;

   /**
    * True while a delete request is in flight, so further delete clicks are ignored until the
    * request succeeds or fails.
    */
   private boolean deleting = false;

   private UserDeletionListener deletionListener;

   /**
    * Progress dialog for the running delete, dismissed in every outcome handled in onDeleteClick.
    */
   private ProgressDialogFragment progressDialog;

   /**
    * Filled by the factory's init from the context's clipboard service; used only to copy the
    * token.
    */
   @SystemService
   ClipboardManager clipboardManager;

   /**
    * Callback method for when an existing user is deleted.
    */
   public interface UserDeletionListener {
      void onDeleted(UserAccount user);
   }

   /**
    * Stores the session and the listener before binding the layout, because the bound getters and
    * click handlers read the session. setUser must have been called before the bindings are
    * evaluated, since getUserName dereferences user.
    */
   final void bind(final ViewDataBinding binding, final SessionView session, final UserDeletionListener deletionListener) {
      setSession(session);
      setDeletionListener(deletionListener);
      ViewBindings.bindModel(this, binding);
   }

   /**
    * Shows a dialog that allows changing the password of the user
    * represented by this view model.
    */
   private void showChangePasswordDialog() {

      final ChangePasswordDialogFragment changePwdDialog =
            ChangePasswordDialogFragment_.builder().build();
      changePwdDialog.setSession(getSession());

      changePwdDialog.setResultListener(newPassword -> {

         // If this row's user is the one the session client is logged in as, the change goes
         // through the session client; otherwise it goes through the UserAccount itself. Both
         // routes report to the same success and failure callbacks.
         if (user.getName().equals(this.getSession().getSessionClient().getUser())) {
            this.getSession().getSessionClient().changePassword(newPassword).subscribe(
                  this::onPasswordChanged,
                  this::onPasswordChangeFailed
            );
         } else {
            user.changePassword(newPassword).subscribe(
                  this::onPasswordChanged,
                  this::onPasswordChangeFailed
            );
         }
      });

      this.getSession().getScreenContext().getDialogHost().showDialog(changePwdDialog,
            "change-password");
   }

   /**
    * Builds a QR code for the user and shows it.
    */
   private void showQrCodeDialog() {
      QrCodeBuilder qrBuilder = new QrCodeBuilder();
      // The code is generated from the session, user name, session key and password hash. A null
      // result shows nothing, and no message is given.
      final Bitmap qrImage = qrBuilder.generate(this.getSession(),
            user.getName(), this.getSession().getSessionClient().getSessionKey(), user.getPasswordHash());

      if (qrImage != null) {
         ShowQRCodeDialogFragment qrCodeDialogFragment = ShowQRCodeDialogFragment_.builder().build();
         qrCodeDialogFragment.setImage(qrImage);
         qrCodeDialogFragment.setUserName(user.getName());
         getSession().getScreenContext().getDialogHost().showDialog(qrCodeDialogFragment,
               "show-qrcode");
      }
   }

   /**
    * Callback method for when changing the user password failed.
    *
    * @param t The exception thrown during password change.
    */
   private void onPasswordChangeFailed(Throwable t) {
      Timber.e(t, "Changing the password failed.");
      // The localized failure text is a format string whose placeholder receives the exception's
      // localized message.
      this.getSession().getScreenContext().getAlerts().showAlert(String.format(
            context.getString(profiles_error_password_change_failed),
            t.getLocalizedMessage()),
            "changing-password-failed");
   }

   /**
    * Callback after changing the password for the user has succeeded.
    */
   private void onPasswordChanged() {
      // Posted through UiThread.run so the snackbar is created on the UI thread, whatever thread
      // the completion arrives on.
      UiThread.run(() -> getSession()
            .showMessage(profiles_alert_password_change_success, Snackbar.LENGTH_SHORT)
            .show());
   }

   /**
    * Shows whether refreshing the Alexa cache was successful.
    *
    * @param resultShown True if the refresh succeeded, false otherwise.
    */
   private void showAlexaCacheRefreshResult(boolean resultShown) {

      if (resultShown) {
         this.getSession().getScreenContext().getAlerts().showAlert(context.getString(usermgmt_notification_alexa_cache_refreshed), "alexa-cache-update");
      } else {
         this.getSession().getScreenContext().getAlerts().showAlert(context.getString(usermgmt_error_alexa_cache_refresh_failed), "alexa-cache-update");
      }
   }

   /**
    * Function to show error dialog.
    */
   private void showAlexaTokenRetrievalError() {
      this.getSession().getScreenContext().getAlerts().showMessage(context.getString(usermgmt_error_alexa_token_retrieval_failed), "alexa-revoked", () -> {});
   }

   /**
    * Function to tell the user whether the Alexa integration was revoked.
    *
    * @param resultShown True if revoking succeeded, false otherwise.
    */
   private void showAlexaRevokeResult(boolean resultShown) {

      String result = this.context.getString(
            resultShown ?
                  usermgmt_notification_alexa_revoked :
                  usermgmt_error_alexa_revoke_failed);

      this.getSession().getScreenContext().getAlerts().showMessage(result, "alexa-revoked", () -> {});
   }

   /**
    * Shows the Authentication Token to the user so he can copy it
    * to his personal Alexa app integration.
    *
    * @param authToken The Alexa authentication token.
    */
   private void showAlexaToken(final AuthToken authToken) {

      final String token = authToken.getAuthToken();

      /**
       * Compute token validity time in minutes and add a minute
       * if more than half a minute is left over.
       */
      int validityTimeLeft = (int) (authToken.getValidUntil() - (System.currentTimeMillis() / 1000)) / 60;
      // getValidUntil is compared with the current time divided by 1000, so it is treated as epoch
      // seconds. This line keeps the seconds left past the last whole minute, taken from a second
      // clock read.
      final int elapsedTime = (int) (authToken.getValidUntil() - (System.currentTimeMillis() / 1000)) % 60;
      // Rounds the whole minutes left. With 150 seconds remaining, 150 / 60 = 2 and the 30
      // leftover seconds are not over 30, so the result stays 2. With 151 seconds, the 31 leftover
      // seconds add one, giving 3.
      validityTimeLeft = (elapsedTime > 30 ? validityTimeLeft + 1 : validityTimeLeft);

      // The raw token sits between blank lines so it can be read or copied by hand, followed by
      // the rounded minutes.
      final String message = context.getString(usermgmt_alert_alexa_token_generated_body) +
            "\n\n" + token + "\n\n" +
            context.getString(usermgmt_alert_alexa_token_validity_time,
                  String.valueOf(validityTimeLeft));

      /**
       * Ask user to confirm copying to clipboard.
       */
      this.getSession().getScreenContext().getAlerts().showConfirmDialog(context.getString(usermgmt_alert_alexa_token_generated_header),
            message,
            "Copy to clipboard",
            context.getString(R.string.btn_close),
            () -> {
               // Runs only when the user confirms the first button; the token is placed on the
               // clipboard as plain text.
               final ClipData clip =
                     ClipData.newPlainText("alexa-token", token);
               clipboardManager.setPrimaryClip(clip);

               getSession().showMessage(usermgmt_notification_alexa_token_copied_to_clipboard,
                     Snackbar.LENGTH_SHORT).show();
            });

      /**
       * Mark the Alexa token as active so that the user options offer it.
       */
      this.alexaTokenActive = true;

      // Tells the binding to re-read getAlexaTokenIcon so the icon appears at once.
      notifyPropertyChanged(BR.alexaTokenIcon);
   }

   /**
    * Reflecting actions on Alexa Token, depending on user click.
    *
    * @param action The action the user selects in the dialog
    */
   private void executeUserOption(final String action) {

      // Matching uses the lowercased action, so QRCode and qrcode reach the same case; unknown
      // actions are only logged.
      switch (action.toLowerCase()) {
         case "password":
            this.showChangePasswordDialog();
            break;
         case "qrcode":
            this.showQrCodeDialog();
            break;
         case "updatecache":
            // Both callbacks capture this progress dialog and close it only while it is still
            // added to its host, then report the outcome.
            ProgressDialogFragment pf_refresh = getSession().getScreenContext().getAlerts().showProgressDialog(
                  context.getString(usermgmt_progress_refreshing_alexa_token),
                  "refresh-alexa",
                  null);
            user.updateCache().subscribe(() -> {
               if (pf_refresh.isAdded()) {
                  pf_refresh.close();
               }
               showAlexaCacheRefreshResult(true);
            }, e -> {
               if (pf_refresh.isAdded()) {
                  pf_refresh.close();
               }
               showAlexaCacheRefreshResult(false);
            });
            break;
         case "getalexa":
            // Admins cannot receive a token: they get a snackbar and no request is sent.
            if (this.isAdmin) {
               this.getSession().showMessage(usermgmt_notification_alexa_forbidden_for_admin, Snackbar.LENGTH_SHORT).show();
            } else {
               ProgressDialogFragment pf_create = getSession().getScreenContext().getAlerts().showProgressDialog(
                     context.getString(usermgmt_progress_generating_alexa_token),
                     "generate-alexa",
                     null);

               user.requestAuthToken().subscribe(authToken -> {
                  if (pf_create.isAdded()) {
                     pf_create.close();
                  }
                  this.showAlexaToken(authToken);
               }, t -> {
                  if (pf_create.isAdded()) {
                     pf_create.close();
                  }
                  Timber.e("Error: %s", t);
                  this.showAlexaTokenRetrievalError();
               });
            }
            break;
         case "killalexa":
            ProgressDialogFragment pf_revoke = getSession().getScreenContext().getAlerts().showProgressDialog(
                  context.getString(usermgmt_progress_revoking_alexa_token),
                  "revoke-alexa",
                  null);
            user.revokeAuthToken().subscribe( () -> {
                  if (pf_revoke.isAdded()) {
                     pf_revoke.close();
                  }
                  showAlexaRevokeResult(true);
                  // Only a successful revoke clears the flag and hides the icon; on failure the
                  // icon stays as it was.
                  this.alexaTokenActive = false;
                  notifyPropertyChanged(BR.alexaTokenIcon);
               }, t -> {
                  if (pf_revoke.isAdded()) {
                     pf_revoke.close();
                  }
                  Timber.e("Revoking Alexa connection failed");
                  showAlexaRevokeResult(false);
               }
            );
            break;
         default:
            Timber.e("Error: Execute user option failed!");
            break;
      }
   }

   public void onClick(View v) {

   }

   public void onDeleteClick(final View view) {
      // Admin rows cannot be deleted, and a click while a deletion is running does nothing.
      if (!isAdmin) {
         if (!this.deleting) {

            final Resources res = getContext().getResources();

            // ask for confirmation.
            this.getSession().getScreenContext().getAlerts().showConfirmDialog(
                  context.getString(usermgmt_btn_delete_user),
                  context.getString(usermgmt_confirm_delete_user),
                  res.getString(android.R.string.yes),
                  res.getString(android.R.string.no),
                  () -> {

                     // Set inside the confirm callback, so declining the confirmation leaves
                     // deletion possible.
                     this.deleting = true;

                     progressDialog = getSession().getScreenContext().getAlerts().showProgressDialog(
                           getString(progress_deleting),
                           "delete-progress",
                           null);

                     try {
                        // The subscription is handed to onDisposeCascade. On success, the listener
                        // receives the removed user before the progress dialog is dismissed and
                        // the flag is cleared.
                        this.onDisposeCascade(user.deleteUser().subscribe(
                              () -> {

                                 deletionListener.onDeleted(user);
                                 progressDialog.dismiss();
                                 this.deleting = false;
                              },
                              t -> {
                                 Timber.e(t);
                                 this.deleting = false;
                                 progressDialog.dismiss();
                                 getSession().getScreenContext().getAlerts().showMessage(getContext().getString(R.string.usermgmt_error_delete_user_not_deleted),
                                       "delete-user-not-connected-alert",
                                       () -> {

                                       });
                              }));
                     } catch (Exception ex) {
                        // Catches exceptions thrown while starting the request and resets the flag
                        // and dialog as the error callback does, but shows no message.
                        Timber.e(ex);
                        this.deleting = false;
                        progressDialog.dismiss();
                     }

                  }
            );
         }
      } else {
         this.getSession().showMessage(usermgmt_notification_delete_admin_not_allowed, Snackbar.LENGTH_SHORT).show();
      }
   }

   public void onOptionsClick(final View view) {
      UserOptionsDialogFragment userOptionsDiaLog =
            UserOptionsDialogFragment_.builder().build();
      // The dialog receives the user, the admin flag and the token state; its result string goes
      // to executeUserOption.
      userOptionsDiaLog.setUser(getUser());
      userOptionsDiaLog.setAdmin(this.isAdmin);
      userOptionsDiaLog.setHasAlexa(this.alexaTokenActive);

      userOptionsDiaLog.setResultListener(this::executeUserOption);

      getSession().getScreenContext().getDialogHost().showDialog(userOptionsDiaLog,
            "user-options");
   }

   @Bindable
   public int getActionColor() {
      // Admin rows use the inactive color for their actions, and other rows use the action color.
      return getColor(this.isAdmin ? R.color.inactive : R.color.action);
   }

   @Bindable
   public int getBlueColor() {
      return getColor(this.isAdmin ? R.color.telnevex_blue : R.color.telnevex_blue_dark);
   }

   public final UserAccount getUser() {
      return user;
   }

   @Bindable
   public String getUserName() {
      return user.getName();
   }

   @Bindable
   public String getUserType() {
      return context.getString(this.isAdmin ? usermgmt_usertype_admin : usermgmt_usertype_standard);
   }

   @Bindable
   public int getAlexaTokenIcon() {
      // Converts the token flag to a view visibility value for the icon.
      return ViewBindings.toVisibility(this.alexaTokenActive);
   }

   /**
    * Unlike the token and revoke paths, this setter raises no property-change notification.
    */
   public void setAlexaTokenActive(boolean alexaTokenActive) {
      this.alexaTokenActive = alexaTokenActive;
   }

   void setDeletionListener(final UserDeletionListener deletionListener) {
      this.deletionListener = deletionListener;
   }

   public void setUser(final UserAccount user) {
      // The admin check is an exact, case-sensitive match on the name Admin.
      this.user = user;

      if (user.getName().equals("Admin")) {
         this.isAdmin = true;
      }
   }
}
