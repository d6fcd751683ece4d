package app.adapters

import app.models.CT3500Model

/**
 * A row of the CT3500 lists (the fragment imports it as adapter.StatusListItem).
 */
sealed class StatusRowItem : GenericListItem() {
    /** One model; the id follows its contents, so a row whose value changed is bound again. */
    data class StatusItem(val model: CT3500Model) : StatusRowItem() {
        override fun getId(): Long = model.hashCode().toLong()
    }
}
