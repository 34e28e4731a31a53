/*
 * Builds the app's data and service layer by hand for tests by calling each module's static
 * provide methods in dependency order, and points it at a WarehouseServer running locally. The
 * server's URL reaches the code two ways: as the warehouse.rootUrl system property for the root
 * Retrofit, and as the stored base URL for the company Retrofit. Storage, networking, API engines,
 * database, repositories and interactors are built in that order, each stage taking objects from
 * the ones before it, and public fields expose what tests need. Callers construct the graph, may
 * call login, and must call stop afterwards to shut the server down.
 */
package com.selbenix.grasshopper.warehouse.data;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.selbenix.grasshopper.warehouse.data.api.AuthEngine;
import com.selbenix.grasshopper.warehouse.data.api.ConfigsEngine;
import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.api.RootApiEngine;
import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;
import com.selbenix.grasshopper.warehouse.data.storage.ConfigInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.TypeAdapter;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.di.module.AppModule;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideApplicationContextFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideConnectorManagerFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideEventLoggerFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideFirebaseAnalyticsFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideGsonFactory;
import com.selbenix.grasshopper.warehouse.di.module.AppModule_ProvideLogoutEventTrackerFactory;
import com.selbenix.grasshopper.warehouse.di.module.ApiModule;
import com.selbenix.grasshopper.warehouse.di.module.ApiModule_ProvideAuthEngineFactory;
import com.selbenix.grasshopper.warehouse.di.module.ApiModule_ProvideConfigsEngineFactory;
import com.selbenix.grasshopper.warehouse.di.module.ApiModule_ProvideDeliverightApiEngineFactory;
import com.selbenix.grasshopper.warehouse.di.module.ApiModule_ProvideRootApiEngineFactory;
import com.selbenix.grasshopper.warehouse.di.module.ApiUrlModule;
import com.selbenix.grasshopper.warehouse.di.module.ApiUrlModule_ProvideCompanyBasedUrlFactory;
import com.selbenix.grasshopper.warehouse.di.module.ApiUrlModule_ProvideRootUrlFactory;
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
import com.selbenix.grasshopper.warehouse.di.module.RepositoryModule_ProvideLineItemRepositoryFactory;
import com.selbenix.grasshopper.warehouse.di.module.RepositoryModule_ProvideManifestRepositoryFactory;
import com.selbenix.grasshopper.warehouse.di.module.RepositoryModule_ProvideOrderRepositoryFactory;
import com.selbenix.grasshopper.warehouse.di.module.StorageModule;
import com.selbenix.grasshopper.warehouse.di.module.StorageModule_ProvideConfigInternalStorageFactory;
import com.selbenix.grasshopper.warehouse.di.module.StorageModule_ProvideUserInternalStorageFactory;
import com.selbenix.grasshopper.warehouse.di.module.TypeAdapterModule;
import com.selbenix.grasshopper.warehouse.di.module.TypeAdapterModule_ProvideIdNamePairAdapterFactory;
import com.selbenix.grasshopper.warehouse.service.AuthInteractor;
import com.selbenix.grasshopper.warehouse.service.AuthInteractor_Factory;
import com.selbenix.grasshopper.warehouse.service.ConfigInteractor;
import com.selbenix.grasshopper.warehouse.service.ConfigInteractor_Factory;
import com.selbenix.grasshopper.warehouse.service.connector.ConnectorManager;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import server.WarehouseServer;

import org.robolectric.RuntimeEnvironment;

/**
 * The app's graph wired as DaggerApplicationComponent wires it (under the App, whose component
 * the app's deserializers read), through the modules' provide
 * methods, against the server stand-in on 127.0.0.1: the root URL through the warehouse.rootUrl
 * property, the company URL stored in ConfigInternalStorage as the app stores it.
 */
public class ServerGraph {

    /**
     * Started by the constructor; tests use it for its URL and for what it recorded, such as
     * uploads and stored manifests.
     */
    public final WarehouseServer server;
    public final ConfigInternalStorage configStorage;
    public final UserInternalStorage userStorage;
    public final DeliverightDatabase database;
    public final ConnectorManager connectorManager;
    public final ManifestRepository manifestRepository;
    /**
     * The three repositories share one API engine, database, user storage and connector manager.
     */
    public final OrderRepository orderRepository;
    public final LineItemRepository lineItemRepository;
    public final ConfigInteractor configInteractor;
    public final AuthInteractor authInteractor;

    public ServerGraph() throws IOException {
        // Started first because both the system property and the config storage below need its
        // URL.
        server = WarehouseServer.start(0);
        // Set before the root URL is provided further down, so that provider sees this server
        // through the warehouse.rootUrl property.
        System.setProperty("warehouse.rootUrl", server.url());

        // RuntimeEnvironment hands out the Robolectric application, so the graph can be built only
        // under the Robolectric runner.
        Application app = RuntimeEnvironment.getApplication();
        AppModule appModule = new AppModule(app);
        Context context = AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule);
        Gson gson = AppModule_ProvideGsonFactory.provideGson(appModule);

