/*
 * Adapts a function that takes a View into a one-argument Kotlin Lambda. invoke casts its argument
 * to View, rejects null, runs the wrapped action and returns Unit.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import android.view.View;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ViewClickAction extends Lambda implements Function1 {

    public final Function1<View, Unit> action;

    public ViewClickAction(Function1<? super View, Unit> function1) {
        // Arity 1 declares to the Kotlin runtime that this lambda takes one argument.
        super(1);
        this.action = (Function1<View, Unit>) function1;
    }

    @Override
    public Object invoke(Object p1) {
        // A non-View argument fails here with ClassCastException, before the null check runs.
        View view = (View) p1;
        Intrinsics.checkNotNullParameter(view, "it");
        this.action.invoke(view);
        return Unit.INSTANCE;
    }
}
