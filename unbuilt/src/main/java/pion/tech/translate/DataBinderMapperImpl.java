/*
 * Turns the root view of an inflated layout into its binding object. A static table maps five
 * layout resource ids to case keys 1 to 5. getDataBinder looks up the id, checks that the root
 * view's tag names the matching layout, builds the binding for that case and stores it on the
 * view. Unknown ids return null, as does any key the switch does not cover. collectDependencies
 * names one further mapper, from the data binding library's base adapters package.
 */
package pion.tech.translate;

import app.ui.ControlsBinding;
import app.ui.DialogOnboardPermissionBinding;
import app.ui.DialogRewardConversationBinding;
import app.ui.IncludedLayoutBinding;
import app.ui.RowSummaryBinding;
import app.ui.ScreenLayoutBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingMapper;
import binding.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BindingMapper {
    /**
     * A capacity of 5 fits the five entries put in the static block; a lookup result of 0 means
     * the layout is not handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    @Override
    public final List collectDependencies() {
        // A new single-element list is built on every call.
        final ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        // Each resource id is paired with the case number used by the switch in getDataBinder, so
        // adding a layout needs both a new entry here and a new case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492895, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492927, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492939, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492941, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493140, 5);
    }

    @Override
    public final ItemViewHolder getDataBinder(final int layoutId, final View view) {
        // SparseIntArray.get returns 0 for an absent key, so the check below also covers ids never
        // put in the table.
        final int key = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (key <= 0) {
            return null;
        }
        // Without a tag the view cannot be matched to a layout variant, so this throws rather than
        // returning null like an unknown id.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (key) {
            case 1: {
                // The tag has to name exactly this layout; any other value, such as a tag for a
                // different dialog, throws with the received tag in the message.
                if (!"layout/bottom_sheet_choose_language_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bottom_sheet_choose_language is invalid. Received: " + tag);
                }
                SparseIntArray viewsWithIds = ScreenLayoutBinding.viewsWithIds;
                Object[] bindings = new Object[15];
                // mapBindings fills the array by index, using viewsWithIds for the views it finds
                // by id; each cast below assumes its slot holds that widget type, and a mismatch
                // throws ClassCastException.
                ItemViewHolder.mapBindings(view, bindings, viewsWithIds, true);
                FrameLayout frameLayout = (FrameLayout) bindings[14];
                ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
                EditText editText = (EditText) bindings[7];
                ImageView imageView = (ImageView) bindings[4];
                FrameLayout frameLayout2 = (FrameLayout) bindings[13];
                Object includedView = bindings[2];
                // The included layout is bound only when its view was found; otherwise the binding
                // receives null.
                IncludedLayoutBinding includedLayout = includedView != null ? IncludedLayoutBinding.bind((View) includedView) : null;
                RecyclerView recyclerView = (RecyclerView) bindings[12];
                RecyclerView recyclerView2 = (RecyclerView) bindings[11];
                RecyclerView recyclerView3 = (RecyclerView) bindings[8];
                NestedScrollView nestedScrollView = (NestedScrollView) bindings[9];
                TextView textView = (TextView) bindings[5];
                TextView textView2 = (TextView) bindings[10];
                View childView = (View) bindings[6];
                ScreenLayoutBinding binding = new ScreenLayoutBinding(view, frameLayout, editText, imageView, frameLayout2,
                        includedLayout, recyclerView, recyclerView2, recyclerView3, nestedScrollView, textView, textView2,
                        childView);
                // dirtyFlags is set to -1, every bit on, while the views are wired, then replaced
                // by 1 under the binding's lock just before requestRebind.
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                ((ConstraintLayout) bindings[1]).setTag(null);
                // The binding is kept on the root view under a fixed resource key, separate from
                // the layout tag checked above.
                view.setTag(2131296578, binding);
                synchronized (binding) {
                    binding.dirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
            case 2: {
                // Same tag check as the first case, against this layout's name.
                if (!"layout/dialog_choose_image_translator_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_choose_image_translator is invalid. Received: " + tag);
                }
                SparseIntArray viewsWithIds = RowSummaryBinding.viewsWithIds;
                Object[] bindings = new Object[5];
                // The array has five slots for this layout, and the casts below read four of them.
                ItemViewHolder.mapBindings(view, bindings, viewsWithIds, true);
                LinearLayout linearLayout = (LinearLayout) bindings[3];
                LinearLayout linearLayout2 = (LinearLayout) bindings[4];
                ImageView imageView = (ImageView) bindings[1];
                TextView textView = (TextView) bindings[2];
                RowSummaryBinding binding = new RowSummaryBinding(view, imageView, linearLayout, linearLayout2);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                view.setTag(2131296578, binding);
                synchronized (binding) {
                    binding.dirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
            case 3: {
                if (!"layout/dialog_onboard_permission_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_onboard_permission is invalid. Received: " + tag);
                }
                // No views are mapped here: the binding is built from the root view alone, with no
                // tag clearing, no flag setting and no rebind request.
                return new DialogOnboardPermissionBinding(view);
            }
            case 4: {
                if (!"layout/dialog_reward_conversation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_reward_conversation is invalid. Received: " + tag);
                }
                SparseIntArray viewsWithIds = DialogRewardConversationBinding.viewsWithIds;
                // Seven slots for this layout; index 0 is cast to ConstraintLayout further down.
                Object[] bindings = new Object[7];
                ItemViewHolder.mapBindings(view, bindings, viewsWithIds, true);
                ImageView imageView = (ImageView) bindings[1];
                ImageView imageView2 = (ImageView) bindings[2];
                TextView textView = (TextView) bindings[6];
                TextView textView2 = (TextView) bindings[5];
                TextView textView3 = (TextView) bindings[3];
                TextView textView4 = (TextView) bindings[4];
                DialogRewardConversationBinding binding = new DialogRewardConversationBinding(view, imageView, textView,
                        textView3, textView4);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                view.setTag(2131296578, binding);
                synchronized (binding) {
                    binding.dirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
            }
            case 5: {
                if (!"layout/pager_onboard_viewholder_5_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for pager_onboard_viewholder_5 is invalid. Received: " + tag);
                }
                SparseIntArray viewsWithIds = ControlsBinding.viewsWithIds;
                // Twenty-four slots, the most of any case here, so the array size must track the
                // layout's bound views.
                Object[] bindings = new Object[24];
                ItemViewHolder.mapBindings(view, bindings, viewsWithIds, true);
                TextView textView = (TextView) bindings[9];
                ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
                TextView textView2 = (TextView) bindings[1];
                ImageView imageView = (ImageView) bindings[12];
                TextView textView3 = (TextView) bindings[2];
                TextView textView4 = (TextView) bindings[23];
                TextView textView5 = (TextView) bindings[22];
                TextView textView6 = (TextView) bindings[15];
                ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[3];
                ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[7];
                LinearLayout linearLayout = (LinearLayout) bindings[21];
                ProgressBar progressBar = (ProgressBar) bindings[11];
                TableLayout tableLayout = (TableLayout) bindings[13];
                TextView textView7 = (TextView) bindings[20];
                TextView textView8 = (TextView) bindings[18];
                TextView textView9 = (TextView) bindings[6];
                TextView textView10 = (TextView) bindings[10];
                TextView textView11 = (TextView) bindings[4];
                TextView textView12 = (TextView) bindings[17];
                TextView textView13 = (TextView) bindings[19];
                TextView textView14 = (TextView) bindings[8];
                ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[14];
                ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[16];
                // The tag clearing below reads views back through the binding's fields, so it has
                // to come after the constructor.
                ControlsBinding binding = new ControlsBinding(view, textView, constraintLayout, textView2, textView3,
                        constraintLayout2, constraintLayout3, textView9, textView11, textView14);
                binding.dirtyFlags = -1L;
                binding.textView.setTag(null);
                binding.constraintLayout.setTag(null);
                binding.textView2.setTag(null);
                binding.textView3.setTag(null);
                binding.constraintLayout2.setTag(null);
                binding.constraintLayout3.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.textView4.setTag(null);
                binding.textView5.setTag(null);
                binding.textView6.setTag(null);
                view.setTag(2131296578, binding);
                synchronized (binding) {
                    // This layout sets the flag value 32 before its first rebind, where the other
                    // mapped cases use 1.
                    binding.dirtyFlags = 32L;
                }
                binding.requestRebind();
                return binding;
            }
            // A key put in the table without a matching case ends here and yields null.
            default:
                return null;
        }
    }
}
