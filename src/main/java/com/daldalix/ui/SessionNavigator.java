/*
 * Keeps a list of screen sessions in step with one activity's fragment back stack. pushFragment
 * commits a fragment into the container and appends the active session, so entry i of the stack
 * pairs with sessions[i]. When the stack changes, onBackStackChanged trims sessions past the new
 * count and disposes any no longer listed. It also drops dead fragment references and makes the
 * last session active, showing it the top fragment. showScreen makes a session active and adds it
 * to a bag that dispose and reset tear down.
 */
package com.daldalix.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.support.DisposableBag;
import com.daldalix.support.UiThread;
import com.daldalix.ui.base.BaseActivity;
import com.daldalix.ui.base.FullScreenFragment;
import com.daldalix.ui.base.MainNavigator;
import com.daldalix.ui.screen.BaseScreen;
import com.daldalix.ui.screen.ScreenContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import timber.log.Timber;

public class SessionNavigator implements MainNavigator {

	@NonNull
	private final BaseActivity activity;

	/**
	 * View id of the container that every pushed fragment replaces.
	 */
	private final int containerId;

	@NonNull
	private final FragmentManager fragmentManager;

	/**
	 * Index-aligned with back stack entries; the same session can appear at several indices,
	 * because each push records whichever session is active at the time.
	 */
	@NonNull
	private final List<BaseScreen> sessions;

	/**
	 * Null before the first showScreen and after reset.
	 */
	@Nullable
	private volatile BaseScreen activeSession;

	/**
	 * Keyed by back stack entry name; weak so this map does not keep popped fragments alive.
	 */
	@NonNull
	private final Map<String, WeakReference<FullScreenFragment>> fragmentRefs;

	@NonNull
	private final ScreenContext screenContext;

	/**
	 * Holds every session passed to showScreen, so dispose ends them all.
	 */
	@NonNull
	private final DisposableBag disposables = new DisposableBag(this);

	public SessionNavigator(@NonNull BaseActivity activity, int containerId) {
		this.activity = Objects.requireNonNull(activity);
		this.containerId = containerId;
		fragmentManager = activity.getSupportFragmentManager();


		DefaultAppModel appComponent = DefaultAppModel.getInstance(activity);
		screenContext = new ScreenContext(appComponent, this, activity);
		sessions = new ArrayList<>();
		activeSession = null;
		fragmentRefs = new HashMap<>();

		fragmentManager.addOnBackStackChangedListener(() -> onBackStackChanged());
	}

	/**
	 * Pops trailing entries that equal the session active on entry and calls forceOnBackPressed for
	 * each; it stops at the first entry that differs.
	 */
	private void unwindSessions() {
		final BaseScreen currentActive = this.activeSession;
		while (!sessions.isEmpty()) {
			final int last = sessions.size() - 1;
			BaseScreen sesh = sessions.get(last);

			// Compared by identity, so an equal but distinct instance stops the loop.
			if (sesh == currentActive) {
				sessions.remove(last);
				forceOnBackPressed();
			}

			else {
				break;
			}
		}

		// Restores the active session captured on entry, in case forceOnBackPressed changed it.
		this.activeSession = currentActive;
	}



	/**
	 * Called when the two counts differ. With no sessions it resets everything. With an empty back
	 * stack but sessions left, it disposes and clears them. When both are non-empty, only the
	 * warning is logged; for example, 2 entries against 3 sessions changes nothing.
	 */
	private void reconcileBackStack() {
		int backStackEntryCount = fragmentManager.getBackStackEntryCount();
		Timber.w("Inconsistent state: fragment back stack has %d entries, but session stack has %d (was expected to be the same)!", backStackEntryCount, sessions.size());
		Timber.i("- Active session: %s", activeSession);

		if (sessions.size() == 0) {
			try {
				// Exceptions from reset are swallowed so the push can continue.
				reset(false);
			} catch (Exception ignored) {
			}
		}

		else if(backStackEntryCount == 0) {
			synchronized (sessions) {
				for (BaseScreen sesh: sessions) {
					if (!sesh.isDisposed()) {
						sesh.dispose();
					}
				}

				sessions.clear();
			}
		}
	}

