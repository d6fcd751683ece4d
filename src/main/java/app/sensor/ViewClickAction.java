package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.function.l_2;
import android.view.View;
import color.i_2;
import kotlin.Unit;

public final class ViewClickAction extends i_2 implements l_2 {

    public final l_2<View, Unit> action;

    public ViewClickAction(l_2<? super View, Unit> function1) {
        super(1);
        // Narrowing the wildcard holds because the stored function is only ever given a View.
        this.action = (l_2<View, Unit>) function1;
    }

    @Override
    public Object i(Object p1) {
        View view = (View) p1;
        Intrinsics.checkNotNullParameter(view, "it");
        this.action.i(view);
        return Unit.INSTANCE;
    }
}
