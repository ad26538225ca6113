/*
 * Extends PickImageDialogFragment with the wiring its annotations ask for. onCreate reads the
 * groupUri argument and assigns model. onCreateView keeps the root view, inflating
 * dialog_pick_image if the base class returns none. onViewCreated looks up the image grid, hooks
 * the gallery button to onPickImageFromGallery and then runs onAfterViews. scaleAndEncodeImage is
 * overridden so the image work runs through BackgroundExecutor, and Builder stores groupUri under
 * GROUP_URI_ARG, where readGroupUriArgument finds it again.
 */
package com.daldalix.ui.session.client.myhome;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalix.model.DefaultAppModel;
import com.daldalix.resources.R;

import io.reactivex.functions.Consumer;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.net.URI;

public final class PickImageDialogFragment_ extends PickImageDialogFragment implements HasViews, OnViewChangedListener {
	public static final String GROUP_URI_ARG = "groupUri";

	private View rootView;
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	private void injectDependencies(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readGroupUriArgument();
		model = DefaultAppModel.getInstance(getActivity());
	}

	/**
	 * Leaves groupUri unchanged when there are no arguments or the key is absent; with a null
	 * groupUri, scaleAndEncodeImage ends in its error message.
	 */
	private void readGroupUriArgument() {
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey(GROUP_URI_ARG)) {
				groupUri = (URI) args.getSerializable(GROUP_URI_ARG);
			}
		}
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Queues the base implementation on a background thread and returns at once, which is why the
	 * base class posts its UI work back to the main looper.
	 */
	@Override
    void scaleAndEncodeImage(@NonNull Uri uri, @NonNull Consumer<String> emitter) {
		BackgroundExecutor.execute(
		new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					PickImageDialogFragment_.super.scaleAndEncodeImage(uri, emitter);
				} catch (Throwable e) {
					// Throwables that escape the base method, which itself catches only Exception,
					// are passed to the default uncaught-exception handler rather than being lost
					// on the worker thread.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		if (rootView == null) return null;
		return (T) rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousSession = OnViewChangedNotifier.replaceNotifier(viewInjector);
		injectDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousSession);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Falls back to inflating dialog_pick_image when the base class supplies no view, so the
		// dialog always has its layout.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.dialog_pick_image, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
		imagesRecyclerView = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		imagesRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_images);
		View view_btn_pick_image = hasViews.internalFindViewById(R.id.btn_pick_image);
		// The click handler is attached only when the layout contains the button.
		if (view_btn_pick_image != null) {
			view_btn_pick_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PickImageDialogFragment_.this.onPickImageFromGallery(view);
				}
			});
		}
		onAfterViews();
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewInjector.notifyViewChanged(this);
	}

	public static class Builder extends FragmentBuilder<Builder, PickImageDialogFragment> {

		@Override
		public PickImageDialogFragment build() {
			PickImageDialogFragment_ fragment_ = new PickImageDialogFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		/**
		 * Stored as a serializable under GROUP_URI_ARG; readGroupUriArgument reads it back in
		 * onCreate.
		 */
		public Builder groupUri(URI groupUri) {
			args.putSerializable(GROUP_URI_ARG, groupUri);
			return this;
		}
	}
}
