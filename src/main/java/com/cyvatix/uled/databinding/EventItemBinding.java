/*
 * Binds the event_item layout. Its LinearLayout root holds a nested item_event_ly container, name,
 * title and week text views, and an item_event_switch check box. inflate creates the tree, and
 * bind finds the five children in declaration order and wraps them with the root. If any child is
 * absent, bind throws NullPointerException naming the first absent id, so a returned binding never
 * has a null field. No field here refers to the root itself.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class EventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemEventLy;

  @NonNull
  public final TextView itemEventName;

  /**
   * A CheckBox rather than a TextView, so its state is read and set through the checked-state API.
   */
  @NonNull
  public final CheckBox itemEventSwitch;

  @NonNull
  public final TextView itemEventTitle;

  @NonNull
  public final TextView itemEventWeek;

  /**
   * Private; bind passes the views only after confirming that each one exists.
   */
  private EventItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemEventLy,
      @NonNull TextView itemEventName, @NonNull CheckBox itemEventSwitch,
      @NonNull TextView itemEventTitle, @NonNull TextView itemEventWeek) {
    this.rootView = rootView;
    this.itemEventLy = itemEventLy;
    this.itemEventName = itemEventName;
    this.itemEventSwitch = itemEventSwitch;
    this.itemEventTitle = itemEventTitle;
    this.itemEventWeek = itemEventWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so a given parent only supplies layout params; the next step
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_event_ly;
      LinearLayout itemEventLy = ViewBindings.findChildViewById(rootView, id);
      if (itemEventLy == null) {
        break missingId;
      }

      id = R.id.item_event_name;
      TextView itemEventName = ViewBindings.findChildViewById(rootView, id);
      if (itemEventName == null) {
        break missingId;
      }

      // For example, a layout without item_event_switch passes the ly and name lookups, then
      // breaks here, and the message names item_event_switch.
      id = R.id.item_event_switch;
      CheckBox itemEventSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemEventSwitch == null) {
        break missingId;
      }

      id = R.id.item_event_title;
      TextView itemEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemEventTitle == null) {
        break missingId;
      }

      id = R.id.item_event_week;
      TextView itemEventWeek = ViewBindings.findChildViewById(rootView, id);
      if (itemEventWeek == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // when all five children were found.
      return new EventItemBinding((LinearLayout) rootView, itemEventLy, itemEventName,
          itemEventSwitch, itemEventTitle, itemEventWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