	private synchronized void logBackStack() {
		try {
			if (fragmentManager.getBackStackEntryCount() < 1) {
				return;
			}

			int maxNameLength = 0;
			for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
				int nameLen = fragmentManager.getBackStackEntryAt(i).getName().length();
				if (nameLen > maxNameLength) {
					maxNameLength = nameLen;
				}
			}

			String blanks = "____________________________________________________________________________";
			for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
				String name = fragmentManager.getBackStackEntryAt(i).getName() + blanks.substring(0, maxNameLength - fragmentManager.getBackStackEntryAt(i).getName().length());
				sessions.get(i);
			}
		}


		catch (Exception e) {
			Timber.w("Ignoring exception while logging fragment back stack: %s", e.getLocalizedMessage());
		}
	}

	private void onBackStackChanged() {
		FragmentManager fm = this.fragmentManager;
		int max = fm.getBackStackEntryCount();

		if (max > 0) {

			String topTag = null;
			// Collects every entry name; after the loop topTag holds the top entry's name.
			Set<String> remaining = new HashSet<>(max);
			for (int i = 0; i < max; i++) {
				topTag = fm.getBackStackEntryAt(i).getName();
				remaining.add(topTag);
			}

			Set<String> deadRefs = new HashSet<>(fragmentRefs.size());

			synchronized (fragmentRefs) {
				for (Map.Entry<String, WeakReference<FullScreenFragment>> entry : fragmentRefs.entrySet()) {
					// A reference is dropped when its tag left the stack or its fragment was
					// collected.
					if (!remaining.contains(entry.getKey()) || (entry.getValue().get() == null)) {
						deadRefs.add(entry.getKey());
					}
				}

				for (String tag : deadRefs) {
					fragmentRefs.remove(tag);
				}

				// For example, with four sessions and two entries, indices 3 and 2 are removed; a
				// removed session is disposed only if no remaining index still refers to it.
				for (int i = sessions.size() - 1; i >= max; i--) {
					BaseScreen sesh = sessions.remove(i);

					if (!sessions.contains(sesh)) {
						sesh.dispose();
					}
				}

				// The top session becomes active and is shown the top fragment; if that weak
				// reference is gone, a warning is logged instead.
				if (sessions.size() > 0) {
					activeSession = sessions.get(sessions.size() - 1);

					WeakReference<FullScreenFragment> ref = fragmentRefs.get(topTag);
					FullScreenFragment frag = (ref == null) ? null : ref.get();

					if ((activeSession != null) && (frag != null)) {
						activeSession.showFullScreen(topTag, frag);
					}

					else {
						Timber.w("Wanted to notify session, but either active session or fragment are null: session=%s, fragment-ref=%s, fragment=%s", activeSession, ref, frag);
					}
				}

			}

			// Purges the bag after sessions may have been disposed above.
			disposables.purge();
		}
	}

	@Override
	public void openScreen(@NonNull String destination, @Nullable Bundle args) {
		if (activeSession == null) {
			Timber.w("An intent was received, but there is no active session. Nothing to do.");
			return;
		}

		// A false result means the active session could not handle the destination; it is only
		// logged.
		if(!activeSession.navigateTo(destination, args)) {
			Timber.w("Session %s could not handle destination '%s'!", activeSession, destination);
		}
	}

	@Override
	public String showScreen(BaseScreen session) {
		this.activeSession = session;
		disposables.add(session);
		// The returned tag is whatever attachTo returns for the shared ScreenContext.
		return session.attachTo(screenContext);
	}

	@Override
	public ActionBar getActionBar() {
		return activity.getSupportActionBar();
	}

	@Override
	public void addDrawerListener(DrawerLayout.DrawerListener listener) {
		activity.addDrawerListener(listener);
	}

	@Override
	public void resetToInitialScreen() {
		// Posted so the reset and the new initial session both happen in one UI thread task.
		UiThread.post(() -> {
			reset(false);
			showScreen(activity.createInitialSession());
		});
	}

	/**
	 * With async true the work is posted to the UI thread; with false it runs on the caller's
	 * thread. Either way dispose first ends every session given to showScreen.
	 */
	public void reset(boolean async) {
		Runnable r = () -> {
			dispose();
			final FragmentManager fm = this.fragmentManager;
			// Clears the session list, then pops entries one at a time until the back stack is
			// empty: the sessions being dropped are not shown the entries uncovered on the way (a
			// welcome flow shown its welcome screen again leaves it by a back press, which closes
			// the activity).
			sessions.clear();
			activeSession = null;
			while (fm.getBackStackEntryCount() > 0) {
				String name = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
				fm.popBackStackImmediate();
			}
		};

		if (async) {
			UiThread.post(r);
		}

		else {
			r.run();
		}
	}

	@Override
	public void setAlarmMode(boolean alarmMode) {
		activity.setAlarmMode(alarmMode);
	}

	public BaseScreen getActiveSession() {
		return activeSession;
	}

	@Override
	public void dispose() {
		disposables.dispose();
		disposables.purge();
	}

	public boolean hasActiveSession() {
		return activeSession != null;
	}

	@Override
	public boolean isDisposed() {
		return disposables.isDisposed();
	}

	@Override
	public void finishActivity() {
		activity.finish();
	}

	@Override
	public String pushFragment(FullScreenFragment fragment) {
		String tag, name = fragment.getClass().getSimpleName();
		logBackStack();

		try {
			// Sanity check.
			if (fragmentManager.getBackStackEntryCount() != sessions.size()) {
				reconcileBackStack();
			}

			androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
			// The default tag names both the fragment and its back stack entry, which
			// onBackStackChanged and popBackStackTo match on.
			tag = fragment.getDefaultTag();
			transaction.replace(containerId, fragment, tag);
			// open transition
			transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

			transaction.addToBackStack(tag);

			fragment.setSession(activeSession);
			transaction.commit();
			// Executing pending transactions lets the fragment attach now; the session it holds
			// afterwards becomes active.
			if (fragment.isSynchronousAddingEnabled()) {
				BaseScreen session = fragment.getSession();

				if (session != null) {
					fragmentManager.executePendingTransactions();
					activeSession = fragment.getSession();
				}
			}

			synchronized (fragmentRefs) {
				fragmentRefs.put(tag, new WeakReference<>(fragment));
			}

			// Appended only after the commit, so the list grows with the back stack; if an
			// IllegalStateException is thrown first, nothing is appended and null is returned.
			sessions.add(activeSession);
		}

		catch (IllegalStateException e) {
			Timber.e(e, "Caught IllegalStateException: %s", e.getMessage());
			return null;
		}

		return tag;
	}

	@Override
	public void showDialog(DialogFragment dialog, String tag) {
		// Nothing is shown while the activity is finishing; a state error from show is logged
		// instead.
		if (activity.isFinishing()) {
			return;
		}

		try {
			dialog.show(fragmentManager, tag);
		}

		catch(IllegalStateException e) {
			Timber.w(e, "Can't show alert due to activity state.");
		}
	}

	@Override
	public void moveTaskToBack() {
		activity.moveTaskToBack(true);

	}

	@Override
	public void enableDrawer(View drawerView) {
		activity.enableDrawer(drawerView);
	}

	@Override
	public void forceOnBackPressed() {
		activity.forceOnBackPressed();
	}

	@Override
	public void removeDrawerListener(DrawerLayout.DrawerListener listener) {
		activity.removeDrawerListener(listener);
	}

	@Override
	public void disableDrawer() {
		activity.disableDrawer();
	}

	@Override
	public void popBackStackTo(String tag) {
		// Flag 0 pops the entries above the named one and keeps that entry; the pop is
		// asynchronous, so onBackStackChanged runs later.
		fragmentManager.popBackStack(tag,0);
	}

	@Override
	public void navigateBack() {
		activity.closeDrawer();
	}

	@Override
	public String describeScreen(BaseScreen screen) {
		// Same as showScreen: makes the session active and returns its attach tag.
		return showScreen(screen);
	}

	@Override
	public void navigateTo(BaseScreen screen) {
		showScreen(screen);
	}

	@Override
	public void popScreen() {
		forceOnBackPressed();
	}

	@Override
	public void finish() {
		forceOnBackPressed();
	}

	@Override
	public void setBackButtonVisible(boolean visible) {
		ActionBar actionBar = getActionBar();
		// The action bar is null when the activity has none, and then nothing is changed.
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(visible);
		}
	}

	@Override
	public void closeDrawer() {
		activity.closeDrawer();
	}
}
