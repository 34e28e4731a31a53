/*
 * Mutable email and phone pair, with value equality over both fields.
 */
package com.selbenix.grasshopper.warehouse.data.model;

public class Contact {
  private String email;
  private String phone;

  public String email() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String phone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  /**
   * Equal only when email and phone both match, with null matching only null; getClass rather than
   * instanceof keeps subclasses unequal.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Contact contact = (Contact) o;
    if (email != null ? !email.equals(contact.email) : contact.email != null) return false;
    return phone != null ? phone.equals(contact.phone) : contact.phone == null;
  }

  /**
   * Hash is 31 times the email hash plus the phone hash, null counting as 0, so two contacts with
   * both fields null hash to 0.
   */
  @Override public int hashCode() {
    int result = email != null ? email.hashCode() : 0;
    result = 31 * result + (phone != null ? phone.hashCode() : 0);
    return result;
  }
}
