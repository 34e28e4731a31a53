package com.selbenix.grasshopper.warehouse.data.model.user;

/**
 * An entry of the user's attribute list. Nothing reads its fields yet, so it holds none.
 */
public class UserAttribute {
}
