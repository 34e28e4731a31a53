package com.selbenix.grasshopper.warehouse.ui.main;

import android.content.Intent;

/**
 * Delegate new intents from MainActivity to the active fragment
 */
public interface IntentReceiver {
    /**
     * MainActivity calls this only when the fragment currently in fragmentContainer implements it.
     */
    void onNewIntent(Intent intent);
}
