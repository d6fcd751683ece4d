/*
 * Calls PT6100ConfigFragment.syncDoorConfig on the stored fragment each time i is invoked. The
 * argument is cast to String, but its text is not used, and s9.h_2.a is returned.
 */
package app.ui2;

import a0.e_2;

public final class TextInputLambda extends ba.i_2 implements aa.l_2 {
    public final PT6100ConfigFragment owner;

    public TextInputLambda(PT6100ConfigFragment parentFragment) {

        super(1);
        this.owner = parentFragment;
    }

    @Override // aa.l_2
    public Object i(Object obj) {
        e_2.g((String) obj, "it");
        PT6100ConfigFragment.syncDoorConfig(this.owner);
        return s9.h_2.a;
    }
}
