/*
 * Builds the Hilt dependency graph for the application. The root component lazily creates a single
 * Room database and hands out its DAO, and nested builders and components cover the
 * activity-retained, activity, fragment, view-model and service scopes. Each child component keeps
 * references to its parents, so a fragment component reaches its activity component, which reaches
 * the retained and application components. View models are produced through a map from fully
 * qualified class name to an index-switched provider, and the activity component publishes the
 * same names as a key set to the default view model factory. The database provider loads the
 * generated implementation class by reflection, initializes it with a fixed configuration, and
 * checks auto-migration specs and type converters before returning it.
 */
package app.di;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.dao.AppDao;
import app.ui2.PT6100DiagnosticFragment;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import com.valdatix.iot.mobile.fst.App;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import android.app.Service;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.SQLiteCopyOpenHelper;
import androidx.room.TransactionExecutor;
import androidx.room.migration.Migration;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.migration.AutoMigrationSpec;
import dagger.internal.MapBuilder;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import valdatix.mobile.fstlib.database.AppDatabase;
import valdatix.mobile.fstlib.ui.activity.DashboardActivity;
import valdatix.mobile.fstlib.ui.activity.GT1210MainActivity;
import valdatix.mobile.fstlib.ui.activity.HomeActivity;
import valdatix.mobile.fstlib.ui.activity.IS400MainActivity;
import valdatix.mobile.fstlib.ui.activity.PtMainActivity;
import valdatix.mobile.fstlib.ui.activity.SensorActivity;
import valdatix.mobile.fstlib.ui.fragment.ConnectHistoryFragment;
import valdatix.mobile.fstlib.viewmodel.CT3500ViewModel;
import valdatix.mobile.fstlib.viewmodel.ConfigSettingViewModel;
import valdatix.mobile.fstlib.viewmodel.ConnectHistoryViewModel;
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel;
import valdatix.mobile.fstlib.viewmodel.IS400ViewModel;
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel;
import valdatix.mobile.fstlib.viewmodel.SensorViewModel;

/**
 * Root of the graph, one per application, created through the component manager in
 * BaseApplication; its context module is the source of the Application that every provider below
 * uses.
 */
public final class ApplicationComponent extends SingletonComponentBase {
   public final ApplicationContextModule applicationModule;
   /**
    * Self reference handed to builders so nested components can reach this root.
    */
   public final ApplicationComponent component;
   /**
    * Memoizing provider of the database; every DAO request goes through it, so all view models
    * work against the same database instance.
    */
   public Provider<AppDatabase> appDatabaseProvider;

   public ApplicationComponent(ApplicationContextModule applicationModule) {
      this.component = this;
      this.applicationModule = applicationModule;
      // The id argument is ignored by AppDatabaseProvider, which only needs this component to
      // reach the application context.
      Provider provider = new AppDatabaseProvider<>(this, 0);
      // wrap once so the database is created only on first use
      this.appDatabaseProvider = DoubleCheck.provider(provider);
   }

   /**
    * Supplies the DAO to view model constructors and is called again for each view model built,
    * but the database comes from the memoized provider, so every DAO belongs to one database; a
    * null DAO ends in a NullPointerException with the given message.
    */
   public static AppDao appModule(ApplicationComponent component) {
      AppDatabase database = component.appDatabaseProvider.get();
      // Kotlin null check on the database, reported under the parameter name "db".
      Intrinsics.checkNotNullParameter(database, "db");
      AppDao dao = database.getDeviceDao();
      Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
      return dao;
   }

