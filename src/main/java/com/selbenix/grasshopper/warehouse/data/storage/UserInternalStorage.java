package com.selbenix.grasshopper.warehouse.data.storage;

public interface UserInternalStorage {
    void token(String token);

    String token();

    void username(String username);

    void removeUsername();

    String username();

    void company(String company);

    String company();

    void firstStart(boolean firstStart);

    boolean firstStart();

    /**
     * In PreferenceStorage this keeps username and company.
     */
    void clearSession();

    boolean isCameraFlashEnabled();

    void setCameraFlashEnabled(boolean cameraFlash);

    /**
     * getName and setName hold the signed-in user's display name, first and last name.
     */
    String getName();

    void setName(String name );
}
