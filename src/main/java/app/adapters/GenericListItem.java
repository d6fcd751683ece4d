package app.adapters;

/**
 * Entry of a list diffed by GenericDiffCallback.
 */
public abstract class GenericListItem {
    /**
     * Stable id used by diffing; rows with equal ids are the same row.
     */
    public abstract long getId();
}
