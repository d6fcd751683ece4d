package app.adapters;

import android.view.View;

/**
 * Receives a tapped row's item, its bound position and the row's view.
 */
public interface ItemClickListener<T> {
        void onItemClick(T item, int position, View view);
}
