/*
 * Exposes the stored configuration profiles from AppDao as a flow and saves new ones. saveConfig
 * follows the Kotlin suspend calling convention: it takes a Continuation and returns either the
 * suspension marker or Unit.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.List;

import app.dao.AppDao;
import app.models.ConfigurationModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class ConfigSettingViewModel extends AndroidViewModel {

    public final Flow<List<ConfigurationModel>> configs;
    public ConfigurationModel selectedConfig;
    public final AppDao repository;

    public ConfigSettingViewModel(AppDao _repository, Application application) {
        super(application);
        this.repository = _repository;
        this.configs = _repository.getProfiles();
    }

    public final Object saveConfig(ConfigurationModel config, Continuation<? super Unit> continuation) {
        if (config != null) {
            // Each saved config gets the current time in milliseconds as its id, overwriting any
            // id it had, so two saves in the same millisecond get the same id.
            config.configId = new Long(System.currentTimeMillis());
            Object insertConfigs = this.repository.insertProfiles(
                    new ConfigurationModel[]{config}, continuation
            );
            if (insertConfigs == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return insertConfigs;
            }
        }
        return Unit.INSTANCE;
    }
}
