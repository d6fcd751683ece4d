package app.models

import app.function.Function0

/**
 * The named-argument form Kotlin callers use to build a diagnostic row. The optional values left
 * out stay null; a listener makes the row tappable.
 */
fun PT6100DiagnosticSubItem(
    key: String,
    value: String?,
    statusIconRes: Int? = null,
    rightIconRes: Int? = null,
    onVerticalDotMenuClickListener: (() -> Boolean)? = null,
): PT6100DiagnosticSubItem = PT6100DiagnosticSubItem(
    key, value, statusIconRes, rightIconRes,
    onVerticalDotMenuClickListener?.let { listener ->
        object : Function0<Boolean> {
            override fun invoke(): Boolean = listener()
        }
    },
    0
)
