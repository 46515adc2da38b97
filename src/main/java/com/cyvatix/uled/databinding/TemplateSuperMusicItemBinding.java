/*
 * Inflates the super-music item layout, or wraps an existing view of it, and exposes the
 * ConstraintLayout root and one text child. Both inflate overloads route through bind, which casts
 * the root and then looks up the single child by id. If that child is missing, bind throws with
 * its resource name.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class TemplateSuperMusicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutSuperMusic;

  @NonNull
  public final TextView superMusicTx;

  private TemplateSuperMusicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSuperMusic, @NonNull TextView superMusicTx) {
    this.rootView = rootView;
    this.layoutSuperMusic = layoutSuperMusic;
    this.superMusicTx = superMusicTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSuperMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSuperMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the root take parent-derived layout params.
    // Attaching is left to the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.template_super_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSuperMusicItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before
      // super_music_tx is searched for.
      ConstraintLayout layoutSuperMusic = (ConstraintLayout) rootView;

      id = R.id.super_music_tx;
      TextView superMusicTx = ViewBindings.findChildViewById(rootView, id);
      if (superMusicTx == null) {
        break missingId;
      }

      return new TemplateSuperMusicItemBinding((ConstraintLayout) rootView, layoutSuperMusic,
          superMusicTx);
    }
    // With one required child, the only id that can reach this line is super_music_tx, reported by
    // its full resource name, for example package:id/super_music_tx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
