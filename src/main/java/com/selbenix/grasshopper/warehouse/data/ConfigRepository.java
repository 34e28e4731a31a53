package com.selbenix.grasshopper.warehouse.data;

import com.selbenix.grasshopper.warehouse.data.model.Company;
import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Set;

/**
 * Company list and settings: the root server's public config, the selected company's config and
 * what of them is kept on the device.
 */
public interface ConfigRepository {
    /**
     * Fails with NoSuchElementException when no company has been saved.
     */
    Single<Company> getSelectedCompany();

    Completable saveSelectedCompany(Company company);

    Single<List<Company>> getCompanies();

    /**
     * Fetches the selected company's config with the given token and keeps it on the device.
     */
    Completable cacheConfig(String token);

    Single<Set<IdNamePair>> damageTypes();

    Single<Integer> locationRefreshInMinute();

    Completable migrate();

    Single<String> getAppUrl();
}
