/*
 * Supplies the minimum photo count; SINGLE always returns 1.
 */
package com.selbenix.grasshoper.core.camera;

public interface CountFactory {

	int call();

	CountFactory SINGLE =  new Single();

	class Single implements CountFactory {

		private Single() {}
		
		@Override
		public int call() {
			return 1;
		}
	}
}
