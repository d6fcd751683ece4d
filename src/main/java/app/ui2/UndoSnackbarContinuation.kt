package app.ui2

import app.models.ConfigurationModel
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSettingFragment

internal suspend fun ConfigurationSettingFragment.undoSnackbarContinuation(deletedItem: ConfigurationModel?, pos: Int) {
    val model = configViewModel
    // requireContext() throws if the fragment is detached, so the item is not reinserted in that
    // case.
    requireContext()

    // A null item means there is nothing to restore.
    if (deletedItem != null) {
        model.configRepository.insert(deletedItem)
    }
}
