package valdatix.mobile.fstlib.database;

import androidx.room.RoomDatabase;

import app.dao.AppDao;

import java.util.List;
import java.util.Map;

/**
 * The app's Room database (file Valdatix.db). AppDatabase_Impl holds its schema and builds the DAO.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract AppDao getDeviceDao();

    /** Public here so that ApplicationComponent's provider can check the converters. */
    @Override
    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();
}
