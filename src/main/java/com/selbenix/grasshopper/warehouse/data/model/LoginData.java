/*
 * Gson target for a login response, holding an access token and a user profile that are read-only
 * after parsing.
 */
package com.selbenix.grasshopper.warehouse.data.model;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.user.User;

public class LoginData {

  /**
   * The JSON key access_token fills this camel-case field; profile is matched by its own name.
   */
  @SerializedName("access_token") private String accessToken;
  private User profile;

  public String accessToken() {
    return accessToken;
  }

  public User profile() {
    return profile;
  }
}