   /**
    * No flags are contributed, so an empty set is returned.
    */
   @Override
   public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
   }

   /**
    * Empty body: no members are injected into the application object.
    */
   @Override
   public void inject(App app) {
   }

   @Override
   public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per call; it checks the service it is given for null but builds an empty
      // component.
      return new ApplicationComponent.ServiceBuilder(this.component);
   }

   @Override
   public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each build of the returned builder creates a fresh retained component with its own
      // lifecycle provider.
      return () -> new ApplicationComponent.ActivityRetainedComponentImpl(this.component);
   }

   /**
    * Activity-scoped component; keeps its parents so fragment builders and the view model factory
    * can chain through to them, while the activity passed in is not stored.
    */
   public static final class ActivityComponentImpl extends ActivityComponentBase {
      public final ApplicationComponent applicationComponent;
      public final ActivityComponentImpl component;
      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public ActivityComponentImpl(ApplicationComponent applicationComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
         this.component = this;
         this.applicationComponent = applicationComponent;
         this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
         // Fragment components get this activity's retained parent, so their view models come from
         // the same factory chain.
         return new ApplicationComponent.FragmentBuilder(this.applicationComponent, this.activityRetainedComponentImpl, this.component);
      }

      /**
       * These inject methods are empty: no members are injected into any of the six activities.
       */
      @Override
      public void inject(DashboardActivity activity) {
      }

      @Override
      public void inject(HomeActivity activity) {
      }

      @Override
      public void inject(GT1210MainActivity activity) {
      }

      @Override
      public void inject(IS400MainActivity activity) {
      }

      @Override
      public void inject(PtMainActivity activity) {
      }

      @Override
      public void inject(SensorActivity activity) {
      }

      /**
       * Builds the factory input that tells Hilt which view models it creates: a key set of seven
       * fully qualified class names and a builder that makes a view model component per request;
       * nothing is cached, so each call builds anew.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
         Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationComponent.applicationModule);
         // These names repeat the keys of getHiltViewModelMap one for one; a view model added
         // there needs its name added here as well.
         ArrayList keys = new ArrayList(7);
         keys.add("valdatix.mobile.fstlib.viewmodel.CT3500ViewModel");
         keys.add("valdatix.mobile.fstlib.viewmodel.ConfigSettingViewModel");
         keys.add("valdatix.mobile.fstlib.viewmodel.ConnectHistoryViewModel");
         keys.add("valdatix.mobile.fstlib.viewmodel.GT1210ViewModel");
         keys.add("valdatix.mobile.fstlib.viewmodel.IS400ViewModel");
         keys.add("valdatix.mobile.fstlib.viewmodel.PT6100ViewModel");
         keys.add("valdatix.mobile.fstlib.viewmodel.SensorViewModel");
         Set keySet;
         // Picks the smallest set form: with seven keys the middle branch runs and yields an
         // unmodifiable HashSet; the empty and singleton branches only apply if the list shrinks
         // to zero or one name.
         if (keys.isEmpty()) {
            keySet = Collections.emptySet();
         } else if (keys.size() != 1) {
            keySet = Collections.unmodifiableSet(new HashSet(keys));
         } else {
            keySet = Collections.singleton(keys.get(0));
         }

         ApplicationComponent.ViewModelBuilder viewModelBuilder = new ApplicationComponent.ViewModelBuilder(this.applicationComponent, this.activityRetainedComponentImpl);
         return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelBuilder);
      }
   }

   /**
    * Retained component shared by the activity components built from it; its lifecycle provider is
    * memoized, so getActivityRetainedLifecycle returns one object per retained component.
    */
   public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
      public final ApplicationComponent applicationComponent;
      public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;
      public final ApplicationComponent.ActivityRetainedComponentImpl component;

      public ActivityRetainedComponentImpl(ApplicationComponent applicationComponent) {
         this.component = this;
         this.applicationComponent = applicationComponent;
         Provider provider = new ApplicationComponent.ActivityRetainedComponentImpl.ActivityRetainedLifecycleProvider<>(applicationComponent, this, 0);
         this.activityRetainedLifecycleProvider = DoubleCheck.provider(provider);
      }

      @Override
      public ActivityComponentBuilder activityComponentBuilder() {
         // Every activity component built from this builder shares this retained component as its
         // parent.
         return new ApplicationComponent.ActivityRetainedBuilder(this.applicationComponent, this.component);
      }

      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
         return (ActivityRetainedLifecycle)this.activityRetainedLifecycleProvider.get();
      }

      /**
       * Creates a new lifecycle on each get; the DoubleCheck wrapper in the enclosing constructor
       * is what limits it to one per retained component, and the constructor arguments are not
       * kept.
       */
      public static final class ActivityRetainedLifecycleProvider<T> implements Provider<T> {
         @Override
         public T get() {
            return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
         }

         public ActivityRetainedLifecycleProvider(ApplicationComponent applicationComponent, ApplicationComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
         }
      }
   }

   /**
    * Builder used for each view model request; savedStateHandle must be supplied before build.
    */
   public static final class ViewModelBuilder implements ViewModelComponentBuilder {
      public final ApplicationComponent applicationComponent;
      public final ApplicationComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
      public SavedStateHandle savedStateHandle;

      public ViewModelBuilder(ApplicationComponent applicationComponent, ApplicationComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl) {
         this.applicationComponent = applicationComponent;
         this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
         // A null handle is rejected here, at the point it is passed in.
         this.savedStateHandle = Preconditions.checkNotNull(handle);
         return this;
      }

      @Override
      public ViewModelComponent build() {
         // Throws IllegalStateException if savedStateHandle was never set.
         Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
         return new ApplicationComponent.ViewModelComponentImpl(this.applicationComponent, this.activityRetainedComponentImpl, this.savedStateHandle);
      }
   }

   /**
    * Holds one provider per view model; the saved state handle is accepted by the constructor but
    * not stored, so no view model here receives it.
    */
   public static final class ViewModelComponentImpl extends ViewModelComponentBase {
      public final ApplicationComponent applicationComponent;
      public final ApplicationComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
      public Provider<CT3500ViewModel> cT3500ViewModelProvider;
      public final ViewModelComponentImpl component;
      public Provider<ConfigSettingViewModel> configSettingViewModelProvider;
      public Provider<ConnectHistoryViewModel> connectHistoryViewModelProvider;
      public Provider<GT1210ViewModel> gT1210ViewModelProvider;
      public Provider<IS400ViewModel> iS400ViewModelProvider;
      public Provider<PT6100ViewModel> pT6100ViewModelProvider;
      public Provider<SensorViewModel> sensorViewModelProvider;

      public ViewModelComponentImpl(ApplicationComponent applicationComponent, ApplicationComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle) {
         this.component = this;
         this.applicationComponent = applicationComponent;
         this.activityRetainedComponentImpl = activityRetainedComponentImpl;
         // The index argument selects the constructor branch in ViewModelProvider.get, so the
         // order 0 to 6 here must stay aligned with the cases there.
         this.cT3500ViewModelProvider = new ApplicationComponent.ViewModelComponentImpl.ViewModelProvider<>(applicationComponent, activityRetainedComponentImpl, this, 0);
         this.configSettingViewModelProvider = new ApplicationComponent.ViewModelComponentImpl.ViewModelProvider<>(applicationComponent, activityRetainedComponentImpl, this, 1);
         this.connectHistoryViewModelProvider = new ApplicationComponent.ViewModelComponentImpl.ViewModelProvider<>(applicationComponent, activityRetainedComponentImpl, this, 2);
         this.gT1210ViewModelProvider = new ApplicationComponent.ViewModelComponentImpl.ViewModelProvider<>(applicationComponent, activityRetainedComponentImpl, this, 3);
         this.iS400ViewModelProvider = new ApplicationComponent.ViewModelComponentImpl.ViewModelProvider<>(applicationComponent, activityRetainedComponentImpl, this, 4);
         this.pT6100ViewModelProvider = new ApplicationComponent.ViewModelComponentImpl.ViewModelProvider<>(applicationComponent, activityRetainedComponentImpl, this, 5);
         this.sensorViewModelProvider = new ApplicationComponent.ViewModelComponentImpl.ViewModelProvider<>(applicationComponent, activityRetainedComponentImpl, this, 6);
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
         // Capacity 7 matches the entries put below; the keys are the same fully qualified names
         // listed in ActivityComponentImpl.getHiltInternalFactoryFactory.
         MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(7);
         builder.put("valdatix.mobile.fstlib.viewmodel.CT3500ViewModel", (Provider) this.cT3500ViewModelProvider);
         builder.put("valdatix.mobile.fstlib.viewmodel.ConfigSettingViewModel", (Provider) this.configSettingViewModelProvider);
         builder.put("valdatix.mobile.fstlib.viewmodel.ConnectHistoryViewModel", (Provider) this.connectHistoryViewModelProvider);
         builder.put("valdatix.mobile.fstlib.viewmodel.GT1210ViewModel", (Provider) this.gT1210ViewModelProvider);
         builder.put("valdatix.mobile.fstlib.viewmodel.IS400ViewModel", (Provider) this.iS400ViewModelProvider);
         builder.put("valdatix.mobile.fstlib.viewmodel.PT6100ViewModel", (Provider) this.pT6100ViewModelProvider);
         builder.put("valdatix.mobile.fstlib.viewmodel.SensorViewModel", (Provider) this.sensorViewModelProvider);
         return builder.build();
      }

      /**
       * One class serves all seven view models by switching on the index; it is not memoized, so
       * every get constructs a new view model.
       */
      public static final class ViewModelProvider<T> implements Provider<T> {
         public final ApplicationComponent applicationComponent;
         public final int viewModelIndex;

         public ViewModelProvider(ApplicationComponent applicationComponent, ApplicationComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, ApplicationComponent.ViewModelComponentImpl viewModelComponentImpl, int viewModelIndex) {
            this.applicationComponent = applicationComponent;
            this.viewModelIndex = viewModelIndex;
         }

         @Override
         public T get() {
            switch(this.viewModelIndex) {
            case 0:
               // Each branch takes the Application from the context module and, where needed, a
               // DAO through appModule; for example index 1 builds ConfigSettingViewModel with
               // both, while index 2 builds ConnectHistoryViewModel with the DAO only.
               return (T)(new CT3500ViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationComponent.applicationModule)));
            case 1:
               return (T)(new ConfigSettingViewModel(ApplicationComponent.appModule(this.applicationComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationComponent.applicationModule)));
            case 2:
               return (T)(new ConnectHistoryViewModel(ApplicationComponent.appModule(this.applicationComponent)));
            case 3:
               return (T)(new GT1210ViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationComponent.applicationModule), ApplicationComponent.appModule(this.applicationComponent)));
            case 4:
               return (T)(new IS400ViewModel(ApplicationComponent.appModule(this.applicationComponent)));
            case 5:
               return (T)(new PT6100ViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationComponent.applicationModule)));
            case 6:
               return (T)(new SensorViewModel(ApplicationComponent.appModule(this.applicationComponent)));
            default:
               // The constructor above only creates providers with indexes 0 to 6, so any other
               // index ends here.
               throw new AssertionError(this.viewModelIndex);
            }
         }
      }
   }

   /**
    * Builds an activity component under a fixed retained parent; the activity must be set before
    * build.
    */
   public static final class ActivityRetainedBuilder implements ActivityComponentBuilder {
      public Activity activity;
      public final ApplicationComponent applicationComponent;
      public final ApplicationComponent.ActivityRetainedComponentImpl component;

      public ActivityRetainedBuilder(ApplicationComponent applicationComponent, ApplicationComponent.ActivityRetainedComponentImpl component) {
         this.applicationComponent = applicationComponent;
         this.component = component;
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
         // A null activity is rejected when passed in.
         this.activity = Preconditions.checkNotNull(activity);
         return this;
      }

      @Override
      public ActivityComponent build() {
         Preconditions.checkBuilderRequirement(this.activity, Activity.class);
         // Throws IllegalStateException if activity was never set.
         return new ApplicationComponent.ActivityComponentImpl(this.applicationComponent, this.component, this.activity);
      }
   }

   /**
    * Keeps only its activity component; the fragment and the other parents passed to the
    * constructor are dropped.
    */
   public static final class FragmentComponentImpl extends FragmentComponentBase {
      public final ApplicationComponent.ActivityComponentImpl activityComponent;

      public FragmentComponentImpl(ApplicationComponent applicationComponent, ApplicationComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, ApplicationComponent.ActivityComponentImpl activityComponent, Fragment fragment) {
         this.activityComponent = activityComponent;
      }

      /**
       * Both methods are empty: nothing is injected into these fragments.
       */
      @Override
      public void inject(PT6100DiagnosticFragment fragment) {
      }

      @Override
      public void attach(ConnectHistoryFragment fragment) {
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
         // Delegating gives fragments the same view model key set and builder as their activity; a
         // new factory object is made on each call.
         return this.activityComponent.getHiltInternalFactoryFactory();
      }
   }

   /**
    * Parents are fixed at construction; only the fragment is set later, and it must be set before
    * build.
    */
   public static final class FragmentBuilder implements FragmentComponentBuilder {
      public final ApplicationComponent applicationComponent;
      public final ApplicationComponent.ActivityComponentImpl component;
      public Fragment fragment;
      public final ApplicationComponent.ActivityRetainedComponentImpl retainedComponent;

      public FragmentBuilder(ApplicationComponent applicationComponent, ApplicationComponent.ActivityRetainedComponentImpl retainedComponent, ApplicationComponent.ActivityComponentImpl component) {
         this.applicationComponent = applicationComponent;
         this.retainedComponent = retainedComponent;
         this.component = component;
      }

      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
         // A null fragment is rejected when passed in.
         this.fragment = Preconditions.checkNotNull(fragment);
         return this;
      }

      @Override
      public FragmentComponent build() {
         // Throws IllegalStateException if fragment was never set.
         Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
         return new ApplicationComponent.FragmentComponentImpl(this.applicationComponent, this.retainedComponent, this.component, this.fragment);
      }
   }

   public static final class ServiceBuilder implements ServiceComponentBuilder {
      public final ApplicationComponent applicationComponent;

      public ServiceBuilder(ApplicationComponent applicationComponent) {
         this.applicationComponent = applicationComponent;
      }

      @Override
      public ServiceComponentBuilder service(Service service) {
         Preconditions.checkNotNull(service);
         return this;
      }

      @Override
      public ServiceComponent build() {
         // Needs no inputs, so build succeeds even if service was never called.
         return new ApplicationComponent.ServiceComponentImpl();
      }
   }

   /**
    * No service is injected, so the service component holds nothing.
    */
   public static final class ServiceComponentImpl extends ServiceComponentBase {
   }

   /**
    * Creates and validates the database when first asked; the DoubleCheck wrapper in the
    * ApplicationComponent constructor keeps the result for later calls.
    */
   public static final class AppDatabaseProvider<T> implements Provider<T> {
      public final ApplicationComponent applicationComponent;

      public AppDatabaseProvider(ApplicationComponent applicationComponent, int id) {
         this.applicationComponent = applicationComponent;
      }

      @Override
      public T get() {
         // The database is opened with the Application as context rather than any activity.
         Context context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationComponent.applicationModule);
         // Empty container: no manual migrations are registered for this database.
         RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
         // The same IO executor serves both queries and transactions.
         Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
         FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
         // Declared here so the ternary inside the configuration call can assign and test it in
         // one expression; a null activity manager also falls back to TRUNCATE.
         ActivityManager activityManager;
         // journal mode 3 is write-ahead logging, 2 (truncate) is used on low-RAM devices
         DatabaseConfiguration configuration = new DatabaseConfiguration(context, "Valdatix.db", openHelperFactory, migrationContainer, null, false,
               (activityManager = (ActivityManager) context.getSystemService("activity")) != null
               && !activityManager.isLowRamDevice() ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE, ioExecutor, ioExecutor, false, false, true, null, null, null, null, null,
               java.util.Collections.emptyList());

         // locate the generated "<Name>_Impl" class of the database
         String packageName = AppDatabase.class.getPackage().getName();
         // Example: for a nested class pkg.Outer.Db the canonical name minus "pkg." gives
         // "Outer.Db", dots turn into underscores, and pkg.Outer_Db_Impl is loaded; for a
         // top-level class the result is just the simple name plus "_Impl".
         String canonicalName = AppDatabase.class.getCanonicalName();
         String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_')
               + "_Impl";
         Object instance;
         try {
            // Loaded and initialized with the database class's own loader, then created through
            // its no-argument constructor.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true, AppDatabase.class.getClassLoader())
                  .newInstance();
         } catch (ClassNotFoundException e) {
            // Each reflection failure is rethrown as an unchecked RuntimeException naming the
            // database class, so it surfaces at the provider's caller.
            throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                  .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
                  .toString());
         } catch (IllegalAccessException e) {
            throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                  .append(AppDatabase.class.getCanonicalName()).toString());
         } catch (InstantiationException e) {
            throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                  .append(AppDatabase.class.getCanonicalName()).toString());
         }

         AppDatabase database = (AppDatabase) instance;
         // init builds the open helper from this configuration; the steps below read it back
         // through getOpenHelper.
         database.init(configuration);

         // match every required auto migration spec with one provided in the configuration
         Set requiredSpecs = database.getRequiredAutoMigrationSpecs();
         // Bit i marks configuration spec i as claimed by some required spec; unclaimed ones are
         // rejected after the loop.
         BitSet usedSpecs = new BitSet();
         Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs = new HashMap<>();
         Iterator iterator = requiredSpecs.iterator();
         while (true) {
            boolean hasNext = iterator.hasNext();
            // Reset for every spec; stays -1 when no provided spec is assignable to the required
            // class.
            int foundIndex = -1;
            if (!hasNext) {
               break;
            }
            Class specClass = (Class) iterator.next();
            // Scans from last to first, so when several provided specs match, the one at the
            // highest index is used.
            for (int index = configuration.autoMigrationSpecs.size() - 1; index >= 0; index--) {
               if (specClass.isAssignableFrom(configuration.autoMigrationSpecs.get(index).getClass())) {
                  usedSpecs.set(index);
                  foundIndex = index;
                  break;
               }
            }
            // A required spec with no assignable instance leaves foundIndex at -1 and aborts
            // creation.
            if (foundIndex < 0) {
               throw new IllegalArgumentException(new StringBuilder("A required auto migration spec (")
                     .append(specClass.getCanonicalName()).append(") is missing in the database configuration.")
                     .toString());
            }
            autoMigrationSpecs.put(specClass, configuration.autoMigrationSpecs.get(foundIndex));
         }
         // Each provided spec must have been claimed above; the first unclaimed one found from the
         // end throws.
         for (int index = configuration.autoMigrationSpecs.size() - 1; index >= 0; index--) {
            if (!usedSpecs.get(index)) {
               throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
         }

         // register auto migrations that have no manual counterpart
         for (Migration autoMigration : database.getAutoMigrations(autoMigrationSpecs)) {
            Map migrations = configuration.migrationContainer.getMigrations();
            Objects.requireNonNull(autoMigration);
            if (!migrations.containsKey(0)) {
               RoomDatabase.MigrationContainer container = configuration.migrationContainer;
               Migration[] added = {autoMigration};
               Objects.requireNonNull(container);
               for (int index = 0; index < 1; index++) {
                  Migration migration = added[index];
                  Objects.requireNonNull(migration);
                  Map<Integer, Map<Integer, Migration>> allMigrations = container.getMigrations();
                  Integer version = 0;
                  Map<Integer, Migration> targets = allMigrations.get(version);
                  if (targets == null) {
                     targets = new TreeMap<>();
                     allMigrations.put(version, targets);
                  }
                  Migration existing = targets.get(version);
                  if (existing != null) {
                     Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
                  }
                  targets.put(version, migration);
               }
            }
         }

         // Only a copy helper receives the configuration here; other helpers are left as they are.
         SQLiteCopyOpenHelper copyOpenHelper = database.getOpenHelper() instanceof SQLiteCopyOpenHelper ? (SQLiteCopyOpenHelper) database.getOpenHelper() : null;
         if (copyOpenHelper != null) {
            copyOpenHelper.setDatabaseConfiguration(configuration);
         }
         // auto-closing helpers are never configured for this database
         if (database.getOpenHelper() instanceof AutoClosingRoomOpenHelper) {
            Objects.requireNonNull(database.getInvalidationTracker());
            throw null;
         }
         // Write-ahead logging on the helper follows the journal mode chosen above, enabled only
         // for WRITE_AHEAD_LOGGING.
         boolean writeAheadLogging = configuration.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
         database.getOpenHelper().setWriteAheadLoggingEnabled(writeAheadLogging);

         // match every required type converter with one provided in the configuration
         Map requiredConverters = database.getRequiredTypeConverters();
         // Same claim tracking as for the specs: bit i marks provided converter i as required by
         // some DAO.
         BitSet usedConverters = new BitSet();
         for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
               // Backward scan: index stops at the matching converter or is forced to -1; e.g.
               // with converters [A, B] and B required, index starts at 1, matches at once, and
               // bit 1 is set.
               int index = configuration.typeConverters.size() - 1;
               while (true) {
                  if (index < 0) {
                     index = -1;
                     break;
                  }
                  if (converterClass.isAssignableFrom(configuration.typeConverters.get(index).getClass())) {
                     usedConverters.set(index);
                     break;
                  }
                  index--;
               }
               // The message names both the missing converter and the DAO class that requires it.
               if (index < 0) {
                  throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                        + daoClass.getCanonicalName() + " is missing in the database configuration.");
               }
            }
         }
         // Any provided converter not required by any DAO is rejected.
         for (int index = configuration.typeConverters.size() - 1; index >= 0; index--) {
            if (!usedConverters.get(index)) {
               Object converter = configuration.typeConverters.get(index);
               throw new IllegalArgumentException("Unexpected type converter " + converter
                     + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
         }
         // Reached only when every check above passed; any failure leaves as an exception instead
         // of a database.
         return (T) database;
      }
   }
}
