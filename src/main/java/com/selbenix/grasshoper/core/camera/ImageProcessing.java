/*
 * Selects which decode task CameraActivity runs for each captured photo.
 */
package com.selbenix.grasshoper.core.camera;

public enum ImageProcessing {

	KEEP_ORIGINAL_SIZE(1),
	REDUCE_SIZE(2);

	private int code;

	private ImageProcessing(int code) {
		this.code = code;
	}
}
