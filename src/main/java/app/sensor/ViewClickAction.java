package app.sensor;

import a0.e_2;
import app.function.l_2;
import android.view.View;
import color.i_2;
import s9.h_2;

public final class ViewClickAction extends i_2 implements l_2 {

    public final l_2<View, h_2> action;

    public ViewClickAction(l_2<? super View, h_2> function1) {
        super(1);
        // Narrowing the wildcard holds because the stored function is only ever given a View.
        this.action = (l_2<View, h_2>) function1;
    }

    @Override
    public Object i(Object p1) {
        View view = (View) p1;
        e_2.g(view, "it");
        this.action.i(view);
        return h_2.a;
    }
}
