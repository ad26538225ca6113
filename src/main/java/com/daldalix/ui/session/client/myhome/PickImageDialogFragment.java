/*
 * A dialog that lets the user choose a room image, either from a grid of built-in images or from
 * the system gallery, and returns the chosen image's URI string as its result. Tapping a grid
 * entry or receiving a gallery pick leads to processPickedImage. That method shows a progress
 * dialog and hands the URI to scaleAndEncodeImage, which shrinks the image to the screen width,
 * stores it under groupUri and passes back the stored URI. finishWithResult then forwards that URI
 * and closes both dialogs on the main thread. Gallery results arrive through the screen's
 * activity-result stream, subscribed in onAfterViews.
 */
package com.daldalix.ui.session.client.myhome;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.snackbar.Snackbar;

import com.squareup.picasso.Picasso;

import com.daldalix.core.databinding.ItemImagePickerBinding;
import com.daldalix.model.AppModel;
import com.daldalix.resources.R;
import com.daldalix.support.BitmapUtils;
import com.daldalix.ui.base.BaseActivity;
import com.daldalix.ui.base.DialogFragmentWithResult;
import com.daldalix.ui.base.NpaGridLayoutManager;
import com.daldalix.ui.base.ProgressDialogFragment;
import com.daldalix.ui.session.client.SessionView;
import com.daldalix.ui.session.client.UriContextViewModel;
import com.daldalix.ui.session.client.UriViewModel;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

@EFragment(resName = "dialog_pick_image")
public class PickImageDialogFragment extends DialogFragmentWithResult<String, SessionView> {

	@FragmentArg
	URI groupUri;
	@Bean
	AppModel model;

	@ViewById(resName = "rv_images")
	RecyclerView imagesRecyclerView;

	/**
	 * Built-in image choices, filled in onAfterViews and turned into one view model per entry.
	 */
	private final List<ImageItem> items = new ArrayList<>();

	/**
	 * Remembered by processPickedImage so the background failure path can dismiss the progress
	 * dialog it opened.
	 */
	private ProgressDialogFragment processingProgress;

    /**
     * The gallery picker is started on the activity, so its result is recognised by this code in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;

    @Click(resName = "btn_pick_image")
    public void onPickImageFromGallery(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        getActivity().startActivityForResult(
                Intent.createChooser(intent, getString(R.string.rooms_images_intent_label))
                , REQUEST_CODE_PICK_IMAGE
        );
    }

    /**
     * Forwards the URI first, then closes the progress dialog and this dialog; reached on the main
     * thread from the success path of processPickedImage.
     */
    private void finishWithResult(String uri, ProgressDialogFragment progress) {
		forwardResult(uri);
		progress.dismiss();
		dismiss();
	}

	private void showNoImageSelectedMessage() {
        getSession().showMessage(R.string.rooms_images_notification_no_image_selected, Snackbar.LENGTH_SHORT).show();
    }

    private void processPickedImage(Uri uri) {
        ProgressDialogFragment progress = getSession().getScreenContext().dialogs()
                .showProgressDialog(
                        getString(R.string.rooms_progress_processing_image),
                        "provessing-image",
                        null
                );
        processingProgress = progress;
        // The callback only runs if scaleAndEncodeImage succeeds; on failure an error message is
        // shown and the progress dialog is dismissed.
        scaleAndEncodeImage(uri, (uriString) -> new Handler(Looper.getMainLooper())
                .post(() -> finishWithResult(uriString, progress)));
    }

    private void onNoImageSelected() {
        showNoImageSelectedMessage();
    }

    private void handlePickResult(Intent data) {
        if (data == null) {
            showNoImageSelectedMessage();
            return;
        }
        processPickedImage(data.getData());
    }

