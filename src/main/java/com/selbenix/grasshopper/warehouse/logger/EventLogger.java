package com.selbenix.grasshopper.warehouse.logger;

import java.util.Map;

/**
 * Logging facade. In EventLoggerImpl, d adds a crash-log breadcrumb, a sends an analytics
 * event and e reports a throwable.
 */
public interface EventLogger {

    /**
     * Event names passed to a(). Renaming one starts a new event series in analytics.
     */
    String EVENT_CAMERA_ERROR = "camera_error";
    String EVENT_FAILED_DELUX_UPLOAD = "failed_delux_upload";
    String EVENT_FAILED_DELUX_UPLOAD_SUCCESS = "failed_delux_upload_success";

    void d(String tag, String message);
    void a(String eventName, Map<String, Object> params);
    void e(Throwable throwable);
    void e(String tag, String message, Throwable throwable);
}
