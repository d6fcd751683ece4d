/*
 * Matches scan rows by id, which for results is the device address hash, and compares contents
 * with full equals. A fresh ScanResult for the same device therefore keeps the row but counts as
 * changed unless it is equal to the old one.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

public final class ScanItemDiffCallback extends DiffUtil.ItemCallback<ScanListItem> {
        public static final ScanItemDiffCallback INSTANCE = new ScanItemDiffCallback();

        @Override
        public boolean areItemsTheSame(ScanListItem oldItem, ScanListItem newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(ScanListItem oldItem, ScanListItem newItem) {
            return oldItem.equals(newItem);
        }
    }