    public static Uri resourceToUri(Context context, int resID) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                context.getResources().getResourcePackageName(resID) + '/' +
                context.getResources().getResourceTypeName(resID) + '/' +
                context.getResources().getResourceEntryName(resID) );
    }

    /**
     * Runs on a background thread, so the emitter is called off the main thread. Any exception,
     * including a null groupUri or an unreadable image, skips the emitter and leads to the error
     * message and progress dismissal instead.
     */
    @Background
    void scaleAndEncodeImage(@NonNull Uri uri, @NonNull Consumer<String> emitter) {
        try {
            String groupUriString = groupUri.toString();
            final InputStream inputStream = getContext().getContentResolver().openInputStream(uri);
            final int targetWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            final int imageWidth = BitmapUtils.readImageWidth(inputStream);
            final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // The sample size is image width over screen width by integer division. A 4000-pixel
            // image on a 1080-pixel screen gives 3, which BitmapFactory rounds down to the power
            // of two 2. An image narrower than the screen gives 0, which BitmapFactory treats as
            // 1.
            bitmapOptions.inSampleSize = imageWidth / targetWidth;
            // A fresh stream is opened for decoding because the first one has already been read
            // for the width.
            Bitmap decoded = BitmapFactory.decodeStream(getContext().getContentResolver().openInputStream(uri), null, bitmapOptions);
            decoded = BitmapUtils.rotateBitmap(decoded, uri, getContext());
            // Sampling only brings the bitmap near the target, so it is then scaled to
            // targetWidth.
            decoded = BitmapUtils.scaleBitmap(decoded, targetWidth, true);
            // Stored under the group's URI string; the returned URI is what becomes the dialog's
            // result.
            Uri savedBitmapUri = BitmapUtils.saveBitmapInternal(groupUriString, decoded, getContext());
            emitter.accept(savedBitmapUri.toString());
        } catch (Exception e) {
            // UI work from the failure path is posted to the main looper because this method runs
            // off the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                getSession().showMessage(R.string.rooms_images_error_processing_failed, Snackbar.LENGTH_SHORT).show();
                if (processingProgress != null) {
                    processingProgress.dismiss();
                }
            });
            Timber.e(e, "Exception while processing image!");
        }
    }

    /**
     * Receives every activity result of the screen. Only REQUEST_CODE_PICK_IMAGE is processed; any
     * other request code shows the no-image message.
     */
    private void onActivityResult(BaseActivity.ActivityResult result) {
        switch (result.requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                handlePickResult(result.data);
                break;
            default:
                onNoImageSelected();
                break;
        }
    }

    private void onImageSelected(Uri uri) {
        processPickedImage(uri);
    }

    @AfterViews
    void onAfterViews() {
        // Subscribes to the screen's activity results so gallery picks reach onActivityResult; the
        // subscription is handed to onDisposeCascade.
        onDisposeCascade(getSession().getScreenContext().activityResults().subscribe(this::onActivityResult));
        imagesRecyclerView.setLayoutManager(new NpaGridLayoutManager(
                getContext(), getSession().getScreenContext().getModel().getUiModule().getColumnCount())
        );

        items.add(new ImageItem(
                        getString(R.string.rooms_empty_room_default_name),
                        resourceToUri(getContext(), R.drawable.shutterstock_124720936)
                )
        );

		List<UriViewModel> viewModels = new ArrayList<>(items.size());
		for (ImageItem imageItem : items) {
			UriViewModel viewModel = UriContextViewModel.create(getContext());
			viewModel.setLabel(imageItem.name);
			viewModel.setUri(imageItem.uri);
			// Tapping a grid entry sends its URI through onImageSelected into the same processing
			// path as a gallery pick.
			viewModel.setUriConsumer(this::onImageSelected);
			viewModels.add(viewModel);
		}

		imagesRecyclerView.setAdapter(new ImageAdapter(viewModels));
	}

	static class ImageItem implements Serializable {

		final Uri uri;
		final String name;

		private ImageItem(String name, Uri uri) {
			this.name = name;
			this.uri = uri;
		}
	}

	/**
	 * Fills one grid cell: the data binding receives the view model, and Picasso loads the model's
	 * URI into the cell's image view, fitted and centre-cropped.
	 */
	class ImageViewHolder extends RecyclerView.ViewHolder {

		private final ImageView imageView;
		private final ItemImagePickerBinding binding;

		ImageViewHolder(ItemImagePickerBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			imageView = binding.getRoot().findViewById(R.id.iv_image);
		}

		void bind(UriViewModel viewModel) {
			viewModel.setSession(getSession());
			binding.setModel(viewModel);
			// Applies the binding immediately so the cell is filled before it is drawn rather than
			// on the next frame.
			binding.executePendingBindings();

			Picasso.with(getContext())
					.load(viewModel.getUri())
					.fit()
					.centerCrop()
					.into(imageView);

            viewModel.notifyChange();
        }
	}

	/**
	 * Works on its own copy of the view-model list, so later changes to the list passed in do not
	 * alter the grid.
	 */
	private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

		private final List<UriViewModel> viewModels;
		private final LayoutInflater inflater = LayoutInflater.from(getContext());

		ImageAdapter(List<UriViewModel> viewModels) {
			this.viewModels = new ArrayList<>(viewModels);
		}

		@Override
		public void onBindViewHolder(ImageViewHolder holder, int position) {
			holder.bind(viewModels.get(position));
		}

		@Override
		public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// attachToRoot is false because RecyclerView adds the item view to the parent itself.
			ItemImagePickerBinding binding = DataBindingUtil.inflate(
							inflater,
							R.layout.item_image_picker,
							parent,
							false);
			return new ImageViewHolder(binding);
		}

		@Override
		public int getItemCount() {
			return viewModels.size();
		}
	}
}
