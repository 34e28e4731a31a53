/*
 * Builds and holds the application's object graph with Dagger. A Builder collects nine module
 * instances, the private constructor passes them to initialize, and initialize stores one Provider
 * field for each shared object. Each such object is created on its first get() and reused
 * afterwards. The public accessors and the inject methods read those providers, so whoever first
 * asks for an object pays for building its whole dependency chain: context, storage, Gson, HTTP
 * client, Retrofit, database, repositories. The inner ActivityComponentImpl, returned by plus(),
 * reads the same outer providers, so presenters share the cached objects with application-level
 * classes, while its line-item, printer and storage interactors are built fresh for each
 * injection. The order of assignments in initialize is the one ordering rule: each provider must
 * be stored before it is passed to a later factory.
 */
package com.selbenix.grasshopper.warehouse.di.component;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.App_MembersInjector;
import com.selbenix.grasshopper.warehouse.data.ConfigRepository;
import com.selbenix.grasshopper.warehouse.data.GeolocationRepository;
import com.selbenix.grasshopper.warehouse.data.LineItemRepository;
import com.selbenix.grasshopper.warehouse.data.ManifestRepository;
import com.selbenix.grasshopper.warehouse.data.OrderRepository;
import com.selbenix.grasshopper.warehouse.data.api.AuthEngine;
import com.selbenix.grasshopper.warehouse.data.api.ConfigsEngine;
import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.api.RootApiEngine;
import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;
import com.selbenix.grasshopper.warehouse.data.storage.ConfigInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.TypeAdapter;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.di.module.ApiModule;
import com.selbenix.grasshopper.warehouse.di.module.ApiModule_ProvideAuthEngineFactory;
import com.selbenix.grasshopper.warehouse.di.module.ApiModule_ProvideConfigsEngineFactory;
import com.selbenix.grasshopper.warehouse.di.module.ApiModule_ProvideDeliverightApiEngineFactory;
import com.selbenix.grasshopper.warehouse.di.module.ApiModule_ProvideRootApiEngineFactory;
import com.selbenix.grasshopper.warehouse.di.module.ApiUrlModule;
import com.selbenix.grasshopper.warehouse.di.module.ApiUrlModule_ProvideCompanyBasedUrlFactory;
import com.selbenix.grasshopper.warehouse.di.module.ApiUrlModule_ProvideRootUrlFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideApplicationContextFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideConnectorManagerFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideEventLoggerFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideFirebaseAnalyticsFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideGsonFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideInactivityTrackerFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideLogoutEventTrackerFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideRawGsonFactory;
import com.selbenix.grasshopper.warehouse.di.module.DatabaseModule;
import com.selbenix.grasshopper.warehouse.di.module.DatabaseModule_ProvideBriteDatabaseFactory;
import com.selbenix.grasshopper.warehouse.di.module.DatabaseModule_ProvideDatabaseFactory;
import com.selbenix.grasshopper.warehouse.di.module.DatabaseModule_ProvideOpenHelperFactory;
import com.selbenix.grasshopper.warehouse.di.module.DatabaseModule_ProvideSqlBriteFactory;
import com.selbenix.grasshopper.warehouse.di.module.InterceptorsModule;
import com.selbenix.grasshopper.warehouse.di.module.InterceptorsModule_ProvideHttpLoggerFactory;
import com.selbenix.grasshopper.warehouse.di.module.NetworkModule;
import com.selbenix.grasshopper.warehouse.di.module.NetworkModule_ProvideHttpClientFactory;
import com.selbenix.grasshopper.warehouse.di.module.NetworkModule_ProvideRetrofitFactory;
import com.selbenix.grasshopper.warehouse.di.module.NetworkModule_ProvideRootRetrofitFactory;
import com.selbenix.grasshopper.warehouse.di.module.RepositoryModule;
import com.selbenix.grasshopper.warehouse.di.module.RepositoryModule_ProvideConfigRepositoryFactory;
import com.selbenix.grasshopper.warehouse.di.module.RepositoryModule_ProvideGeolocationRepositoryFactory;
import com.selbenix.grasshopper.warehouse.di.module.RepositoryModule_ProvideLineItemRepositoryFactory;
import com.selbenix.grasshopper.warehouse.di.module.RepositoryModule_ProvideManifestRepositoryFactory;
import com.selbenix.grasshopper.warehouse.di.module.RepositoryModule_ProvideOrderRepositoryFactory;
import com.selbenix.grasshopper.warehouse.di.module.StorageModule;
import com.selbenix.grasshopper.warehouse.di.module.StorageModule_ProvideConfigInternalStorageFactory;
import com.selbenix.grasshopper.warehouse.di.module.StorageModule_ProvideUserInternalStorageFactory;
import com.selbenix.grasshopper.warehouse.di.module.TypeAdapterModule;
import com.selbenix.grasshopper.warehouse.di.module.TypeAdapterModule_ProvideIdNamePairAdapterFactory;
import com.selbenix.grasshopper.warehouse.di.module.TypedInterceptor;
import com.selbenix.grasshopper.warehouse.logger.EventLogger;
import com.selbenix.grasshopper.warehouse.service.AuthInteractor;
import com.selbenix.grasshopper.warehouse.service.AuthInteractor_Factory;
import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;
import com.selbenix.grasshopper.warehouse.service.ConfigInteractor_Factory;
import com.selbenix.grasshopper.warehouse.service.LineItemInteractor;
import com.selbenix.grasshopper.warehouse.service.LineItemInteractor_Factory;
import com.selbenix.grasshopper.warehouse.service.LocationInteractor;
import com.selbenix.grasshopper.warehouse.service.LocationInteractor_Factory;
import com.selbenix.grasshopper.warehouse.service.LocationProvider;
import com.selbenix.grasshopper.warehouse.service.LocationProvider_Factory;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor;
import com.selbenix.grasshopper.warehouse.service.ManifestInteractor_Factory;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor_Factory;
import com.selbenix.grasshopper.warehouse.service.PrinterInteractor;
import com.selbenix.grasshopper.warehouse.service.PrinterInteractor_Factory;
import com.selbenix.grasshopper.warehouse.service.StorageInteractor;
import com.selbenix.grasshopper.warehouse.service.StorageInteractor_Factory;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;
import com.selbenix.grasshopper.warehouse.service.job.AssemblyQuoteJob;
import com.selbenix.grasshopper.warehouse.service.job.AssemblyQuoteJob_MembersInjector;
import com.selbenix.grasshopper.warehouse.service.job.FailDeluxJob;
import com.selbenix.grasshopper.warehouse.service.job.FailDeluxJob_MembersInjector;
import com.selbenix.grasshopper.warehouse.service.job.RepairQuoteJob;
import com.selbenix.grasshopper.warehouse.service.job.RepairQuoteJob_MembersInjector;
import com.selbenix.grasshopper.warehouse.service.job.UploadManifestPhotoJob;
import com.selbenix.grasshopper.warehouse.service.job.UploadManifestPhotoJob_MembersInjector;
import com.selbenix.grasshopper.warehouse.service.job.UploadOrderPhotoJob;
import com.selbenix.grasshopper.warehouse.service.job.UploadOrderPhotoJob_MembersInjector;
import com.selbenix.grasshopper.warehouse.tracker.GeolocationService;
import com.selbenix.grasshopper.warehouse.tracker.GeolocationService_MembersInjector;
import com.selbenix.grasshopper.warehouse.tracker.InactivityTracker;
import com.selbenix.grasshopper.warehouse.ui.ActivityLifecycleHandler;
import com.selbenix.grasshopper.warehouse.ui.ActivityLifecycleHandler_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.AppCameraActivity;
import com.selbenix.grasshopper.warehouse.ui.AppCameraActivity_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.ScannerFragment;
import com.selbenix.grasshopper.warehouse.ui.ScannerFragment_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.error.common.HttpErrorStrategy;
import com.selbenix.grasshopper.warehouse.ui.error.common.HttpErrorStrategy_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.error.unauthorized.UnauthorizedEventTracker;
import com.selbenix.grasshopper.warehouse.ui.freight.load.ScanLoadLineItemPresenter;
import com.selbenix.grasshopper.warehouse.ui.freight.pick.PickLineHaulPresenter;
import com.selbenix.grasshopper.warehouse.ui.freight.return_to_vendor.ReturnToVendorPresenter;
import com.selbenix.grasshopper.warehouse.ui.freight.return_to_vendor.UploadImagesPresenter;
import com.selbenix.grasshopper.warehouse.ui.freight.return_to_vendor.UploadImagesPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.freight.unload.ScanUnloadLineItemPresenter;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.delux.HomeDeliveryDeluxPresenter;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.pick.PickHomeDeliveryPresenter;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.verify.HomeDeliveryVerifyPresenter;
import com.selbenix.grasshopper.warehouse.ui.lineitem.LineItemDetailPresenter;
import com.selbenix.grasshopper.warehouse.ui.lineitem.LineItemDetailPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.lineitem.change_status.ChangeItemStatusPresenter;
import com.selbenix.grasshopper.warehouse.ui.lineitem.change_status.ChangeItemStatusPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.lineitem.scan.BaseLineItemScanPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.login.LoginPresenter;
import com.selbenix.grasshopper.warehouse.ui.login.LoginPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.main.MainActivity;
import com.selbenix.grasshopper.warehouse.ui.main.MainActivity_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.manifest.create.CreateManifestPresenter;
import com.selbenix.grasshopper.warehouse.ui.manifest.create.CreateManifestPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.manifest.list.ManifestListPresenter;
import com.selbenix.grasshopper.warehouse.ui.manifest.list.ManifestListPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemsReportPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemsReportPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.item.GalleryImagePresenter;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.item.GalleryImagePresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.order.list.OrderListPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.list.OrderListPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.order.new_note.NewNotePresenter;
import com.selbenix.grasshopper.warehouse.ui.order.new_note.NewNotePresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.order.new_order.NewOrderPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.new_order.NewOrderPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.order.pending_order.PendingOrdersPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.pending_order.PendingOrdersPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.order.preview.OrderActionPreviewPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.preview.OrderActionPreviewPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.order.relocate.RelocateLineItemPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.relocate.RelocateLineItemPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.order.scan.ScanOrderPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.scan.ScanOrderPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.order.search.SearchOrderPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.search.SearchOrderPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.profile.ProfilePresenter;
import com.selbenix.grasshopper.warehouse.ui.profile.ProfilePresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.profile.SettingsPresenter;
import com.selbenix.grasshopper.warehouse.ui.profile.SettingsPresenter_MembersInjector;
import com.selbenix.grasshopper.warehouse.ui.signature.TakeSignaturePresenter;
import com.selbenix.grasshopper.warehouse.ui.signature.TakeSignaturePresenter_MembersInjector;
import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent by holding one provider per dependency. No dependency is
 * constructed until a provider's get() is first called. Instances come only from
 * builder().build(), because the constructor is private.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The shared Gson is passed to the IdNamePair adapter and to both Retrofit factories. A change
   * to its configuration therefore reaches the adapter used by both internal storages as well as
   * both Retrofit instances.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<Gson> provideRawGsonProvider;

  /**
   * Interceptor set handed to the HTTP client. It is not wrapped in DoubleCheck, unlike every
   * other provider here. The cached client asks for it only when the client is first built.
   */
  private Provider<Set<TypedInterceptor>> setOfTypedInterceptorProvider;

  private Provider<Context> provideApplicationContextProvider;

  /**
   * One adapter instance is shared by the config storage and the user storage, and it is built
   * from the shared Gson.
   */
  private Provider<TypeAdapter<Set<IdNamePair>>> provideIdNamePairAdapterProvider;

  private Provider<ConfigInternalStorage> provideConfigInternalStorageProvider;

  /**
   * Base URL derived from ConfigInternalStorage. The provider is memoized, so the value is
   * computed once, when the company-based Retrofit is first built. It then stays fixed for the
   * life of this component, whatever the storage holds later.
   */
  private Provider<String> provideCompanyBasedUrlProvider;

  private Provider<TypedInterceptor> provideHttpLoggerProvider;

  /**
   * A single OkHttpClient is shared by the company-based and the root Retrofit instances, so both
   * carry the same interceptor set and whatever other settings the client holds.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  /**
   * Retrofit bound to the company-based URL. The Deliveright API engine, the configs engine and
   * the auth engine are all created from this one instance.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserInternalStorage> provideUserInternalStorageProvider;

  private Provider<DeliverightApiEngine> provideDeliverightApiEngineProvider;

  /**
   * The UnauthorizedEventTracker instance from AppModule. The same object goes to
   * HttpErrorStrategy, ActivityLifecycleHandler and AuthInteractor.
   */
  private Provider<UnauthorizedEventTracker> provideLogoutEventTrackerProvider;

  /**
   * Cached LocationProvider, built through its own factory from the application context. The same
   * instance is given to GeolocationService and to ManifestInteractor.
   */
  private Provider<LocationProvider> locationProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<SQLiteOpenHelper> provideOpenHelperProvider;

  /**
   * The single BriteDatabase, built from SqlBrite and the one SQLiteOpenHelper.
   * DeliverightDatabase wraps it, so every repository that takes the database works on this same
   * instance.
   */
  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  /**
   * DeliverightDatabase is handed to the geolocation, config, order, manifest and line-item
   * repositories and to AuthInteractor.
   */
  private Provider<DeliverightDatabase> provideDatabaseProvider;

  private Provider<GeolocationRepository> provideGeolocationRepositoryProvider;

  private Provider<LocationInteractor> locationInteractorProvider;

  private Provider<ConfigsEngine> provideConfigsEngineProvider;

  private Provider<String> provideRootUrlProvider;

  /**
   * Retrofit for the root URL. It shares the client and Gson with provideRetrofitProvider and
   * differs only in its base URL. Only RootApiEngine is built from it.
   */
  private Provider<Retrofit> provideRootRetrofitProvider;

  private Provider<RootApiEngine> provideRootApiEngineProvider;

  /**
   * Config repository built from the configs engine (company URL), the root engine, the database
   * and config storage. ConfigInteractor and AuthInteractor consume it.
   */
  private Provider<ConfigRepository> provideConfigRepositoryProvider;

  private Provider<ConfigInteractor> configInteractorProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<EventLogger> provideEventLoggerProvider;

  private Provider<InactivityTracker> provideInactivityTrackerProvider;

  /**
   * ConnectorManager from AppModule, taking no inputs. It is shared by the order, manifest and
   * line-item repositories and by several presenters in the activity component.
   */
  private Provider<ConnectorManager> provideConnectorManagerProvider;

  private Provider<OrderRepository> provideOrderRepositoryProvider;

  /**
   * OrderInteractor wraps the order repository. The same instance reaches all five jobs, every
   * LineItemInteractor and many presenters.
   */
  private Provider<OrderInteractor> orderInteractorProvider;

  private Provider<ManifestRepository> provideManifestRepositoryProvider;

  private Provider<AuthEngine> provideAuthEngineProvider;

  /**
   * AuthInteractor needs the auth engine, config repository, user storage, database and
   * unauthorized tracker. ManifestInteractor depends on it, so the first ManifestInteractor build
   * also builds AuthInteractor.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * ManifestInteractor is built from the manifest repository, AuthInteractor and LocationProvider.
   */
  private Provider<ManifestInteractor> manifestInteractorProvider;

  /**
   * Read only by ActivityComponentImpl.getLineItemInteractor. No application-level accessor or
   * injector uses it.
   */
  private Provider<LineItemRepository> provideLineItemRepositoryProvider;

  /**
   * Reached only from Builder.build, which has already ensured that every module argument is
   * non-null. The constructor wires providers and builds no dependency itself; objects appear only
   * when some provider's get() runs.
   */
  private DaggerApplicationComponent(AppModule appModuleParam,
      TypeAdapterModule typeAdapterModuleParam, ApiModule apiModuleParam,
      NetworkModule networkModuleParam, InterceptorsModule interceptorsModuleParam,
      ApiUrlModule apiUrlModuleParam, StorageModule storageModuleParam,
      RepositoryModule repositoryModuleParam, DatabaseModule databaseModuleParam) {

    initialize(appModuleParam, typeAdapterModuleParam, apiModuleParam, networkModuleParam,
        interceptorsModuleParam, apiUrlModuleParam, storageModuleParam, repositoryModuleParam,
        databaseModuleParam);
  }

  /**
   * Entry point for creating the component. AppModule must be supplied before build(), while every
   * other module is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each factory's create receives the field's current
   * value, so if an assignment were moved below a line that passes that field, a null provider
   * would be captured and fail on first use. Every provider stored here except the interceptor set
   * is wrapped by DoubleCheck, so it yields one instance per component.
   */
  private void initialize(final AppModule appModuleParam,
      final TypeAdapterModule typeAdapterModuleParam, final ApiModule apiModuleParam,
      final NetworkModule networkModuleParam, final InterceptorsModule interceptorsModuleParam,
      final ApiUrlModule apiUrlModuleParam, final StorageModule storageModuleParam,
      final RepositoryModule repositoryModuleParam, final DatabaseModule databaseModuleParam) {

    // Assigned first because the IdNamePair adapter and both Retrofit factories take this
    // provider.
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
    // Kept apart from provideGsonProvider. Only the rawGson() accessor exposes it; nothing in
    // this graph consumes it.
    this.provideRawGsonProvider =
        DoubleCheck.provider(AppModule_ProvideRawGsonFactory.create(appModuleParam));
    // The application context feeds both internal storages, LocationProvider, the open helper and
    // InactivityTracker. It also feeds ActivityLifecycleHandler and, through the activity
    // component, the printer and storage interactors.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    // First use of either internal storage calls this provider, which in turn calls
    // provideGsonProvider. Gson is therefore built before the adapter, and the adapter before the
    // storage.
    this.provideIdNamePairAdapterProvider =
        DoubleCheck.provider(
            TypeAdapterModule_ProvideIdNamePairAdapterFactory.create(
                typeAdapterModuleParam, provideGsonProvider));
    // Config storage must be assigned before the company URL provider, which reads from it.
    this.provideConfigInternalStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvideConfigInternalStorageFactory.create(
                storageModuleParam, provideApplicationContextProvider, provideIdNamePairAdapterProvider));
    // Because the URL comes from stored configuration, the first Retrofit build reads
    // ConfigInternalStorage at that moment. Whatever value the factory computes on that call is
    // kept.
    this.provideCompanyBasedUrlProvider =
        DoubleCheck.provider(
            ApiUrlModule_ProvideCompanyBasedUrlFactory.create(apiUrlModuleParam, provideConfigInternalStorageProvider));
    // The logger interceptor from InterceptorsModule takes no inputs. It becomes the single member
    // of the interceptor set below.
    this.provideHttpLoggerProvider =
        DoubleCheck.provider(InterceptorsModule_ProvideHttpLoggerFactory.create(interceptorsModuleParam));
    // builder(1, 0) declares one single-element provider and no collection providers, so the
    // resulting set holds just the logger interceptor.
    this.setOfTypedInterceptorProvider =
        SetFactory.<TypedInterceptor>builder(1, 0).addProvider(provideHttpLoggerProvider).build();
    // The client is built from the interceptor set and is then shared by both Retrofit providers.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, setOfTypedInterceptorProvider));
    // Trace of the first retrofit() call. This provider first pulls the company URL, which builds
    // config storage, which builds the context and the IdNamePair adapter, which builds Gson. It
    // then pulls the client (interceptor set, then logger) and finally Gson, which is already
    // cached by then.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideCompanyBasedUrlProvider, provideHttpClientProvider, provideGsonProvider));
    // User storage uses the same context and IdNamePair adapter as config storage, but it is a
    // separate, separately cached object.
    this.provideUserInternalStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvideUserInternalStorageFactory.create(
                storageModuleParam, provideApplicationContextProvider, provideIdNamePairAdapterProvider));
    // The main API engine is created from the company-based Retrofit, so it uses the base URL
    // fixed when that Retrofit was first built.
    this.provideDeliverightApiEngineProvider =
        DoubleCheck.provider(
            ApiModule_ProvideDeliverightApiEngineFactory.create(apiModuleParam, provideRetrofitProvider));
    // AppModule supplies the tracker without inputs. The single instance is what the three
    // injection sites below receive.
    this.provideLogoutEventTrackerProvider =
        DoubleCheck.provider(AppModule_ProvideLogoutEventTrackerFactory.create(appModuleParam));
    // LocationProvider is built through its own factory from the application context, not through
    // a module method.
    this.locationProvider =
        DoubleCheck.provider(LocationProvider_Factory.create(provideApplicationContextProvider));
    // SqlBrite comes from DatabaseModule with no inputs and is used only to build the
    // BriteDatabase.
    this.provideSqlBriteProvider =
        DoubleCheck.provider(DatabaseModule_ProvideSqlBriteFactory.create(databaseModuleParam));
    // The open helper needs the application context. It is used only by the BriteDatabase provider
    // below.
    this.provideOpenHelperProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideOpenHelperFactory.create(databaseModuleParam, provideApplicationContextProvider));
    // The first repository that touches the database builds SqlBrite, the open helper, this
    // BriteDatabase and DeliverightDatabase, in that order.
    this.provideBriteDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideBriteDatabaseFactory.create(
                databaseModuleParam, provideSqlBriteProvider, provideOpenHelperProvider));
    // DeliverightDatabase wraps the single BriteDatabase. Every repository and AuthInteractor
    // receive this same object.
    this.provideDatabaseProvider =
        DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, provideBriteDatabaseProvider));
    // The geolocation repository needs the API engine, the database and user storage. Its first
    // use therefore builds the company Retrofit chain and the database chain together.
    this.provideGeolocationRepositoryProvider =
        DoubleCheck.provider(RepositoryModule_ProvideGeolocationRepositoryFactory.create(
                repositoryModuleParam, provideDeliverightApiEngineProvider, provideDatabaseProvider, provideUserInternalStorageProvider));
    // The only consumer of the geolocation repository. GeolocationService receives it.
    this.locationInteractorProvider =
        DoubleCheck.provider(LocationInteractor_Factory.create(provideGeolocationRepositoryProvider));
    // The configs engine uses the company-based Retrofit, unlike RootApiEngine below.
    this.provideConfigsEngineProvider =
        DoubleCheck.provider(ApiModule_ProvideConfigsEngineFactory.create(apiModuleParam, provideRetrofitProvider));
    // The root URL takes no provider input, so unlike the company URL it does not read stored
    // configuration.
    this.provideRootUrlProvider =
        DoubleCheck.provider(ApiUrlModule_ProvideRootUrlFactory.create(apiUrlModuleParam));
    // Reuses the same client and Gson as the company Retrofit; only the URL argument differs.
    this.provideRootRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRootRetrofitFactory.create(
                networkModuleParam, provideRootUrlProvider, provideHttpClientProvider, provideGsonProvider));
    // The only engine created from the root Retrofit.
    this.provideRootApiEngineProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRootApiEngineFactory.create(apiModuleParam, provideRootRetrofitProvider));
    // The config repository needs both the configs engine and the root engine, so its first build
    // creates both Retrofit instances.
    this.provideConfigRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideConfigRepositoryFactory.create(
                repositoryModuleParam, provideConfigsEngineProvider, provideRootApiEngineProvider, provideDatabaseProvider, provideConfigInternalStorageProvider));
    // ConfigInteractor combines the repository with both internal storages. It is injected into
    // GeolocationService and into the login, order detail, profile, settings and line item detail
    // presenters.
    this.configInteractorProvider =
        DoubleCheck.provider(ConfigInteractor_Factory.create(provideConfigRepositoryProvider, provideUserInternalStorageProvider, provideConfigInternalStorageProvider));
    // Firebase analytics from AppModule. It is used only as an input to the EventLogger.
    this.provideFirebaseAnalyticsProvider =
        DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(appModuleParam));
    // EventLogger is built from user storage and Firebase analytics. AppCameraActivity, the order
    // repository and each StorageInteractor receive it.
    this.provideEventLoggerProvider =
        DoubleCheck.provider(
            AppModule_ProvideEventLoggerFactory.create(
                appModuleParam, provideUserInternalStorageProvider, provideFirebaseAnalyticsProvider));
    // InactivityTracker needs the context and user storage. Only App receives it.
    this.provideInactivityTrackerProvider =
        DoubleCheck.provider(
            AppModule_ProvideInactivityTrackerFactory.create(
                appModuleParam, provideApplicationContextProvider, provideUserInternalStorageProvider));
    // ConnectorManager takes no inputs, so it can be assigned here, ahead of the repositories that
    // need it.
    this.provideConnectorManagerProvider =
        DoubleCheck.provider(AppModule_ProvideConnectorManagerFactory.create(appModuleParam));
    // The order repository is the only repository that is also given the EventLogger, besides the
    // API engine, database, user storage and ConnectorManager.
    this.provideOrderRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideOrderRepositoryFactory.create(
                repositoryModuleParam, provideDeliverightApiEngineProvider, provideDatabaseProvider, provideUserInternalStorageProvider, provideConnectorManagerProvider, provideEventLoggerProvider));
    // OrderInteractor's only input is the order repository assigned just above.
    this.orderInteractorProvider =
        DoubleCheck.provider(OrderInteractor_Factory.create(provideOrderRepositoryProvider));
    // The manifest repository is also injected directly into CreateManifestPresenter, and into
    // each new LineItemInteractor.
    this.provideManifestRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideManifestRepositoryFactory.create(
                repositoryModuleParam, provideDeliverightApiEngineProvider, provideDatabaseProvider, provideUserInternalStorageProvider, provideConnectorManagerProvider));
    // The auth engine, like the configs engine, comes from the company-based Retrofit.
    this.provideAuthEngineProvider =
        DoubleCheck.provider(ApiModule_ProvideAuthEngineFactory.create(apiModuleParam, provideRetrofitProvider));
    // Must come after the config repository, database and tracker providers, all of which it
    // captures.
    this.authInteractorProvider =
        DoubleCheck.provider(
            AuthInteractor_Factory.create(
                provideAuthEngineProvider, provideConfigRepositoryProvider, provideUserInternalStorageProvider, provideDatabaseProvider, provideLogoutEventTrackerProvider));
    // Must follow the assignments of authInteractorProvider and locationProvider, since it passes
    // both.
    this.manifestInteractorProvider =
        DoubleCheck.provider(
            ManifestInteractor_Factory.create(provideManifestRepositoryProvider, authInteractorProvider, locationProvider));
    // Same inputs as the manifest repository. It is consumed only when the activity component
    // builds a LineItemInteractor.
    this.provideLineItemRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideLineItemRepositoryFactory.create(
                repositoryModuleParam, provideDeliverightApiEngineProvider, provideDatabaseProvider, provideUserInternalStorageProvider, provideConnectorManagerProvider));
  }

  /**
   * Each accessor returns the memoized instance. The first call builds that instance and anything
   * it depends on that is not yet cached.
   */
  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public Gson rawGson() {
    return provideRawGsonProvider.get();
  }

  /**
   * Returns the company-based Retrofit, never the root one. The first call triggers the chain
   * traced in initialize.
   */
  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  /**
   * Returns the same user storage that the injectors, repositories and EventLogger use.
   */
  @Override
  public UserInternalStorage userInternalStorage() {
    return provideUserInternalStorageProvider.get();
  }

  /**
   * Calling this first builds the company Retrofit and everything it needs.
   */
  @Override
  public DeliverightApiEngine deliverightApiEngine() {
    return provideDeliverightApiEngineProvider.get();
  }

  /**
   * The inject overloads delegate to private helpers that set fields through each class's
   * MembersInjector. The helpers return the instance, but these overloads ignore it.
   */
  @Override
  public void inject(HttpErrorStrategy httpErrorStrategy) {
    injectHttpErrorStrategy(httpErrorStrategy);
  }

  @Override
  public void inject(ActivityLifecycleHandler activityLifecycleHandler) {
    injectActivityLifecycleHandler(activityLifecycleHandler);
  }

  @Override
  public void inject(ScannerFragment scannerFragment) {
    injectScannerFragment(scannerFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(GeolocationService geolocationService) {
    injectGeolocationService(geolocationService);
  }

  @Override
  public void inject(AppCameraActivity appCameraActivity) {
    injectAppCameraActivity(appCameraActivity);
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(FailDeluxJob failDeluxJob) {
    injectFailDeluxJob(failDeluxJob);
  }

  @Override
  public void inject(RepairQuoteJob repairQuoteJob) {
    injectRepairQuoteJob(repairQuoteJob);
  }

  @Override
  public void inject(AssemblyQuoteJob assemblyQuoteJob) {
    injectAssemblyQuoteJob(assemblyQuoteJob);
  }

  @Override
  public void inject(UploadOrderPhotoJob uploadOrderPhotoJob) {
    injectUploadOrderPhotoJob(uploadOrderPhotoJob);
  }

  @Override
  public void inject(UploadManifestPhotoJob uploadManifestPhotoJob) {
    injectUploadManifestPhotoJob(uploadManifestPhotoJob);
  }

  /**
   * Returns a new ActivityComponentImpl on every call. The implementation has no fields, so all of
   * them read this component's cached providers.
   */
  @Override
  public ActivityComponent plus() {
    return new ActivityComponentImpl();
  }

  /**
   * Sets only the unauthorized tracker, building it on first use.
   */
  private HttpErrorStrategy injectHttpErrorStrategy(HttpErrorStrategy instance) {
    HttpErrorStrategy_MembersInjector.injectUnauthorizedEventTracker(
        instance, provideLogoutEventTrackerProvider.get());
    return instance;
  }

  /**
   * Sets the context first, then user storage, then the tracker. Each value is the shared cached
   * instance.
   */
  private ActivityLifecycleHandler injectActivityLifecycleHandler(
      ActivityLifecycleHandler instance) {
    ActivityLifecycleHandler_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    ActivityLifecycleHandler_MembersInjector.injectUserStorage(instance, provideUserInternalStorageProvider.get());
    ActivityLifecycleHandler_MembersInjector.injectUnauthorizedTracker(instance, provideLogoutEventTrackerProvider.get());
    return instance;
  }

  /**
   * Sets only user storage, shared with MainActivity and the others.
   */
  private ScannerFragment injectScannerFragment(ScannerFragment instance) {
    ScannerFragment_MembersInjector.injectUserStorage(instance, provideUserInternalStorageProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectUserStorage(instance, provideUserInternalStorageProvider.get());
    return instance;
  }

  /**
   * Sets LocationProvider first, then LocationInteractor, then ConfigInteractor. On first use,
   * LocationInteractor builds the geolocation repository, the API engine and the database, and
   * ConfigInteractor then adds the root Retrofit and the config repository.
   */
  private GeolocationService injectGeolocationService(GeolocationService instance) {
    GeolocationService_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    GeolocationService_MembersInjector.injectLocationInteractor(instance, locationInteractorProvider.get());
    GeolocationService_MembersInjector.injectConfigInteractor(instance, configInteractorProvider.get());
    return instance;
  }

  /**
   * Sets the EventLogger, building user storage and Firebase analytics if they are not cached yet.
   */
  private AppCameraActivity injectAppCameraActivity(AppCameraActivity instance) {
    AppCameraActivity_MembersInjector.injectEventLogger(instance, provideEventLoggerProvider.get());
    return instance;
  }

  /**
   * InactivityTracker goes only to App.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectInactivityTracker(instance, provideInactivityTrackerProvider.get());
    return instance;
  }

  /**
   * FailDeluxJob, RepairQuoteJob, AssemblyQuoteJob and UploadOrderPhotoJob each receive the same
   * OrderInteractor instance, through identical single-field helpers.
   */
  private FailDeluxJob injectFailDeluxJob(FailDeluxJob instance) {
    FailDeluxJob_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
    return instance;
  }

  private RepairQuoteJob injectRepairQuoteJob(RepairQuoteJob instance) {
    RepairQuoteJob_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
    return instance;
  }

  private AssemblyQuoteJob injectAssemblyQuoteJob(AssemblyQuoteJob instance) {
    AssemblyQuoteJob_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
    return instance;
  }

  private UploadOrderPhotoJob injectUploadOrderPhotoJob(UploadOrderPhotoJob instance) {
    UploadOrderPhotoJob_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
    return instance;
  }

  /**
   * Sets the manifest interactor before the order interactor. Building the manifest interactor on
   * first use also builds AuthInteractor, the manifest repository and LocationProvider.
   */
  private UploadManifestPhotoJob injectUploadManifestPhotoJob(UploadManifestPhotoJob instance) {
    UploadManifestPhotoJob_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
    UploadManifestPhotoJob_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
    return instance;
  }

  /**
   * Collects module instances. appModule is required, and the other eight fall back to fresh
   * no-argument instances in build().
   */
  public static final class Builder {
    private AppModule appModule;

    private TypeAdapterModule typeAdapterModule;

    private ApiModule apiModule;

    private NetworkModule networkModule;

    private InterceptorsModule interceptorsModule;

    private ApiUrlModule apiUrlModule;

    private StorageModule storageModule;

    private RepositoryModule repositoryModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException, so a null argument fails at this call rather than
     * falling back to a default. Leaving a setter uncalled is how the optional modules get their
     * defaults.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder typeAdapterModule(TypeAdapterModule typeAdapterModule) {
      this.typeAdapterModule = Preconditions.checkNotNull(typeAdapterModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder interceptorsModule(InterceptorsModule interceptorsModule) {
      this.interceptorsModule = Preconditions.checkNotNull(interceptorsModule);
      return this;
    }

    public Builder apiUrlModule(ApiUrlModule apiUrlModule) {
      this.apiUrlModule = Preconditions.checkNotNull(apiUrlModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when appModule was never set, because
     * it has no default. Calling build() twice on one Builder yields two components with separate
     * cached objects that share the same module instances.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (typeAdapterModule == null) {
        this.typeAdapterModule = new TypeAdapterModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (interceptorsModule == null) {
        this.interceptorsModule = new InterceptorsModule();
      }
      if (apiUrlModule == null) {
        this.apiUrlModule = new ApiUrlModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Hands all nine modules, none of them null by this point, to the private constructor.
      return new DaggerApplicationComponent(appModule, typeAdapterModule, apiModule, networkModule, interceptorsModule, apiUrlModule, storageModule, repositoryModule, databaseModule);
    }
  }

  /**
   * Inner (non-static) class: each provider it reads belongs to the enclosing component, so
   * application-level instances are shared. Its three helper methods create LineItemInteractor,
   * PrinterInteractor and StorageInteractor anew on every call.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Builds a new LineItemInteractor from the cached line-item repository, manifest repository
     * and OrderInteractor. For example, an UploadImagesPresenter and a ChangeItemStatusPresenter
     * receive two distinct interactors over the same repositories.
     */
    private LineItemInteractor getLineItemInteractor() {
      return LineItemInteractor_Factory.newInstance(provideLineItemRepositoryProvider.get(), provideManifestRepositoryProvider.get(), orderInteractorProvider.get());
    }

    /**
     * New PrinterInteractor per call, built from the shared application context. It is used by the
     * order detail and line item detail presenters.
     */
    private PrinterInteractor getPrinterInteractor() {
      return PrinterInteractor_Factory.newInstance(provideApplicationContextProvider.get());
    }

    /**
     * New StorageInteractor per call, built from the context and the shared EventLogger.
     */
    private StorageInteractor getStorageInteractor() {
      return StorageInteractor_Factory.newInstance(provideApplicationContextProvider.get(), provideEventLoggerProvider.get());
    }

    /**
     * These overloads, like the outer ones, delegate to private helpers and ignore their return
     * values.
     */
    @Override
    public void inject(TakeSignaturePresenter takeSignaturePresenter) {
      injectTakeSignaturePresenter(takeSignaturePresenter);
    }

    @Override
    public void inject(HomeDeliveryVerifyPresenter homeDeliveryVerifyPresenter) {
      injectHomeDeliveryVerifyPresenter(homeDeliveryVerifyPresenter);
    }

    @Override
    public void inject(ScanLoadLineItemPresenter scanLoadLineItemPresenter) {
      injectScanLoadLineItemPresenter(scanLoadLineItemPresenter);
    }

    @Override
    public void inject(PickLineHaulPresenter pickLineHaulPresenter) {
      injectPickLineHaulPresenter(pickLineHaulPresenter);
    }

    @Override
    public void inject(PickHomeDeliveryPresenter pickHomeDeliveryPresenter) {
      injectPickHomeDeliveryPresenter(pickHomeDeliveryPresenter);
    }

    @Override
    public void inject(ScanUnloadLineItemPresenter scanUnloadLineItemPresenter) {
      injectScanUnloadLineItemPresenter(scanUnloadLineItemPresenter);
    }

    @Override
    public void inject(ScanOrderPresenter scanOrderPresenter) {
      injectScanOrderPresenter(scanOrderPresenter);
    }

    @Override
    public void inject(CreateManifestPresenter createManifestPresenter) {
      injectCreateManifestPresenter(createManifestPresenter);
    }

    @Override
    public void inject(LoginPresenter loginPresenter) {
      injectLoginPresenter(loginPresenter);
    }

    @Override
    public void inject(OrderDetailPresenter orderDetailPresenter) {
      injectOrderDetailPresenter(orderDetailPresenter);
    }

    @Override
    public void inject(ManifestListPresenter manifestListPresenter) {
      injectManifestListPresenter(manifestListPresenter);
    }

    @Override
    public void inject(ProfilePresenter profilePresenter) {
      injectProfilePresenter(profilePresenter);
    }

    @Override
    public void inject(SettingsPresenter settingsPresenter) {
      injectSettingsPresenter(settingsPresenter);
    }

    @Override
    public void inject(LineItemDetailPresenter lineItemDetailPresenter) {
      injectLineItemDetailPresenter(lineItemDetailPresenter);
    }

    @Override
    public void inject(LineItemsReportPresenter lineItemsReportPresenter) {
      injectLineItemsReportPresenter(lineItemsReportPresenter);
    }

    @Override
    public void inject(GalleryImagePresenter galleryImagePresenter) {
      injectGalleryImagePresenter(galleryImagePresenter);
    }

    @Override
    public void inject(OrderListPresenter orderListPresenter) {
      injectOrderListPresenter(orderListPresenter);
    }

    @Override
    public void inject(ChangeItemStatusPresenter changeItemStatusPresenter) {
      injectChangeItemStatusPresenter(changeItemStatusPresenter);
    }

    @Override
    public void inject(SearchOrderPresenter searchOrderPresenter) {
      injectSearchOrderPresenter(searchOrderPresenter);
    }

    @Override
    public void inject(NewOrderPresenter newOrderPresenter) {
      injectNewOrderPresenter(newOrderPresenter);
    }

    @Override
    public void inject(HomeDeliveryDeluxPresenter homeDeliveryDeluxPresenter) {
      injectHomeDeliveryDeluxPresenter(homeDeliveryDeluxPresenter);
    }

    @Override
    public void inject(RelocateLineItemPresenter relocateLineItemPresenter) {
      injectRelocateLineItemPresenter(relocateLineItemPresenter);
    }

    @Override
    public void inject(OrderActionPreviewPresenter orderActionPreviewPresenter) {
      injectOrderActionPreviewPresenter(orderActionPreviewPresenter);
    }

    @Override
    public void inject(ReturnToVendorPresenter returnToVendorPresenter) {
      injectReturnToVendorPresenter(returnToVendorPresenter);
    }

    @Override
    public void inject(UploadImagesPresenter uploadImagesPresenter) {
      injectUploadImagesPresenter(uploadImagesPresenter);
    }

    @Override
    public void inject(PendingOrdersPresenter pendingOrdersPresenter) {
      injectPendingOrdersPresenter(pendingOrdersPresenter);
    }

    @Override
    public void inject(NewNotePresenter newNotePresenter) {
      injectNewNotePresenter(newNotePresenter);
    }

    /**
     * TakeSignaturePresenter receives only the shared ManifestInteractor.
     */
    private TakeSignaturePresenter injectTakeSignaturePresenter(
        TakeSignaturePresenter instance) {
      TakeSignaturePresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
      return instance;
    }

    /**
     * This and the other scan presenters set three fields through
     * BaseLineItemScanPresenter_MembersInjector: a fresh LineItemInteractor, the shared
     * ManifestInteractor and the shared ConnectorManager.
     */
    private HomeDeliveryVerifyPresenter injectHomeDeliveryVerifyPresenter(
        HomeDeliveryVerifyPresenter instance) {
      BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(instance, getLineItemInteractor());
      BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
      BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(instance, provideConnectorManagerProvider.get());
      return instance;
    }

    private ScanLoadLineItemPresenter injectScanLoadLineItemPresenter(
        ScanLoadLineItemPresenter instance) {
      BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(instance, getLineItemInteractor());
      BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
      BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(instance, provideConnectorManagerProvider.get());
      return instance;
    }

    private PickLineHaulPresenter injectPickLineHaulPresenter(PickLineHaulPresenter instance) {
      BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(instance, getLineItemInteractor());
      BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
      BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(instance, provideConnectorManagerProvider.get());
      return instance;
    }

    private PickHomeDeliveryPresenter injectPickHomeDeliveryPresenter(
        PickHomeDeliveryPresenter instance) {
      BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(instance, getLineItemInteractor());
      BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
      BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(instance, provideConnectorManagerProvider.get());
      return instance;
    }

    private ScanUnloadLineItemPresenter injectScanUnloadLineItemPresenter(
        ScanUnloadLineItemPresenter instance) {
      BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(instance, getLineItemInteractor());
      BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
      BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(instance, provideConnectorManagerProvider.get());
      return instance;
    }

    /**
     * Receives the shared OrderInteractor and ConnectorManager, with no line-item interactor.
     */
    private ScanOrderPresenter injectScanOrderPresenter(ScanOrderPresenter instance) {
      ScanOrderPresenter_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
      ScanOrderPresenter_MembersInjector.injectConnectorManager(instance, provideConnectorManagerProvider.get());
      return instance;
    }

    /**
     * Receives the manifest repository itself rather than ManifestInteractor, together with
     * AuthInteractor.
     */
    private CreateManifestPresenter injectCreateManifestPresenter(CreateManifestPresenter instance) {
      CreateManifestPresenter_MembersInjector.injectManifestRepository(instance, provideManifestRepositoryProvider.get());
      CreateManifestPresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
      return instance;
    }

    /**
     * Login gets AuthInteractor and then ConfigInteractor. On a fresh component this builds both
     * Retrofit instances and the database.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
      LoginPresenter_MembersInjector.injectConfigInteractor(instance, configInteractorProvider.get());
      return instance;
    }

    /**
     * Four fields: the shared manifest, order and config interactors, plus a PrinterInteractor
     * created just for this presenter.
     */
    private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter instance) {
      OrderDetailPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
      OrderDetailPresenter_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
      OrderDetailPresenter_MembersInjector.injectPrinterInteractor(instance, getPrinterInteractor());
      OrderDetailPresenter_MembersInjector.injectConfigInteractor(instance, configInteractorProvider.get());
      return instance;
    }

    /**
     * Manifest list receives the shared ManifestInteractor and ConnectorManager.
     */
    private ManifestListPresenter injectManifestListPresenter(ManifestListPresenter instance) {
      ManifestListPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
      ManifestListPresenter_MembersInjector.injectConnectorManager(instance, provideConnectorManagerProvider.get());
      return instance;
    }

    /**
     * Profile shares AuthInteractor and ConfigInteractor with the login presenter.
     */
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      ProfilePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
      ProfilePresenter_MembersInjector.injectConfigInteractor(instance, configInteractorProvider.get());
      return instance;
    }

    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      SettingsPresenter_MembersInjector.injectConfigInteractor(instance, configInteractorProvider.get());
      return instance;
    }

    /**
     * Sets a fresh PrinterInteractor, then the shared config and order interactors.
     */
    private LineItemDetailPresenter injectLineItemDetailPresenter(
        LineItemDetailPresenter instance) {
      LineItemDetailPresenter_MembersInjector.injectPrinterInteractor(instance, getPrinterInteractor());
      LineItemDetailPresenter_MembersInjector.injectConfigInteractor(instance, configInteractorProvider.get());
      LineItemDetailPresenter_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
      return instance;
    }

    /**
     * Both fields are fresh objects: a new LineItemInteractor and a new StorageInteractor.
     */
    private LineItemsReportPresenter injectLineItemsReportPresenter(
        LineItemsReportPresenter instance) {
      LineItemsReportPresenter_MembersInjector.injectLineItemInteractor(instance, getLineItemInteractor());
      LineItemsReportPresenter_MembersInjector.injectStorageInteractor(instance, getStorageInteractor());
      return instance;
    }

    /**
     * Gets its own StorageInteractor, separate from any other presenter's.
     */
    private GalleryImagePresenter injectGalleryImagePresenter(GalleryImagePresenter instance) {
      GalleryImagePresenter_MembersInjector.injectStorageInteractor(instance, getStorageInteractor());
      return instance;
    }

    /**
     * Same pair of shared objects as the pending orders presenter.
     */
    private OrderListPresenter injectOrderListPresenter(OrderListPresenter instance) {
      OrderListPresenter_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
      OrderListPresenter_MembersInjector.injectConnectorManager(instance, provideConnectorManagerProvider.get());
      return instance;
    }

    /**
     * Its only field is a fresh LineItemInteractor.
     */
    private ChangeItemStatusPresenter injectChangeItemStatusPresenter(
        ChangeItemStatusPresenter instance) {
      ChangeItemStatusPresenter_MembersInjector.injectLineItemInteractor(instance, getLineItemInteractor());
      return instance;
    }

    /**
     * Search and new order presenters each receive only the shared OrderInteractor.
     */
    private SearchOrderPresenter injectSearchOrderPresenter(SearchOrderPresenter instance) {
      SearchOrderPresenter_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
      return instance;
    }

    private NewOrderPresenter injectNewOrderPresenter(NewOrderPresenter instance) {
      NewOrderPresenter_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
      return instance;
    }

    /**
     * Delux presenter uses the same three base fields as the other scan presenters.
     */
    private HomeDeliveryDeluxPresenter injectHomeDeliveryDeluxPresenter(
        HomeDeliveryDeluxPresenter instance) {
      BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(instance, getLineItemInteractor());
      BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
      BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(instance, provideConnectorManagerProvider.get());
      return instance;
    }

    /**
     * After the three base fields, its own injector adds the shared OrderInteractor.
     */
    private RelocateLineItemPresenter injectRelocateLineItemPresenter(
        RelocateLineItemPresenter instance) {
      BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(instance, getLineItemInteractor());
      BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
      BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(instance, provideConnectorManagerProvider.get());
      RelocateLineItemPresenter_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
      return instance;
    }

    /**
     * A fresh StorageInteractor plus the shared OrderInteractor.
     */
    private OrderActionPreviewPresenter injectOrderActionPreviewPresenter(
        OrderActionPreviewPresenter instance) {
      OrderActionPreviewPresenter_MembersInjector.injectStorageInteractor(instance, getStorageInteractor());
      OrderActionPreviewPresenter_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
      return instance;
    }

    /**
     * Return-to-vendor uses the same three base fields as the other scan presenters.
     */
    private ReturnToVendorPresenter injectReturnToVendorPresenter(
        ReturnToVendorPresenter instance) {
      BaseLineItemScanPresenter_MembersInjector.injectLineItemInteractor(instance, getLineItemInteractor());
      BaseLineItemScanPresenter_MembersInjector.injectManifestInteractor(instance, manifestInteractorProvider.get());
      BaseLineItemScanPresenter_MembersInjector.injectConnectorManager(instance, provideConnectorManagerProvider.get());
      return instance;
    }

    /**
     * A fresh StorageInteractor, the shared OrderInteractor and a fresh LineItemInteractor. Its
     * two new interactors are not shared with any other presenter.
     */
    private UploadImagesPresenter injectUploadImagesPresenter(UploadImagesPresenter instance) {
      UploadImagesPresenter_MembersInjector.injectStorageInteractor(instance, getStorageInteractor());
      UploadImagesPresenter_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
      UploadImagesPresenter_MembersInjector.injectLineItemInteractor(instance, getLineItemInteractor());
      return instance;
    }

    /**
     * Pending orders receives the shared OrderInteractor and ConnectorManager.
     */
    private PendingOrdersPresenter injectPendingOrdersPresenter(PendingOrdersPresenter instance) {
      PendingOrdersPresenter_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
      PendingOrdersPresenter_MembersInjector.injectConnectorManager(instance, provideConnectorManagerProvider.get());
      return instance;
    }

    /**
     * New note receives only the shared OrderInteractor.
     */
    private NewNotePresenter injectNewNotePresenter(NewNotePresenter instance) {
      NewNotePresenter_MembersInjector.injectOrderInteractor(instance, orderInteractorProvider.get());
      return instance;
    }
  }
}
