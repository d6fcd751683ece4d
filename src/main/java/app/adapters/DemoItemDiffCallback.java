/*
 * Compares demo list entries for DiffUtil by getId alone, both for identity and for contents.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

public final class DemoItemDiffCallback extends DiffUtil.ItemCallback<DemoListItem> {
        public static final DemoItemDiffCallback INSTANCE = new DemoItemDiffCallback();

        @Override
        public boolean areItemsTheSame(DemoListItem oldItem, DemoListItem newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(DemoListItem oldItem, DemoListItem newItem) {
            // Equal ids count as unchanged contents, so edits that keep the id are never reported
            // as changes.
            return oldItem.getId() == newItem.getId();
        }
    }
