package com.selbenix.grasshopper.warehouse.data;

import com.selbenix.grasshopper.warehouse.data.api.ConfigsEngine;
import com.selbenix.grasshopper.warehouse.data.api.RootApiEngine;
import com.selbenix.grasshopper.warehouse.data.model.Company;
import com.selbenix.grasshopper.warehouse.data.model.MobileAppSetting;
import com.selbenix.grasshopper.warehouse.data.model.PublicConfig;
import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;
import com.selbenix.grasshopper.warehouse.data.model.response.Payload;
import com.selbenix.grasshopper.warehouse.data.storage.ConfigInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Config repository. The company list and the app versions come from the root server, the rest of
 * the settings from the selected company's server right after login. Both are kept on the device
 * (ConfigInternalStorage and the database), and every other read is served from there.
 */
public class ConfigRepositoryImpl implements ConfigRepository {

    private final ConfigsEngine configsEngine;
    private final RootApiEngine rootApiEngine;
    private final DeliverightDatabase deliverightDatabase;
    private final ConfigInternalStorage configInternalStorage;

    public ConfigRepositoryImpl(ConfigsEngine configsEngine,
                                RootApiEngine rootApiEngine,
                                DeliverightDatabase deliverightDatabase,
                                ConfigInternalStorage configInternalStorage) {
        this.configsEngine = configsEngine;
        this.rootApiEngine = rootApiEngine;
        this.deliverightDatabase = deliverightDatabase;
        this.configInternalStorage = configInternalStorage;
    }

    @Override
    public Single<Company> getSelectedCompany() {
        // An empty Maybe becomes NoSuchElementException in toSingle.
        return deliverightDatabase
                .selectedCompany()
                .toSingle()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable saveSelectedCompany(Company company) {
        return deliverightDatabase
                .selectedCompany(company)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The warehouse app's versions and upgrade URL are stored before the sites are emitted, so the
     * upgrade checks that follow the company list see them.
     */
    @Override
    public Single<List<Company>> getCompanies() {
        return rootApiEngine
                .getPublicConfig()
                .map(Payload::data)
                .doOnSuccess(config -> {
                    MobileAppSetting warehouse = config.mobileSetting().getWarehouse();
                    configInternalStorage.minimumAppVersion(warehouse.minimumAppVersion());
                    configInternalStorage.currentAppVersion(warehouse.currentAppVersion());
                    configInternalStorage.upgradeUrl(warehouse.upgradeUrl());
                })
                .map(PublicConfig::sites);
    }

    /**
     * Keeps the location refresh interval, the two contacts, the damage types and the delivery
     * failed reasons. Any failed call fails the whole Completable.
     */
    @Override
    public Completable cacheConfig(String token) {
        Completable config = configsEngine
                .getConfig(token)
                .map(Payload::data)
                .flatMapCompletable(publicConfig -> {
                    configInternalStorage.timeRepeatingSendLocation(
                            publicConfig.mobileSetting().locationRefreshEvery());
                    return deliverightDatabase.customerService(publicConfig.customerService())
                            .andThen(deliverightDatabase.techniqueService(publicConfig.technicalSupport()));
                });

        Completable damageTypes = configsEngine
                .getDamageTypes(token)
                .map(Payload::data)
                .doOnSuccess(types -> configInternalStorage.damageTypes(new HashSet<>(types)))
                .ignoreElement();

        Completable deliveryFailedReasons = configsEngine
                .getDeliveryFailedReasons(token)
                .map(Payload::data)
                .doOnSuccess(reasons -> configInternalStorage.deliveryFailedReasons(new HashSet<>(reasons)))
                .ignoreElement();

        return config.andThen(damageTypes).andThen(deliveryFailedReasons);
    }

    @Override
    public Single<Set<IdNamePair>> damageTypes() {
        return Single.fromCallable(configInternalStorage::damageTypes)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Fails with NoSuchElementException while no interval has been stored (-1).
     */
    @Override
    public Single<Integer> locationRefreshInMinute() {
        return Single.fromCallable(configInternalStorage::timeRepeatingSendLocation)
                .flatMap(minutes -> minutes == -1
                        ? Single.<Integer>error(new NoSuchElementException("No location refresh interval"))
                        : Single.just(minutes))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable migrate() {
        return Completable.fromAction(configInternalStorage::migrate)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The app's download page, as stored from the root config.
     */
    @Override
    public Single<String> getAppUrl() {
        return Single.fromCallable(configInternalStorage::upgradeUrl);
    }
}
