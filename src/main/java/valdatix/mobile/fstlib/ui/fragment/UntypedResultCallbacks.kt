package valdatix.mobile.fstlib.ui.fragment

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

/**
 * The multi-case callbacks (AsyncCallbackDispatcher, CompositeListener, AddSensorListener) take
 * their result as an untyped object and cast it by case. Kotlin does not accept them where a
 * contract's typed callback is wanted; this registers one for the contract's result.
 */
internal fun <I, O> Fragment.registerForActivityResult(
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<Any?>,
): ActivityResultLauncher<I> = registerForActivityResult(contract) { result: O -> callback.onActivityResult(result) }
