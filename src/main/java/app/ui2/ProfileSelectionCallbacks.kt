package app.ui2

import app.function.Function1

// Results of the profile editor's probe and door pickers. ItemSelectionDialog has already written
// the choice into the field, and the editor reads its fields back when it saves, so nothing is left
// to do with the chosen label.

object Temperature1SelectionCallback : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}

object Temperature2SelectionCallback : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}

object Temperature3SelectionCallback : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}

object Door1SelectionCallback : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}

object Door2SelectionCallback : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}

object Door3SelectionCallback : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}
