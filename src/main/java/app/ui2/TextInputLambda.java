package app.ui2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputLambda extends ba.i_2 implements aa.l_2 {
    public final PT6100ConfigFragment owner;

    public TextInputLambda(PT6100ConfigFragment parentFragment) {

        super(1);
        this.owner = parentFragment;
    }

    @Override // aa.l_2
    public Object i(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        PT6100ConfigFragment.syncDoorConfig(this.owner);
        return Unit.INSTANCE;
    }
}
