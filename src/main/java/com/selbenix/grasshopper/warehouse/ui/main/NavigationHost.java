package com.selbenix.grasshopper.warehouse.ui.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Main activity implements this to allow fragments navigate to other fragments
 */
public interface NavigationHost {
    /**
     * In MainActivity this replaces the current fragment and adds it to the back stack, so Back
     * returns to the previous one.
     */
    void navigate(@NonNull Fragment fragment);
}
