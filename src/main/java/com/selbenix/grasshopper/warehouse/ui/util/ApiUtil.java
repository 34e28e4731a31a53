/*
 * Builds OkHttp request parts for multipart uploads: a location's fields as untyped text parts
 * keyed in bracket form, plain and text/plain values, and image file parts whose media type is
 * picked from the file name. Both buildLocation and the file helpers rest on the small part
 * makers, so every value is sent as its String.valueOf form.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import android.location.Location;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiUtil {
    private static final MediaType IMAGE_JPEG_TYPE = MediaType.parse("image/jpeg");
    private static final MediaType IMAGE_PNG_TYPE = MediaType.parse("image/png");

    /**
     * Six keys, hence the initial capacity. Heading comes from the bearing, and numbers go out in
     * their Java string form, so a speed of 1.5f becomes "1.5".
     */
    public static Map<String, RequestBody> buildLocation(String stamp, Location location) {
        Map<String, RequestBody> json = new HashMap<>(6);

        json.put("location[timestamp]", makePart(stamp));
        json.put("location[coords][speed]", makePart(location.getSpeed()));
        json.put("location[coords][heading]", makePart(location.getBearing()));
        json.put("location[coords][altitude]", makePart(location.getAltitude()));
        json.put("location[coords][longitude]", makePart(location.getLongitude()));
        json.put("location[coords][latitude]", makePart(location.getLatitude()));

        return json;
    }

    public static RequestBody makePart(Object object) {
        return RequestBody.create(null, String.valueOf(object));
    }

    public static RequestBody makeTextPart(Object object) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(object));
    }

    public static MultipartBody.Part makeFilePart(String key, File file) {
        MediaType type = IMAGE_JPEG_TYPE;

        String name = file.getName();

        // Lower-casing makes "a.PNG" match at index 1, which gives PNG. The match must sit past
        // index 0, so a name that is just ".png" stays JPEG, and any other name defaults to JPEG.
        if (name != null && name.toLowerCase().lastIndexOf(".png") > 0) {
            type = IMAGE_PNG_TYPE;
        }

        RequestBody requestBody = RequestBody.create(type, file);

        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }

    /**
     * One part per path, in list order and all under the same form key; an empty list gives an
     * empty array.
     */
    public static MultipartBody.Part[] makeMultiFilePart(String key, List<String> filePaths) {
        MultipartBody.Part[] parts = new MultipartBody.Part[filePaths.size()];

        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));

            parts[i] = makeFilePart(key, file);
        }

        return parts;
    }
}
