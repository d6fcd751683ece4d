/*
 * Exposes the device summaries from AppDao as a flow, taken once in the constructor and kept for
 * the model's lifetime.
 */
package valdatix.mobile.fstlib.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.List;

import app.dao.AppDao;
import app.dao.DeviceSummary;
import kotlinx.coroutines.flow.Flow;

public final class ConnectHistoryViewModel extends ViewModel {
    public final Flow<List<DeviceSummary>> history;

    public ConnectHistoryViewModel(AppDao dao) {
        Flow<List<DeviceSummary>> flow = dao.getDeviceSummaries();
        this.history = flow;
    }
}
