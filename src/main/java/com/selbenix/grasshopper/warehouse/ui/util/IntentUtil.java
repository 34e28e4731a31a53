package com.selbenix.grasshopper.warehouse.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class IntentUtil {

    public static void openMapWithLocation(Context context, String location) {
        // geo:0,0 with q makes the map app search for the location text. The text is encoded, so
        // spaces, commas and '#' reach the map app intact.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(location));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        // resolveActivity avoids starting an intent that no installed app can handle.
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(mapIntent);
        } else {
            Toast.makeText(context, "No map application installed on this device",
                    Toast.LENGTH_LONG).show();
        }
    }

    public static void startCall(Context context, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. Without a dialer, nothing happens.
        Intent callIntent = new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phoneNumber));

        if (callIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(callIntent);
        }
    }
}
