/*
 * Binds the choose-language sheet's search field, hint row and list to typed fields. inflate
 * creates the layout detached, adds it to the parent when asked, and passes the root to bind. bind
 * looks up each required child by id and fails with that id's resource name if one is absent. The
 * private constructor means a binding is only ever built by bind, with every field non-null.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

/**
 * Binds the bottom_sheet_choose_language layout: a search field with its hint and the language
 * list under a ConstraintLayout root.
 */
public final class BottomSheetChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout llSearchHint;

  @NonNull
  public final RecyclerView rvMain;

  private BottomSheetChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull LinearLayout llSearchHint,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.llSearchHint = llSearchHint;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container; callers that need
    // them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind must cast and search.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. For example, a layout without rv_main reports rv_main's name even though the first two
    // lookups succeeded.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_hint;
      LinearLayout llSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHint == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetChooseLanguageBinding((ConstraintLayout) rootView, edtSearch,
          llSearchHint, rvMain);
    }
    // getResourceName turns the numeric id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
