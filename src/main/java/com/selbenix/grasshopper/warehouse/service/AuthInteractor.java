/*
 * Runs login, logout and session checks against the auth engine, keeping the session in
 * UserInternalStorage and the user record in DeliverightDatabase. login fetches tokens, rejects a
 * reply without a profile, caches config for the new token, writes name, token and username, then
 * stores the user and emits it. logout revokes the token and clears the session only on success.
 * isLoggedIn tests for a stored token, and user() reads the stored user, notifying the
 * unauthorized tracker when none exists.
 */
package com.selbenix.grasshopper.warehouse.service;

import com.selbenix.grasshopper.warehouse.data.ConfigRepository;
import com.selbenix.grasshopper.warehouse.data.api.AuthEngine;
import com.selbenix.grasshopper.warehouse.data.exception.NetworkException;
import com.selbenix.grasshopper.warehouse.data.model.LoginData;
import com.selbenix.grasshopper.warehouse.data.model.response.Payload;
import com.selbenix.grasshopper.warehouse.data.model.user.User;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.data.storage.database.DeliverightDatabase;
import com.selbenix.grasshopper.warehouse.ui.error.unauthorized.UnauthorizedEventTracker;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthInteractor {

    /**
     * Both credentials are sent with every login and logout request.
     */
    private static final String API_AUTH_CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String API_AUTH_CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    private final AuthEngine authEngine;
    private final ConfigRepository configRepository;
    private final UserInternalStorage storage;
    private final DeliverightDatabase deliverightDatabase;
    private final UnauthorizedEventTracker unauthorizedEventTracker;

    @Inject
    public AuthInteractor(AuthEngine authEngine, ConfigRepository configRepository, UserInternalStorage storage,
                          DeliverightDatabase deliverightDatabase,
                          UnauthorizedEventTracker unauthorizedEventTracker)
    {
        this.authEngine = authEngine;
        this.configRepository = configRepository;
        this.storage = storage;
        this.deliverightDatabase = deliverightDatabase;
        this.unauthorizedEventTracker = unauthorizedEventTracker;
    }

    public Completable logout() {
        // The token is read when logout() is called, not at subscription; clearSession runs only
        // on completion, so a failed logout leaves the local session in place.
        return authEngine
                .logout(API_AUTH_CLIENT_ID, API_AUTH_CLIENT_SECRET, storage.token())
                .doOnComplete(() -> storage.clearSession());
    }

    public Single<User> login(String login, String password, boolean rememberUsername)
    {
        // Config is cached with the new token before any session state is written, so if caching
        // fails no token is stored.
        return authEngine.login(API_AUTH_CLIENT_ID, API_AUTH_CLIENT_SECRET, login, password)
                .map(Payload::data)
                // A response without a profile fails here, before anything is cached or stored.
                .flatMap(data -> data.profile() != null ? Single.just(data) : Single.<LoginData>error(
                        NetworkException.unexpectedError(new IllegalStateException("Login response has no profile"))))
                .flatMap(data -> configRepository.cacheConfig(data.accessToken()).andThen(Single.just(data)))
                .doOnSuccess(data -> {
                    User user = data.profile();
                        // The profile was checked above, so the display name is set with the
                        // token.
                        if(user != null)
                            storage.setName(user.getFirstName() + " " + user.getLastName());
                    // Name, token and username are written before storeUser runs; if storeUser
                    // fails the Single errors, but these values stay stored. On success the saved
                    // profile is emitted.
                    storage.token(data.accessToken());

                    if (rememberUsername) {
                        storage.username(login);
                    } else {
                        // Clears any username kept from an earlier remembered login.
                        storage.removeUsername();
                    }
                })
                .map(LoginData::profile)
                .flatMap(user -> deliverightDatabase.storeUser(user).toSingleDefault(user));
    }

    public Single<Boolean> isLoggedIn() {
        // Only a stored, non-null token counts; it is not checked against the server, and the read
        // runs on the io scheduler.
        return Single
                .fromCallable(() -> storage.token() != null)
                .subscribeOn(Schedulers.io());
    }

    public Observable<User> user() {
        return deliverightDatabase
                .getUser()
                .flatMap(optional -> {
                    if (optional.isPresent()) {
                        return Observable.just(optional.get());
                    } else {
                        // Each absent value notifies the tracker and then ends the stream with an
                        // error.
                        unauthorizedEventTracker.send();
                        return Observable.error(new IllegalStateException("user not found"));
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
