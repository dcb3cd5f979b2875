/*
 * Gives typed access to the send-feedback dialog layout, whose root is a CardView holding a close
 * image, a description edit field, four text choices, a send action and a title. inflate builds
 * the view tree and passes its root to bind. bind looks up the eight children in a fixed order and
 * either constructs the binding or throws a NullPointerException naming the first absent id. The
 * fields never change after construction.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public final class SendUsFeedbackDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to CardView, so binding a view whose root is
   * another type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView cantDownloadTxt;

  @NonNull
  public final AppCompatTextView cantSaveGalleryTxt;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * The only editable view in this binding; the typed description is read through this field.
   */
  @NonNull
  public final AppCompatEditText desEdt;

  @NonNull
  public final AppCompatTextView downloadSlowTxt;

  @NonNull
  public final AppCompatTextView lowVideoTxt;

  @NonNull
  public final AppCompatTextView sendFeedBackBtn;

  @NonNull
  public final AppCompatTextView titleTxt;

  private SendUsFeedbackDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView cantDownloadTxt, @NonNull AppCompatTextView cantSaveGalleryTxt,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatEditText desEdt,
      @NonNull AppCompatTextView downloadSlowTxt, @NonNull AppCompatTextView lowVideoTxt,
      @NonNull AppCompatTextView sendFeedBackBtn, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.cantDownloadTxt = cantDownloadTxt;
    this.cantSaveGalleryTxt = cantSaveGalleryTxt;
    this.closeImage = closeImage;
    this.desEdt = desEdt;
    this.downloadSlowTxt = downloadSlowTxt;
    this.lowVideoTxt = lowVideoTxt;
    this.sendFeedBackBtn = sendFeedBackBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendUsFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendUsFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach as false so the call returns the layout's own root rather
    // than parent, which is what bind needs; attaching happens afterward through addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.send_us_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendUsFeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view being sought. Checks run in field order, so a layout lacking both close_image
    // and title_txt reports close_image.
    missingId: {
      id = R.id.cant_download_txt;
      AppCompatTextView cantDownloadTxt = ViewBindings.findChildViewById(rootView, id);
      if (cantDownloadTxt == null) {
        break missingId;
      }

      id = R.id.cant_save_gallery_txt;
      AppCompatTextView cantSaveGalleryTxt = ViewBindings.findChildViewById(rootView, id);
      if (cantSaveGalleryTxt == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.des_edt;
      AppCompatEditText desEdt = ViewBindings.findChildViewById(rootView, id);
      if (desEdt == null) {
        break missingId;
      }

      id = R.id.download_slow_txt;
      AppCompatTextView downloadSlowTxt = ViewBindings.findChildViewById(rootView, id);
      if (downloadSlowTxt == null) {
        break missingId;
      }

      id = R.id.low_video_txt;
      AppCompatTextView lowVideoTxt = ViewBindings.findChildViewById(rootView, id);
      if (lowVideoTxt == null) {
        break missingId;
      }

      id = R.id.send_feed_back_btn;
      AppCompatTextView sendFeedBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedBackBtn == null) {
        break missingId;
      }

      id = R.id.title_txt;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point, so the constructor receives only non-null
      // references.
      return new SendUsFeedbackDialogBinding((CardView) rootView, cantDownloadTxt,
          cantSaveGalleryTxt, closeImage, desEdt, downloadSlowTxt, lowVideoTxt, sendFeedBackBtn,
          titleTxt);
    }
    // Converts the numeric id of the absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
