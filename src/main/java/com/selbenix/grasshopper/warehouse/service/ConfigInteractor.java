/*
 * Holds app-configuration logic: the selected company, first-start flag, upgrade checks, company
 * list and printer address, mostly passing through to ConfigRepository and the two internal
 * stores. Upgrade checks compare the built-in version with the minimum and current versions from
 * ConfigInternalStorage. loadCompanies keeps a company Observable in a field that applyCompany
 * later searches by name, so loadCompanies must run before applyCompany.
 */
package com.selbenix.grasshopper.warehouse.service;

import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.ConfigRepository;
import com.selbenix.grasshopper.warehouse.data.exception.CompanyNotExistException;
import com.selbenix.grasshopper.warehouse.data.model.Company;
import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;
import com.selbenix.grasshopper.warehouse.data.storage.ConfigInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConfigInteractor {

    // Version of this build, compared against the versions reported by the config
    private static final String APP_VERSION = "1.4.2";

    private final ConfigRepository configRepository;
    private final UserInternalStorage userInternalStorage;
    private final ConfigInternalStorage configInternalStorage;
    /**
     * Null until the first loadCompanies call and replaced on forceReload, so later applyCompany
     * calls search the newest list.
     */
    private Observable<List<Company>> observableCompanies;

    @Inject
    public ConfigInteractor(ConfigRepository configRepository, UserInternalStorage userInternalStorage,
                            ConfigInternalStorage configInternalStorage)
    {
        this.configRepository = configRepository;
        this.userInternalStorage = userInternalStorage;
        this.configInternalStorage = configInternalStorage;
    }

    public Observable<Company> getSelectedCompany() {
        return configRepository
                .getSelectedCompany()
                .toObservable()
                .onErrorResumeNext(e -> {
                    // Only NoSuchElementException is rewrapped, with a clearer message; any other
                    // error passes through unchanged.
                    if (e instanceof NoSuchElementException) {
                        return Observable.error(new NoSuchElementException("no selected company"));
                    } else {
                        return Observable.error(e);
                    }
                });
    }

    public Completable saveSelectedCompany(Company company) {
        return configRepository.saveSelectedCompany(company);
    }

    public boolean isFirstStart() {
        return userInternalStorage.firstStart();
    }

    /**
     * True when this build is at least the minimum version but below the current one. Versions are
     * compared with compareVersions.
     */
    public boolean isNotifyAboutUpgrade() {
        // Example: with minimum 1.4.0 and current 1.5.0, 1.4.2 is at least the minimum and below
        // current, so this returns true while isUpgradeRequired returns false; the two can never
        // both be true.
        return compareVersions(APP_VERSION, configInternalStorage.minimumAppVersion()) >= 0
                && compareVersions(APP_VERSION, configInternalStorage.currentAppVersion()) < 0;
    }

    /**
     * Compares dotted versions part by part: numerically where both parts are numbers, so 1.10.0
     * is above 1.4.2, and as case-insensitive strings otherwise. A missing part counts as empty.
     */
    private static int compareVersions(String version, String other) {
        String[] parts = version.split("\\.");
        String[] otherParts = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            String part = i < parts.length ? parts[i] : "";
            String otherPart = i < otherParts.length ? otherParts[i] : "";
            // Example: 1.4 against 1.4.0 reaches part "" against "0"; they are not both numeric,
            // so the string compare puts 1.4 below 1.4.0. A numeric part too long for a long makes
            // parseLong throw NumberFormatException.
            int result = part.matches("\\d+") && otherPart.matches("\\d+")
                    ? Long.compare(Long.parseLong(part), Long.parseLong(otherPart))
                    : part.compareToIgnoreCase(otherPart);
            if (result != 0) {
                // The first differing part decides; later parts are not examined.
                return result;
            }
        }
        return 0;
    }

    public String getAppUpgradeUrl() {
        return configInternalStorage.upgradeUrl();
    }

    /**
     * Required when this build's version is below the minimum.
     */
    public boolean isUpgradeRequired() {
        return compareVersions(APP_VERSION, configInternalStorage.minimumAppVersion()) < 0;
    }

    public Completable applyCompany(String name) {
        // Each emitted list is filtered by exact, case-sensitive name; with duplicate names, every
        // match runs the steps below.
        return observableCompanies
                .flatMap(companies -> Observable.fromIterable(companies).filter(c -> c.name().equals(name)))
                .doOnNext(it -> {
                    // Started here and not awaited; its outcome does not affect this Completable.
                    saveSelectedCompany(it).subscribe();
                    userInternalStorage.firstStart(false);
                    configInternalStorage.baseUrl(it.url());
                })
                .map(it -> {
                    // Runs once per match, after the base URL above is stored; afterwards isEmpty
                    // turns no match into CompanyNotExistException, and otherwise the Completable
                    // completes.
                    App.recreateAppComponent();
                    return it;
                })
                .isEmpty()
                .flatMap(isEmpty -> isEmpty ? Single.error(new CompanyNotExistException()) : Single.just(true))
                .toCompletable();
    }

    public Observable<List<Company>> loadCompanies(boolean forceReload) {
        // Otherwise the same Observable instance is returned, without building a new request
        // chain.
        if (forceReload || observableCompanies == null) {
            observableCompanies = configRepository
                    .getCompanies()
                    .flatMapObservable(companies -> Observable.just(companies).cache());
        }

        return observableCompanies;
    }

    public Single<Set<IdNamePair>> getDamageTypes() {
        return configRepository.damageTypes();
    }

    public Maybe<String> savedUsername() {
        // Maybe.fromCallable completes empty when the callable returns null, so no saved username
        // gives an empty Maybe.
        return Maybe.fromCallable(() -> userInternalStorage.username())
                .subscribeOn(Schedulers.io());
    }

    public Single<Integer> locationRefreshInMinute() {
        return configRepository.locationRefreshInMinute();
    }

    public Completable migrate() {
        return configRepository.migrate();
    }

    public Single<String> getAppUrl() {
        return configRepository.getAppUrl();
    }

    public String getPrinterMacAddress() {
        return configInternalStorage.getPrinterMacAddress();
    }

    public void setPrinterMacAddress(String macAddress) {
        configInternalStorage.setPrinterMacAddress(macAddress);
    }
}
