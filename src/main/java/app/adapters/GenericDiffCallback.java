/*
 * Compares GenericListItem entries for DiffUtil by getId alone, so an update that keeps the id is
 * reported as neither a move nor a content change.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

public final class GenericDiffCallback extends DiffUtil.ItemCallback<GenericListItem> {
        public static final GenericDiffCallback INSTANCE = new GenericDiffCallback();

        @Override
        public boolean areItemsTheSame(GenericListItem oldItem, GenericListItem newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(GenericListItem oldItem, GenericListItem newItem) {
            return oldItem.getId() == newItem.getId();
        }
    }
