/*
 * Picks the ErrorStrategy that interprets a failure: a NetworkException is split by its kind, and
 * any other throwable gets the unspecified strategy. Each call returns a new instance because
 * every strategy stores the message and code it extracts from one throwable.
 */
package com.selbenix.grasshopper.warehouse.ui.error;

import com.selbenix.grasshopper.warehouse.data.exception.NetworkException;
import com.selbenix.grasshopper.warehouse.ui.error.common.ErrorStrategy;
import com.selbenix.grasshopper.warehouse.ui.error.common.HttpErrorStrategy;
import com.selbenix.grasshopper.warehouse.ui.error.common.IOErrorStrategy;
import com.selbenix.grasshopper.warehouse.ui.error.common.UnspecifiedErrorStrategy;

public final class ErrorStrategyFactory {

    private ErrorStrategyFactory() {
    }

    public static ErrorStrategy from(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            NetworkException.Kind kind = ((NetworkException) throwable).getKind();
            switch (kind) {
                case HTTP:
                    return new HttpErrorStrategy();
                case NETWORK:
                    return new IOErrorStrategy();
            }
        }

        // Reached by every throwable that is not a NetworkException, and by any kind that neither
        // case matches.
        return new UnspecifiedErrorStrategy();
    }
}
