/*
 * Builds and shows a full-screen dialog that lists strings and lets the user pick one. show first
 * turns each string into a (state, label) Pair. It then inflates the layout and gives a
 * SelectionAdapter a click callback that rewrites those states in place, and hooks the select
 * action to a SelectionClickListener. The list and the chosen label live in ObjectRef holders, so
 * the inner click class and the listener can share and change them after show returns. If a
 * required view is missing from the inflated layout, the call ends with a NullPointerException
 * before the dialog is shown.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SelectionAdapter;
import app.binding.ItemSelectionBinding;
import app.binding.ScanHeaderBinding;
import app.function.Function1;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.valdatix.iot.mobile.fst.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;

public final class ItemSelectionDialog {
    /**
     * Elements of selectedItems must be Numbers, since they are compared as int indices into
     * strings; selectedItems may be null, which means no entry is locked.
     */
    public static final void show(ArrayList strings, Activity activity, String title, TextView textView, ArrayList selectedItems, Context context, String selectedText, Function1 clickListener)
    {
        ObjectRef selectionList = new ObjectRef();
        selectionList.element = new ArrayList();
        ObjectRef selectedString = new ObjectRef();
        // This starts empty rather than from selectedText, so confirming without a click hands an
        // empty string to the listener.
        selectedString.element = "";

        // State per item: -1 for indices in selectedItems, 1 for the selected text, 0 otherwise
        int size = strings.size();
        for (int x = 0; x < size; x++) {
            if (selectedItems != null) {
                boolean listed = false;
                for (Object item : selectedItems) {
                    // Example: for strings A, B, C with selectedItems holding 0 and selectedText
                    // "B", the list becomes (-1,A), (1,B), (0,C).
                    if (((Number) item).intValue() == x) {
                        listed = true;
                        break;
                    }
                }
                if (listed) {
                    Object label = strings.get(x);
                    Intrinsics.checkNotNullExpressionValue(label, "strings[x]");
                    ((ArrayList) selectionList.element).add(new Pair(-1, label));
                    continue;
                }
            }
            if (Intrinsics.areEqual(strings.get(x), selectedText)) {
                Object label = strings.get(x);
                Intrinsics.checkNotNullExpressionValue(label, "strings[x]");
                ((ArrayList) selectionList.element).add(new Pair(1, label));
            } else {
                Object label = strings.get(x);
                Intrinsics.checkNotNullExpressionValue(label, "strings[x]");
                ((ArrayList) selectionList.element).add(new Pair(0, label));
            }
        }

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setCancelable(true);
        View root = activity.getLayoutInflater()
                .inflate(R.layout.fst_item_selection_screen_layout, null, false);
        // This holds the ID reported in the exception; it stays appBarLayout unless the app bar
        // was found and the recycler is the missing view.
        int missingId = R.id.appBarLayout;
        View appBar = ViewBindings.findChildViewById(root, R.id.appBarLayout);
        if (appBar != null) {
            ItemSelectionBinding binding2 = ItemSelectionBinding.bind(appBar);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycelerItemSelection);
            if (recyclerView != null) {
                LinearLayout linearLayout = (LinearLayout) root;
                ScanHeaderBinding binding = new ScanHeaderBinding(linearLayout, binding2, recyclerView, 0);
                dialog.setContentView(binding.getLayout());
                binding2.title.setText(title);
                binding2.selectAction.setText(activity.getResources().getString(R.string.fst_select));
                binding2.backButton.setVisibility(View.GONE);
                binding2.selectButton.setVisibility(View.VISIBLE);
                // The value 1 is the vertical orientation, which draws a divider between rows.
                recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
                // This is the same list object as selectionList.element, so the adapter sees the
                // click handler's state changes without being handed a new list.
                ArrayList items = (ArrayList) selectionList.element;

                // The adapter calls this with the clicked position; it rebuilds every item's state
                // so that at most one entry holds 1.
                final class OnItemClicked extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        int clickPosition = ((Number) o).intValue();
                        int count = ((ArrayList) selectionList.element).size();
                        for (int x = 0; x < count; x++) {
                            String label = (String) ((Pair) ((ArrayList) selectionList.element).get(x)).getSecond();
                            // Entries listed in selectedItems keep -1 whatever is clicked, and
                            // clicking one of them leaves selectedString unchanged. Example: with
                            // selectedItems 0, clicking 2 in A, B, C gives (-1,A), (0,B), (1,C)
                            // and sets selectedString to C.
                            if (selectedItems != null) {
                                boolean listed = false;
                                for (Object item : selectedItems) {
                                    if (((Number) item).intValue() == x) {
                                        listed = true;
                                        break;
                                    }
                                }
                                if (listed) {
                                    ((ArrayList) selectionList.element).set(x, new Pair(-1, label));
                                    continue;
                                }
                            }
                            if (clickPosition == x) {
                                ((ArrayList) selectionList.element).set(x, new Pair(1, label));
                                selectedString.element = label;
                                continue;
                            }
                            ((ArrayList) selectionList.element).set(x, new Pair(0, label));
                        }
                        // The rows change in place, so a full refresh is used to redraw the new
                        // states.
                        RecyclerView.Adapter adapter = ((RecyclerView) binding.recyclerView).getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        return Unit.INSTANCE;
                    }

                    public OnItemClicked() {
                        super(1);
                    }
                }

                recyclerView.setAdapter(new SelectionAdapter(items, context, new OnItemClicked()));
                binding2.backButton.setOnClickListener(new ViewClickListener(dialog, 0));
                // The listener shares the selectedString holder, so it reads whatever label the
                // last click stored.
                binding2.selectAction.setOnClickListener(new SelectionClickListener(selectedString, textView, clickListener, dialog));
                dialog.show();
                return;
            }
            // This is reached only when the app bar exists but the recycler does not.
            missingId = R.id.recycelerItemSelection;
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
