/*
 * Holds direct references to the views of the home screen layout: a bottom bar with home,
 * translate, camera and note buttons, each with an icon and a dot image, plus a conversation
 * button and a main ViewPager2. Callers obtain it through inflate, which builds the layout and
 * passes its root to bind, or through bind on an already inflated view. bind looks up each child
 * by id and either returns a fully populated instance or throws, naming the first id it could not
 * find. Once built, it does no further lookups.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.valretra.alllanguages.R;

import com.google.android.material.card.MaterialCardView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so a layout
   * with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCamera;

  /**
   * The only button held as a FrameLayout; the other four buttons are ConstraintLayouts, so
   * changing its type in the layout means changing it here and in bind.
   */
  @NonNull
  public final FrameLayout btnConversation;

  @NonNull
  public final ConstraintLayout btnHome;

  @NonNull
  public final ConstraintLayout btnNote;

  @NonNull
  public final ConstraintLayout btnTranslate;

  @NonNull
  public final MaterialCardView cvBottomBar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDotCamera;

  @NonNull
  public final ImageView ivDotHome;

  @NonNull
  public final ImageView ivDotNote;

  @NonNull
  public final ImageView ivDotTranslate;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivTranslate;

  /**
   * Main pager of the screen; it is located by id like the bottom bar views, so it must sit inside
   * the same root view.
   */
  @NonNull
  public final ViewPager2 vpMain;

  /**
   * Private so that instances only come from bind, which calls this only after all fifteen lookups
   * returned non-null, keeping every field non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCamera, @NonNull FrameLayout btnConversation,
      @NonNull ConstraintLayout btnHome, @NonNull ConstraintLayout btnNote,
      @NonNull ConstraintLayout btnTranslate, @NonNull MaterialCardView cvBottomBar,
      @NonNull ImageView ivCamera, @NonNull ImageView ivDotCamera, @NonNull ImageView ivDotHome,
      @NonNull ImageView ivDotNote, @NonNull ImageView ivDotTranslate, @NonNull ImageView ivHome,
      @NonNull ImageView ivNote, @NonNull ImageView ivTranslate, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnConversation = btnConversation;
    this.btnHome = btnHome;
    this.btnNote = btnNote;
    this.btnTranslate = btnTranslate;
    this.cvBottomBar = cvBottomBar;
    this.ivCamera = ivCamera;
    this.ivDotCamera = ivDotCamera;
    this.ivDotHome = ivDotHome;
    this.ivDotNote = ivDotNote;
    this.ivDotTranslate = ivDotTranslate;
    this.ivHome = ivHome;
    this.ivNote = ivNote;
    this.ivTranslate = ivTranslate;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and the view is returned unattached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; passing attachToParent through would make inflate
    // return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every required child must exist under rootView; the lookups run in a fixed order and the first
   * missing one ends the search.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block only completes by returning a binding; every failed lookup breaks out with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.btn_camera;
      ConstraintLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_conversation;
      FrameLayout btnConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnConversation == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ConstraintLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_note;
      ConstraintLayout btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      ConstraintLayout btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.cv_bottom_bar;
      MaterialCardView cvBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomBar == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_dot_camera;
      ImageView ivDotCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivDotCamera == null) {
        break missingId;
      }

      id = R.id.iv_dot_home;
      ImageView ivDotHome = ViewBindings.findChildViewById(rootView, id);
      if (ivDotHome == null) {
        break missingId;
      }

      id = R.id.iv_dot_note;
      ImageView ivDotNote = ViewBindings.findChildViewById(rootView, id);
      if (ivDotNote == null) {
        break missingId;
      }

      id = R.id.iv_dot_translate;
      ImageView ivDotTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivDotTranslate == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnCamera, btnConversation,
          btnHome, btnNote, btnTranslate, cvBottomBar, ivCamera, ivDotCamera, ivDotHome, ivDotNote,
          ivDotTranslate, ivHome, ivNote, ivTranslate, vpMain);
    }
    // For example, if iv_note is absent, id still holds R.id.iv_note and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
