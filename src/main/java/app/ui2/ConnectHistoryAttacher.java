/*
 * Callback contract with one method that receives a ConnectHistoryFragment to attach to.
 */
package app.ui2;

import valdatix.mobile.fstlib.ui.fragment.ConnectHistoryFragment;

public interface ConnectHistoryAttacher
{
    void attach(ConnectHistoryFragment connectHistoryFragment);
}
