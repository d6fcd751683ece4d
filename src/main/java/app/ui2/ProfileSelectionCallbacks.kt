package app.ui2

import app.function.Function1

/**
 * Results of the profile editor's probe and door pickers. ItemSelectionDialog has already written
 * the choice into the field, and the editor reads its fields back when it saves, so nothing is left
 * to do with the chosen label.
 */
abstract class ProfileSelectionCallback : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}

object Temperature1SelectionCallback : ProfileSelectionCallback()

object Temperature2SelectionCallback : ProfileSelectionCallback()

object Temperature3SelectionCallback : ProfileSelectionCallback()

object Door1SelectionCallback : ProfileSelectionCallback()

object Door2SelectionCallback : ProfileSelectionCallback()

object Door3SelectionCallback : ProfileSelectionCallback()
