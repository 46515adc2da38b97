/*
 * Holds typed references to the views of the activity_batch_ota layout: a root LinearLayout with
 * two buttons, a GridView, two EditText fields and a TextView. Both inflate overloads end in bind.
 * bind looks up every child by id and builds the instance only when all six are found. Otherwise
 * it throws a NullPointerException naming the first id that was absent.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityBatchOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseFile;

  @NonNull
  public final GridView devices;

  @NonNull
  public final EditText otaSize;

  @NonNull
  public final EditText otadelay;

  @NonNull
  public final Button startOta;

  @NonNull
  public final TextView tip;

  private ActivityBatchOtaBinding(@NonNull LinearLayout rootView, @NonNull Button chooseFile,
      @NonNull GridView devices, @NonNull EditText otaSize, @NonNull EditText otadelay,
      @NonNull Button startOta, @NonNull TextView tip) {
    this.rootView = rootView;
    this.chooseFile = chooseFile;
    this.devices = devices;
    this.otaSize = otaSize;
    this.otadelay = otadelay;
    this.startOta = startOta;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and parent only supplies layout parameters for the
    // root. Attaching is done by hand below, so the root is added to parent at most once and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_batch_ota, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument inflate
      // passes null with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchOtaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so a break leaves id at the first absent view in this
    // order. For example, if chooseFile and devices exist but otaSize does not, the error names
    // otaSize.
    missingId: {
      id = R.id.chooseFile;
      Button chooseFile = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile == null) {
        break missingId;
      }

      id = R.id.devices;
      GridView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.otaSize;
      EditText otaSize = ViewBindings.findChildViewById(rootView, id);
      if (otaSize == null) {
        break missingId;
      }

      id = R.id.otadelay;
      EditText otadelay = ViewBindings.findChildViewById(rootView, id);
      if (otadelay == null) {
        break missingId;
      }

      id = R.id.startOta;
      Button startOta = ViewBindings.findChildViewById(rootView, id);
      if (startOta == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast throws ClassCastException
      // if the view given to bind is not a LinearLayout.
      return new ActivityBatchOtaBinding((LinearLayout) rootView, chooseFile, devices, otaSize,
          otadelay, startOta, tip);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