        StorageModule storageModule = new StorageModule();
        // One IdNamePair set adapter, built from the same Gson, is passed to both storages.
        TypeAdapter<Set<IdNamePair>> adapter =
                TypeAdapterModule_ProvideIdNamePairAdapterFactory.provideIdNamePairAdapter(new TypeAdapterModule(), gson);
        configStorage = StorageModule_ProvideConfigInternalStorageFactory.provideConfigInternalStorage(storageModule, context, adapter);
        userStorage = StorageModule_ProvideUserInternalStorageFactory.provideUserInternalStorage(storageModule, context, adapter);
        // Must come before provideCompanyBasedUrl reads configStorage, because the company
        // Retrofit takes its base URL from there.
        configStorage.baseUrl(server.url());

        ApiUrlModule urlModule = new ApiUrlModule();
        NetworkModule networkModule = new NetworkModule();
        // One OkHttpClient, with only the logging interceptor, serves both Retrofit instances.
        OkHttpClient client = NetworkModule_ProvideHttpClientFactory.provideHttpClient(networkModule,
                Collections.singleton(InterceptorsModule_ProvideHttpLoggerFactory.provideHttpLogger(new InterceptorsModule())));
        Retrofit retrofit = NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule,
                ApiUrlModule_ProvideCompanyBasedUrlFactory.provideCompanyBasedUrl(urlModule, configStorage), client, gson);
        Retrofit rootRetrofit = NetworkModule_ProvideRootRetrofitFactory.provideRootRetrofit(networkModule,
                ApiUrlModule_ProvideRootUrlFactory.provideRootUrl(urlModule), client, gson);

        // DeliverightApiEngine, ConfigsEngine and AuthEngine all go through the company Retrofit;
        // only RootApiEngine uses the root one.
        ApiModule apiModule = new ApiModule();
        DeliverightApiEngine apiEngine = ApiModule_ProvideDeliverightApiEngineFactory.provideDeliverightApiEngine(apiModule, retrofit);
        ConfigsEngine configsEngine = ApiModule_ProvideConfigsEngineFactory.provideConfigsEngine(apiModule, retrofit);
        AuthEngine authEngine = ApiModule_ProvideAuthEngineFactory.provideAuthEngine(apiModule, retrofit);
        RootApiEngine rootApiEngine = ApiModule_ProvideRootApiEngineFactory.provideRootApiEngine(apiModule, rootRetrofit);

        DatabaseModule databaseModule = new DatabaseModule();
        // Built inside out: SqlBrite and the open helper feed the BriteDatabase, which
        // provideDatabase wraps into the DeliverightDatabase shared below.
        database = DatabaseModule_ProvideDatabaseFactory.provideDatabase(databaseModule,
                DatabaseModule_ProvideBriteDatabaseFactory.provideBriteDatabase(databaseModule,
                        DatabaseModule_ProvideSqlBriteFactory.provideSqlBrite(databaseModule),
                        DatabaseModule_ProvideOpenHelperFactory.provideOpenHelper(databaseModule, context)));
        // A single connector manager, passed to all three repositories.
        connectorManager = AppModule_ProvideConnectorManagerFactory.provideConnectorManager(appModule);

        RepositoryModule repositoryModule = new RepositoryModule();
        manifestRepository = RepositoryModule_ProvideManifestRepositoryFactory.provideManifestRepository(
                repositoryModule, apiEngine, database, userStorage, connectorManager);
        // Only the order repository also takes an event logger, built from the user storage and
        // the app module's analytics instance.
        orderRepository = RepositoryModule_ProvideOrderRepositoryFactory.provideOrderRepository(
                repositoryModule, apiEngine, database, userStorage, connectorManager,
                AppModule_ProvideEventLoggerFactory.provideEventLogger(appModule, userStorage,
                        AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule)));
        lineItemRepository = RepositoryModule_ProvideLineItemRepositoryFactory.provideLineItemRepository(
                repositoryModule, apiEngine, database, userStorage, connectorManager);
        // The config repository stays local; tests reach it only through the two interactors built
        // next.
        ConfigRepository configRepository = RepositoryModule_ProvideConfigRepositoryFactory.provideConfigRepository(
                repositoryModule, configsEngine, rootApiEngine, database, configStorage);

        // newInstance constructs the interactors directly, without a provider.
        configInteractor = ConfigInteractor_Factory.newInstance(configRepository, userStorage, configStorage);
        // AuthInteractor takes the config repository, user storage and database along with the
        // auth engine, plus the app module's logout tracker.
        authInteractor = AuthInteractor_Factory.newInstance(authEngine, configRepository, userStorage, database,
                AppModule_ProvideLogoutEventTrackerFactory.provideLogoutEventTracker(appModule));
    }

    /**
     * Logs in as the seed's alice, as LoginPresenter does.
     */
    public ServerGraph login() {
        // blockingGet waits for the login and rethrows its error, so a failed login fails the
        // caller, such as a test's setUp, before any test body runs.
        authInteractor.login("alice", "alice123", true).blockingGet();
        return this;
    }

    /**
     * Makes the system report no active network, so DeviceConnectionManager reports none.
     */
    public void goOffline() {
        // The change applies to the application's ConnectivityManager shadow. No method here
        // restores the network, so the test stays offline from this call on.
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public void stop() {
        // Needed after each test, as the tearDown methods do, since every construction starts its
        // own server.
        server.stop();
    }
}
