/*
 * Empty marker type; each instance is one unauthorized signal.
 */
package com.selbenix.grasshopper.warehouse.ui.error.unauthorized;

public class UnauthorizedEvent {}
