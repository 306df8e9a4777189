/*
 * Sets up Dagger dependency injection for the app. The builder takes an Environment and an
 * Application; the constructor stores them with three new modules and calls initialize, which
 * creates every provider that later injections read. Injecting the application gives it a
 * DispatchingAndroidInjector. Its map links each of nine activity, fragment and service classes to
 * a provider of a subcomponent factory, and each factory makes a small subcomponent per instance
 * that fills that instance's fields. The authentication manager, database and device manager are
 * wrapped in DoubleCheck, so the component holds one of each, shared by all subcomponents. DAOs,
 * the HTTP client chain and view models are requested from their modules again on every call.
 */
package br.com.zenmetor.common.di;

import android.app.Application;

import br.com.zenmetor.GPSBrasilApplication;
import br.com.zenmetor.GPSBrasilApplication_MembersInjector;
import br.com.zenmetor.common.api.Environment;
import br.com.zenmetor.common.api.MainApi;
import br.com.zenmetor.common.authentication.AuthenticationManager;
import br.com.zenmetor.common.database.GPSBrasilDatabase;
import br.com.zenmetor.common.database.device.DeviceDao;
import br.com.zenmetor.common.database.device.DeviceHistoryDao;
import br.com.zenmetor.common.database.device.DeviceNotificationDao;
import br.com.zenmetor.devices.DevicesActivity;
import br.com.zenmetor.devices.DevicesActivity_MembersInjector;
import br.com.zenmetor.devices.domain.DeviceManager;
import br.com.zenmetor.devices.domain.DevicePostProcessorManager;
import br.com.zenmetor.devices.domain.DeviceService;
import br.com.zenmetor.devices.domain.DeviceService_MembersInjector;
import br.com.zenmetor.devices.list.DeviceListActivityModule;
import br.com.zenmetor.devices.list.DeviceListActivityModule_ProvideDeviceListViewModel$app_smartCarReleaseFactory;
import br.com.zenmetor.devices.list.DeviceListActivityModule_ProvideDeviceListViewModelFactory$app_smartCarReleaseFactory;
import br.com.zenmetor.devices.list.DeviceListFragment;
import br.com.zenmetor.devices.list.DeviceListFragment_MembersInjector;
import br.com.zenmetor.devices.list.DeviceListModule;
import br.com.zenmetor.devices.list.DeviceListModule_ProvideDeviceListViewModel$app_smartCarReleaseFactory;
import br.com.zenmetor.devices.list.DeviceListModule_ProvideDeviceListViewModelFactory$app_smartCarReleaseFactory;
import br.com.zenmetor.devices.list.DeviceListViewModel;
import br.com.zenmetor.devices.list.DeviceListViewModelFactory;
import br.com.zenmetor.devices.map.DeviceMapActivity;
import br.com.zenmetor.devices.map.DeviceMapFragment;
import br.com.zenmetor.devices.map.DeviceMapFragment_MembersInjector;
import br.com.zenmetor.devices.map.DeviceMapModule;
import br.com.zenmetor.devices.map.DeviceMapModule_ProvideDeviceMapViewModel$app_smartCarReleaseFactory;
import br.com.zenmetor.devices.map.DeviceMapModule_ProvideDeviceMapViewModelFactory$app_smartCarReleaseFactory;
import br.com.zenmetor.devices.map.DeviceMapModule_ProvideRouteApi$app_smartCarReleaseFactory;
import br.com.zenmetor.devices.map.DeviceMapModule_ProvideRouteManager$app_smartCarReleaseFactory;
import br.com.zenmetor.devices.map.DeviceMapModule_ProvideSmsApi$app_smartCarReleaseFactory;
import br.com.zenmetor.devices.map.DeviceMapViewModel;
import br.com.zenmetor.devices.map.DeviceMapViewModelFactory;
import br.com.zenmetor.devices.map.command.SmsApi;
import br.com.zenmetor.devices.map.password.AuthenticationConfirmationActivity;
import br.com.zenmetor.devices.map.password.AuthenticationConfirmationActivity_MembersInjector;
import br.com.zenmetor.devices.map.route.RouteApi;
import br.com.zenmetor.devices.map.route.RouteManager;
import br.com.zenmetor.history.DeviceHistoryActivity;
import br.com.zenmetor.history.DeviceHistoryActivity_MembersInjector;
import br.com.zenmetor.history.DeviceHistoryModule;
import br.com.zenmetor.history.DeviceHistoryModule_ProvideDeviceHistoryViewModelFactory;
import br.com.zenmetor.history.DeviceHistoryModule_ProvideDeviceHistoryViewModelFactoryFactory;
import br.com.zenmetor.history.DeviceHistoryViewModel;
import br.com.zenmetor.history.DeviceHistoryViewModelFactory;
import br.com.zenmetor.login.LoginActivity;
import br.com.zenmetor.login.LoginActivity_MembersInjector;
import br.com.zenmetor.login.LoginModule;
import br.com.zenmetor.login.LoginModule_ProvideLoginViewModel$app_smartCarReleaseFactory;
import br.com.zenmetor.login.LoginModule_ProvideLoginViewModelFactory$app_smartCarReleaseFactory;
import br.com.zenmetor.login.LoginViewModel;
import br.com.zenmetor.login.LoginViewModelFactory;
import br.com.zenmetor.settings.DeviceSettingsManager;
import br.com.zenmetor.splash.SplashActivity;
import br.com.zenmetor.splash.SplashActivity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Both warnings are suppressed for the whole class because the injector map has to cast each typed
 * factory provider to a raw Provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Kept for the direct getters (getRetrofit, getOkHttpClient), which call module methods
  // themselves instead of going through a Provider.
  private final Environment environment;

  // Module used both by the providers built in initialize and by the direct getters, so both paths
  // run the same provide methods.
  private final ApiModule apiModule;

  private final DatabaseModule databaseModule;

  // Kept so the device map fragment subcomponent can pass the application to the route manager
  // provider without a Provider lookup.
  private final Application application;

  // Assigned inline inside the authentication manager line of initialize, so that line must stay
  // before every other line that reads this field.
  private Provider<Application> applicationProvider;

  // Wrapped in DoubleCheck, so every DAO request, direct or through a provider, works against the
  // same database instance.
  private Provider<GPSBrasilDatabase> provideDatabaseProvider;

  // Unscoped: each get asks the module again, using the shared database. Only the post-processor
  // provider reads it; the subcomponents call getDeviceDao instead.
  private Provider<DeviceDao> provideDeviceDaoProvider;

  // Unscoped settings provider; both the post-processor manager and the device manager are built
  // from it.
  private Provider<DeviceSettingsManager> provideSettingsManager$app_smartCarReleaseProvider;

  private Provider<DeviceHistoryDao> provideDeviceHistoryDaoProvider;

  private Provider<DeviceNotificationDao> provideDeviceNotificationDaoProvider;

  // Single shared instance. The OkHttpClient provider reads it, and it is also injected into the
  // splash, devices and confirmation screens and into the list view model factories.
  private Provider<AuthenticationManager> provideAuthenticationManager$app_smartCarReleaseProvider;

  // Unscoped, but it is read only by the scoped device manager provider, so in practice it is
  // built once, when the device manager is first requested.
  private Provider<DevicePostProcessorManager> providesDevicePostProcessorManager$app_smartCarReleaseProvider;

  // Single shared instance. The device service and both device list view model factories receive
  // this same object.
  private Provider<DeviceManager> providesDeviceManager$app_smartCarReleaseProvider;

  // Part of the OkHttpClient, Retrofit and MainApi provider chain. Within this class that chain
  // only feeds the device manager; screens use the direct getters instead.
  private Provider<Retrofit> provideRetrofit$app_smartCarReleaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_smartCarReleaseProvider;

  private Provider<MainApi> provideMainApi$app_smartCarReleaseProvider;

  // Wraps the builder's Environment so the OkHttpClient and Retrofit providers can take it as a
  // Provider. It is assigned inline in initialize.
  private Provider<Environment> environmentProvider;

  // Each of these nine factory providers returns a new factory object on every get. The factories
  // hold no state of their own and read the component's fields.
  private Provider<ActivityBuilderModule_SplashActivity$app_smartCarRelease.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_LoginActivity$app_smartCarRelease.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_DevicesActivity$app_smartCarRelease.DevicesActivitySubcomponent.Factory> devicesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_DeviceHistoryActivity$app_smartCarRelease.DeviceHistoryActivitySubcomponent.Factory> deviceHistoryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_DeviceMapActivity$app_smartCarRelease.DeviceMapActivitySubcomponent.Factory> deviceMapActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_AuthenticationConfirmationActivity$app_smartCarRelease.AuthenticationConfirmationActivitySubcomponent.Factory> authenticationConfirmationActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_DeviceListFragment$app_smartCarRelease.DeviceListFragmentSubcomponent.Factory> deviceListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilderModule_DeviceMapFragment$app_smartCarRelease.DeviceMapFragmentSubcomponent.Factory> deviceMapFragmentSubcomponentFactoryProvider;

  private Provider<ServiceBuilderModule_DeviceListService$app_smartCarRelease.DeviceServiceSubcomponent.Factory> deviceServiceSubcomponentFactoryProvider;

  // The authentication module is passed on to initialize but not stored, because after setup only
  // the provider built from it is needed.
  private DaggerApplicationComponent(
      ApiModule apiModuleParam,
      AuthenticationModule authenticationModuleParam,
      DatabaseModule databaseModuleParam,
      Environment environmentParam,
      Application applicationParam) {
    this.environment = environmentParam;
    this.apiModule = apiModuleParam;
    this.databaseModule = databaseModuleParam;
    this.application = applicationParam;
    // Must be the last step: the fields it assigns are read by every getter and subcomponent, and
    // any of them would see null providers if called earlier.
    initialize(apiModuleParam, authenticationModuleParam, databaseModuleParam, environmentParam, applicationParam);
  }

  // Entry point: callers set the environment and application on the returned builder, then call
  // build.
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private DeviceDao getDeviceDao() {
    // Asks the scoped provider for the shared database, then asks the module for a DAO on each
    // call.
    return DatabaseModule_ProvideDeviceDaoFactory.provideDeviceDao(databaseModule, provideDatabaseProvider.get());
  }

  @SuppressWarnings("unchecked")
  private DeviceNotificationDao getDeviceNotificationDao() {
    return DatabaseModule_ProvideDeviceNotificationDaoFactory.provideDeviceNotificationDao(databaseModule, provideDatabaseProvider.get());
  }

  // Direct path used by the subcomponents. Each call runs getRetrofit, which runs getOkHttpClient,
  // so every MainApi request also runs the Retrofit and client provide methods.
  @SuppressWarnings("unchecked")
  private MainApi getMainApi() {
    return ApiModule_ProvideMainApi$app_smartCarReleaseFactory.provideMainApi$app_smartCarRelease(apiModule, this.getRetrofit());
  }

  // Takes the Environment field directly, not environmentProvider. For example, the device map
  // fragment calls getMainApi, getSmsApi and getRouteApi, which runs this method and
  // getOkHttpClient three times each.
  @SuppressWarnings("unchecked")
  private Retrofit getRetrofit() {
    return ApiModule_ProvideRetrofit$app_smartCarReleaseFactory.provideRetrofit$app_smartCarRelease(apiModule, environment, this.getOkHttpClient());
  }

  @SuppressWarnings("unchecked")
  private OkHttpClient getOkHttpClient() {
    // Only the authentication manager is shared here; the client itself is requested from the
    // module again each time.
    return ApiModule_ProvideOkHttpClient$app_smartCarReleaseFactory.provideOkHttpClient$app_smartCarRelease(apiModule, environment, provideAuthenticationManager$app_smartCarReleaseProvider.get());
  }

  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Map of nine class keys, one per supported type. A type that is not listed has no factory
    // here, so the dispatcher finds nothing for it. The map is rebuilt on each call, and here it
    // is called only while injecting the application.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(DevicesActivity.class, (Provider) devicesActivitySubcomponentFactoryProvider).put(DeviceHistoryActivity.class, (Provider) deviceHistoryActivitySubcomponentFactoryProvider).put(DeviceMapActivity.class, (Provider) deviceMapActivitySubcomponentFactoryProvider).put(AuthenticationConfirmationActivity.class, (Provider) authenticationConfirmationActivitySubcomponentFactoryProvider).put(DeviceListFragment.class, (Provider) deviceListFragmentSubcomponentFactoryProvider).put(DeviceMapFragment.class, (Provider) deviceMapFragmentSubcomponentFactoryProvider).put(DeviceService.class, (Provider) deviceServiceSubcomponentFactoryProvider).build();
  }

  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The string-keyed map is empty, so lookups go only through the class-keyed map.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Order matters. The nine factory providers depend on nothing. The authentication manager comes
  // next because it creates applicationProvider. The database needs that, and the DAOs need the
  // database. The post-processor needs the DAOs and settings. The HTTP chain needs the
  // authentication manager and environmentProvider. The device manager comes last because it needs
  // MainApi, the post-processor, settings and authentication. Moving a line above the line that
  // assigns one of its inputs would pass null into a factory.
  @SuppressWarnings("unchecked")
  private void initialize(final ApiModule apiModuleParam,
      final AuthenticationModule authenticationModuleParam,
      final DatabaseModule databaseModuleParam, final Environment environmentParam,
      final Application applicationParam) {
    // Inner, non-static factory classes are created so that each one can reach the outer
    // component's scoped providers when it builds a subcomponent.
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_SplashActivity$app_smartCarRelease.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_SplashActivity$app_smartCarRelease.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_LoginActivity$app_smartCarRelease.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_LoginActivity$app_smartCarRelease.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.devicesActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_DevicesActivity$app_smartCarRelease.DevicesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_DevicesActivity$app_smartCarRelease.DevicesActivitySubcomponent.Factory get() {
        return new DevicesActivitySubcomponentFactory();
      }
    };
    this.deviceHistoryActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_DeviceHistoryActivity$app_smartCarRelease.DeviceHistoryActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_DeviceHistoryActivity$app_smartCarRelease.DeviceHistoryActivitySubcomponent.Factory get() {
        return new DeviceHistoryActivitySubcomponentFactory();
      }
    };
    this.deviceMapActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_DeviceMapActivity$app_smartCarRelease.DeviceMapActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_DeviceMapActivity$app_smartCarRelease.DeviceMapActivitySubcomponent.Factory get() {
        return new DeviceMapActivitySubcomponentFactory();
      }
    };
    this.authenticationConfirmationActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_AuthenticationConfirmationActivity$app_smartCarRelease.AuthenticationConfirmationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_AuthenticationConfirmationActivity$app_smartCarRelease.AuthenticationConfirmationActivitySubcomponent.Factory get() {
        return new AuthenticationConfirmationActivitySubcomponentFactory();
      }
    };
    this.deviceListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_DeviceListFragment$app_smartCarRelease.DeviceListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_DeviceListFragment$app_smartCarRelease.DeviceListFragmentSubcomponent.Factory get() {
        return new DeviceListFragmentSubcomponentFactory();
      }
    };
    this.deviceMapFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_DeviceMapFragment$app_smartCarRelease.DeviceMapFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilderModule_DeviceMapFragment$app_smartCarRelease.DeviceMapFragmentSubcomponent.Factory get() {
        return new DeviceMapFragmentSubcomponentFactory();
      }
    };
    this.deviceServiceSubcomponentFactoryProvider = new Provider<ServiceBuilderModule_DeviceListService$app_smartCarRelease.DeviceServiceSubcomponent.Factory>() {
      @Override
      public ServiceBuilderModule_DeviceListService$app_smartCarRelease.DeviceServiceSubcomponent.Factory get() {
        return new DeviceServiceSubcomponentFactory();
      }
    };
    // applicationProvider is assigned inside this argument list, before the database line on the
    // next statement reads it.
    this.provideAuthenticationManager$app_smartCarReleaseProvider = DoubleCheck.provider(AuthenticationModule_ProvideAuthenticationManager$app_smartCarReleaseFactory.create(authenticationModuleParam, (applicationProvider = InstanceFactory.create(applicationParam))));
    // The database depends only on the application, and DoubleCheck makes it a single instance
    // shared by the three DAO providers below.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, applicationProvider));
    this.provideDeviceDaoProvider = DatabaseModule_ProvideDeviceDaoFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.provideSettingsManager$app_smartCarReleaseProvider = ApiModule_ProvideSettingsManager$app_smartCarReleaseFactory.create(apiModuleParam, applicationProvider);
    this.provideDeviceHistoryDaoProvider = DatabaseModule_ProvideDeviceHistoryDaoFactory.create(databaseModuleParam, provideDatabaseProvider);
    this.provideDeviceNotificationDaoProvider = DatabaseModule_ProvideDeviceNotificationDaoFactory.create(databaseModuleParam, provideDatabaseProvider);
    // Takes five providers and no built objects, so no DAO or settings manager is created until
    // the post-processor itself is requested.
    this.providesDevicePostProcessorManager$app_smartCarReleaseProvider = ApiModule_ProvidesDevicePostProcessorManager$app_smartCarReleaseFactory.create(apiModuleParam, applicationProvider, provideDeviceDaoProvider, provideSettingsManager$app_smartCarReleaseProvider, provideDeviceHistoryDaoProvider, provideDeviceNotificationDaoProvider);
    // environmentProvider is assigned inline here, so the Retrofit line below must stay after this
    // statement.
    this.provideOkHttpClient$app_smartCarReleaseProvider = ApiModule_ProvideOkHttpClient$app_smartCarReleaseFactory.create(apiModuleParam, (environmentProvider = InstanceFactory.create(environmentParam)), provideAuthenticationManager$app_smartCarReleaseProvider);
    this.provideRetrofit$app_smartCarReleaseProvider = ApiModule_ProvideRetrofit$app_smartCarReleaseFactory.create(apiModuleParam, environmentProvider, provideOkHttpClient$app_smartCarReleaseProvider);
    this.provideMainApi$app_smartCarReleaseProvider = ApiModule_ProvideMainApi$app_smartCarReleaseFactory.create(apiModuleParam, provideRetrofit$app_smartCarReleaseProvider);
    // DoubleCheck means the first get builds the whole chain once: the device manager pulls
    // MainApi, which pulls Retrofit, which pulls OkHttpClient. Later gets return the cached
    // manager.
    this.providesDeviceManager$app_smartCarReleaseProvider = DoubleCheck.provider(ApiModule_ProvidesDeviceManager$app_smartCarReleaseFactory.create(apiModuleParam, provideMainApi$app_smartCarReleaseProvider, providesDevicePostProcessorManager$app_smartCarReleaseProvider, provideSettingsManager$app_smartCarReleaseProvider, provideAuthenticationManager$app_smartCarReleaseProvider));
  }

  @Override
  public void inject(GPSBrasilApplication gpsBrasilApplication) {
    // The only member filled on the application is its Android injector, which holds the factory
    // map built above.
    injectGPSBrasilApplication(gpsBrasilApplication);
  }

  private GPSBrasilApplication injectGPSBrasilApplication(GPSBrasilApplication instance) {
    // A new dispatcher and a new map are built on each call; injecting the application a second
    // time would replace its injector with a new one.
    GPSBrasilApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Both inputs are required. The setters reject null at once through checkNotNull, and build
  // rejects a value that was never set through checkBuilderRequirement.
  private static final class Builder implements ApplicationComponent.Builder {
    private Environment environment;

    private Application application;

    @Override
    public Builder environment(Environment environment) {
      this.environment = Preconditions.checkNotNull(environment);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(environment, Environment.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The three modules are always created here with no-argument constructors; callers cannot
      // supply their own.
      return new DaggerApplicationComponent(new ApiModule(), new AuthenticationModule(), new DatabaseModule(), environment, application);
    }
  }

  private final class SplashActivitySubcomponentFactory implements ActivityBuilderModule_SplashActivity$app_smartCarRelease.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_SplashActivity$app_smartCarRelease.SplashActivitySubcomponent create(
        SplashActivity instance) {
      // A null activity fails here, before any subcomponent exists. The instance is then ignored,
      // because the splash subcomponent stores nothing.
      Preconditions.checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(instance);
    }
  }

  private final class SplashActivitySubcomponentImpl implements ActivityBuilderModule_SplashActivity$app_smartCarRelease.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity instance) {
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The splash activity receives the shared authentication manager and nothing else.
      SplashActivity_MembersInjector.injectAuthenticationManager(instance, provideAuthenticationManager$app_smartCarReleaseProvider.get());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentFactory implements ActivityBuilderModule_LoginActivity$app_smartCarRelease.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_LoginActivity$app_smartCarRelease.LoginActivitySubcomponent create(
        LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      // A new LoginModule is created for each login activity, so module state is never shared
      // between activity instances.
      return new LoginActivitySubcomponentImpl(new LoginModule(), instance);
    }
  }

  // Keeps the activity because the view model provide method takes it along with the view model
  // factory.
  private final class LoginActivitySubcomponentImpl implements ActivityBuilderModule_LoginActivity$app_smartCarRelease.LoginActivitySubcomponent {
    private final LoginModule loginModule;

    private final LoginActivity activity;

    private LoginActivitySubcomponentImpl(LoginModule loginModuleParam, LoginActivity activityParam) {
      this.activity = activityParam;
      this.loginModule = loginModuleParam;
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @SuppressWarnings("unchecked")
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The factory is built first and then passed with the activity to the module, which returns
      // the view model set on the activity.
      LoginActivity_MembersInjector.injectLoginViewModel(instance, this.getLoginViewModel());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private LoginViewModel getLoginViewModel() {
      return LoginModule_ProvideLoginViewModel$app_smartCarReleaseFactory.provideLoginViewModel$app_smartCarRelease(loginModule, activity, this.getLoginViewModelFactory());
    }

    @SuppressWarnings("unchecked")
    private LoginViewModelFactory getLoginViewModelFactory() {
      // getMainApi runs the module's Retrofit and client methods again for each login screen,
      // while the authentication manager stays the shared one.
      return LoginModule_ProvideLoginViewModelFactory$app_smartCarReleaseFactory.provideLoginViewModelFactory$app_smartCarRelease(loginModule, provideAuthenticationManager$app_smartCarReleaseProvider.get(), getMainApi());
    }
  }

  private final class DevicesActivitySubcomponentFactory implements ActivityBuilderModule_DevicesActivity$app_smartCarRelease.DevicesActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_DevicesActivity$app_smartCarRelease.DevicesActivitySubcomponent create(
        DevicesActivity instance) {
      Preconditions.checkNotNull(instance);
      // Uses DeviceListActivityModule, which is separate from the DeviceListModule used by the
      // device list fragment.
      return new DevicesActivitySubcomponentImpl(new DeviceListActivityModule(), instance);
    }
  }

  private final class DevicesActivitySubcomponentImpl implements ActivityBuilderModule_DevicesActivity$app_smartCarRelease.DevicesActivitySubcomponent {
    private final DeviceListActivityModule deviceListActivityModule;

    private final DevicesActivity activity;

    private DevicesActivitySubcomponentImpl(DeviceListActivityModule deviceListActivityModuleParam,
        DevicesActivity activityParam) {
      this.activity = activityParam;
      this.deviceListActivityModule = deviceListActivityModuleParam;
    }

    @Override
    public void inject(DevicesActivity devicesActivity) {
      injectDevicesActivity(devicesActivity);
    }

    @SuppressWarnings("unchecked")
    private DevicesActivity injectDevicesActivity(DevicesActivity instance) {
      // The view model is built and set before the authentication manager, so building the view
      // model already requests the shared manager through its factory.
      DevicesActivity_MembersInjector.injectViewModel(instance, this.getDeviceListViewModel());
      DevicesActivity_MembersInjector.injectAuthenticationManager(instance, provideAuthenticationManager$app_smartCarReleaseProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private DeviceListViewModel getDeviceListViewModel() {
      return DeviceListActivityModule_ProvideDeviceListViewModel$app_smartCarReleaseFactory.provideDeviceListViewModel$app_smartCarRelease(deviceListActivityModule, activity, this.getDeviceListViewModelFactory());
    }

    @SuppressWarnings("unchecked")
    private DeviceListViewModelFactory getDeviceListViewModelFactory() {
      // Mixes per-call DAOs with the two shared managers, so the activity's view model works with
      // the same device manager the device service receives.
      return DeviceListActivityModule_ProvideDeviceListViewModelFactory$app_smartCarReleaseFactory.provideDeviceListViewModelFactory$app_smartCarRelease(deviceListActivityModule, getDeviceDao(), providesDeviceManager$app_smartCarReleaseProvider.get(), provideAuthenticationManager$app_smartCarReleaseProvider.get(), getDeviceNotificationDao());
    }
  }

  private final class DeviceHistoryActivitySubcomponentFactory implements ActivityBuilderModule_DeviceHistoryActivity$app_smartCarRelease.DeviceHistoryActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_DeviceHistoryActivity$app_smartCarRelease.DeviceHistoryActivitySubcomponent create(
        DeviceHistoryActivity instance) {
      Preconditions.checkNotNull(instance);
      // A new DeviceHistoryModule is created for each history activity.
      return new DeviceHistoryActivitySubcomponentImpl(new DeviceHistoryModule(), instance);
    }
  }

  private final class DeviceHistoryActivitySubcomponentImpl implements ActivityBuilderModule_DeviceHistoryActivity$app_smartCarRelease.DeviceHistoryActivitySubcomponent {
    private final DeviceHistoryModule deviceHistoryModule;

    private final DeviceHistoryActivity activity;

    private DeviceHistoryActivitySubcomponentImpl(DeviceHistoryModule deviceHistoryModuleParam,
        DeviceHistoryActivity activityParam) {
      this.activity = activityParam;
      this.deviceHistoryModule = deviceHistoryModuleParam;
    }

    @Override
    public void inject(DeviceHistoryActivity deviceHistoryActivity) {
      injectDeviceHistoryActivity(deviceHistoryActivity);
    }

    @SuppressWarnings("unchecked")
    private DeviceHistoryActivity injectDeviceHistoryActivity(DeviceHistoryActivity instance) {
      DeviceHistoryActivity_MembersInjector.injectViewModel(instance, this.getDeviceHistoryViewModel());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private DeviceHistoryViewModel getDeviceHistoryViewModel() {
      // The view model is obtained through the module, using the activity and a newly built
      // factory.
      return DeviceHistoryModule_ProvideDeviceHistoryViewModelFactory.provideDeviceHistoryViewModel(deviceHistoryModule, activity, this.getDeviceHistoryViewModelFactory());
    }

    @SuppressWarnings("unchecked")
    private DeviceHistoryViewModelFactory getDeviceHistoryViewModelFactory() {
      // The history view model factory needs only the notification DAO, and that DAO is backed by
      // the shared database.
      return DeviceHistoryModule_ProvideDeviceHistoryViewModelFactoryFactory.provideDeviceHistoryViewModelFactory(deviceHistoryModule, getDeviceNotificationDao());
    }
  }

  private final class DeviceMapActivitySubcomponentFactory implements ActivityBuilderModule_DeviceMapActivity$app_smartCarRelease.DeviceMapActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_DeviceMapActivity$app_smartCarRelease.DeviceMapActivitySubcomponent create(
        DeviceMapActivity instance) {
      Preconditions.checkNotNull(instance);
      // The instance is checked for null but not kept, because this subcomponent injects nothing.
      return new DeviceMapActivitySubcomponentImpl(instance);
    }
  }

  private final class DeviceMapActivitySubcomponentImpl implements ActivityBuilderModule_DeviceMapActivity$app_smartCarRelease.DeviceMapActivitySubcomponent {
    private DeviceMapActivitySubcomponentImpl(DeviceMapActivity instance) {
    }

    /**
     * The body is empty, so a DeviceMapActivity passed to the dispatcher gets no fields set,
     * although its map entry lets the lookup succeed.
     */
    @Override
    public void inject(DeviceMapActivity deviceMapActivity) {
    }
  }

  private final class AuthenticationConfirmationActivitySubcomponentFactory implements ActivityBuilderModule_AuthenticationConfirmationActivity$app_smartCarRelease.AuthenticationConfirmationActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_AuthenticationConfirmationActivity$app_smartCarRelease.AuthenticationConfirmationActivitySubcomponent create(
        AuthenticationConfirmationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AuthenticationConfirmationActivitySubcomponentImpl(instance);
    }
  }

  private final class AuthenticationConfirmationActivitySubcomponentImpl implements ActivityBuilderModule_AuthenticationConfirmationActivity$app_smartCarRelease.AuthenticationConfirmationActivitySubcomponent {
    private AuthenticationConfirmationActivitySubcomponentImpl(AuthenticationConfirmationActivity instance) {
    }

    @Override
    public void inject(AuthenticationConfirmationActivity authenticationConfirmationActivity) {
      injectAuthenticationConfirmationActivity(authenticationConfirmationActivity);
    }

    private AuthenticationConfirmationActivity injectAuthenticationConfirmationActivity(
        AuthenticationConfirmationActivity instance) {
      // Receives the same authentication manager as the splash and devices activities.
      AuthenticationConfirmationActivity_MembersInjector.injectAuthenticationManager(instance, provideAuthenticationManager$app_smartCarReleaseProvider.get());
      return instance;
    }
  }

  private final class DeviceListFragmentSubcomponentFactory implements FragmentBuilderModule_DeviceListFragment$app_smartCarRelease.DeviceListFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_DeviceListFragment$app_smartCarRelease.DeviceListFragmentSubcomponent create(
        DeviceListFragment instance) {
      Preconditions.checkNotNull(instance);
      // Mirrors the devices activity setup but uses DeviceListModule and holds the fragment
      // instead of the activity.
      return new DeviceListFragmentSubcomponentImpl(new DeviceListModule(), instance);
    }
  }

  private final class DeviceListFragmentSubcomponentImpl implements FragmentBuilderModule_DeviceListFragment$app_smartCarRelease.DeviceListFragmentSubcomponent {
    private final DeviceListModule deviceListModule;

    private final DeviceListFragment fragment;

    private DeviceListFragmentSubcomponentImpl(DeviceListModule deviceListModuleParam,
        DeviceListFragment fragmentParam) {
      this.fragment = fragmentParam;
      this.deviceListModule = deviceListModuleParam;
    }

    @Override
    public void inject(DeviceListFragment deviceListFragment) {
      injectDeviceListFragment(deviceListFragment);
    }

    @SuppressWarnings("unchecked")
    private DeviceListFragment injectDeviceListFragment(DeviceListFragment instance) {
      // Only the view model field is filled; unlike DevicesActivity, the fragment gets no
      // authentication manager of its own.
      DeviceListFragment_MembersInjector.injectDeviceListViewModel(instance, this.getDeviceListViewModel());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private DeviceListViewModel getDeviceListViewModel() {
      return DeviceListModule_ProvideDeviceListViewModel$app_smartCarReleaseFactory.provideDeviceListViewModel$app_smartCarRelease(deviceListModule, fragment, this.getDeviceListViewModelFactory());
    }

    @SuppressWarnings("unchecked")
    private DeviceListViewModelFactory getDeviceListViewModelFactory() {
      // The same inputs as the activity version, so both list view models share the device and
      // authentication managers but request their own DAOs.
      return DeviceListModule_ProvideDeviceListViewModelFactory$app_smartCarReleaseFactory.provideDeviceListViewModelFactory$app_smartCarRelease(deviceListModule, getDeviceDao(), providesDeviceManager$app_smartCarReleaseProvider.get(), provideAuthenticationManager$app_smartCarReleaseProvider.get(), getDeviceNotificationDao());
    }
  }

  private final class DeviceMapFragmentSubcomponentFactory implements FragmentBuilderModule_DeviceMapFragment$app_smartCarRelease.DeviceMapFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilderModule_DeviceMapFragment$app_smartCarRelease.DeviceMapFragmentSubcomponent create(
        DeviceMapFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new DeviceMapModule is created for each map fragment, so the API and route objects below
      // come from that fragment's own module.
      return new DeviceMapFragmentSubcomponentImpl(new DeviceMapModule(), instance);
    }
  }

  private final class DeviceMapFragmentSubcomponentImpl implements FragmentBuilderModule_DeviceMapFragment$app_smartCarRelease.DeviceMapFragmentSubcomponent {
    private final DeviceMapModule deviceMapModule;

    private final DeviceMapFragment fragment;

    private DeviceMapFragmentSubcomponentImpl(DeviceMapModule deviceMapModuleParam,
        DeviceMapFragment fragmentParam) {
      this.fragment = fragmentParam;
      this.deviceMapModule = deviceMapModuleParam;
    }

    @Override
    public void inject(DeviceMapFragment deviceMapFragment) {
      injectDeviceMapFragment(deviceMapFragment);
    }

    @SuppressWarnings("unchecked")
    private DeviceMapFragment injectDeviceMapFragment(DeviceMapFragment instance) {
      DeviceMapFragment_MembersInjector.injectViewModel(instance, this.getDeviceMapViewModel());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private DeviceMapViewModel getDeviceMapViewModel() {
      // The view model provide method receives the fragment and the factory built by the method
      // below.
      return DeviceMapModule_ProvideDeviceMapViewModel$app_smartCarReleaseFactory.provideDeviceMapViewModel$app_smartCarRelease(deviceMapModule, fragment, this.getDeviceMapViewModelFactory());
    }

    @SuppressWarnings("unchecked")
    private DeviceMapViewModelFactory getDeviceMapViewModelFactory() {
      // Its four inputs run getRetrofit three times in total, once each through getMainApi,
      // getSmsApi and getRouteApi, along with one DAO request.
      return DeviceMapModule_ProvideDeviceMapViewModelFactory$app_smartCarReleaseFactory.provideDeviceMapViewModelFactory$app_smartCarRelease(deviceMapModule, getDeviceDao(), getMainApi(), getSmsApi(), getRouteManager());
    }

    @SuppressWarnings("unchecked")
    private SmsApi getSmsApi() {
      return DeviceMapModule_ProvideSmsApi$app_smartCarReleaseFactory.provideSmsApi$app_smartCarRelease(deviceMapModule, getRetrofit());
    }

    @SuppressWarnings("unchecked")
    private RouteManager getRouteManager() {
      // Passes the stored Application directly instead of applicationProvider, together with a
      // route API built from a separate Retrofit call.
      return DeviceMapModule_ProvideRouteManager$app_smartCarReleaseFactory.provideRouteManager$app_smartCarRelease(deviceMapModule, application, getRouteApi());
    }

    @SuppressWarnings("unchecked")
    private RouteApi getRouteApi() {
      // Built from the direct Retrofit path, so it does not share the client used by the device
      // manager's provider chain.
      return DeviceMapModule_ProvideRouteApi$app_smartCarReleaseFactory.provideRouteApi$app_smartCarRelease(deviceMapModule, getRetrofit());
    }
  }

  private final class DeviceServiceSubcomponentFactory implements ServiceBuilderModule_DeviceListService$app_smartCarRelease.DeviceServiceSubcomponent.Factory {
    @Override
    public ServiceBuilderModule_DeviceListService$app_smartCarRelease.DeviceServiceSubcomponent create(
        DeviceService instance) {
      Preconditions.checkNotNull(instance);
      // The service instance is checked for null but not stored, because the injection method
      // takes it as a parameter.
      return new DeviceServiceSubcomponentImpl(instance);
    }
  }

  private final class DeviceServiceSubcomponentImpl implements ServiceBuilderModule_DeviceListService$app_smartCarRelease.DeviceServiceSubcomponent {
    private DeviceServiceSubcomponentImpl(DeviceService instance) {
    }

    @Override
    public void inject(DeviceService deviceService) {
      injectDeviceService(deviceService);
    }

    private DeviceService injectDeviceService(DeviceService instance) {
      // The service receives the single device manager from the scoped provider; the first request
      // anywhere builds it and its MainApi chain.
      DeviceService_MembersInjector.injectDeviceManager(instance, providesDeviceManager$app_smartCarReleaseProvider.get());
      return instance;
    }
  }
}
