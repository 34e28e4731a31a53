/*
 * Mutable holder of a company name and url, with value equality over both fields.
 */
package com.selbenix.grasshopper.warehouse.data.model;

public class Company {
  private String name;
  private String url;

  public String url() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String name() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Two companies are equal when url and name both match, with null matching only null; the
   * getClass check makes a subclass instance never equal a Company.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Company company = (Company) o;
    if (url != null ? !url.equals(company.url) : company.url != null) return false;
    return name != null ? name.equals(company.name) : company.name == null;
  }

  /**
   * Combines url then name with factor 31, null counting as 0, so equal objects share a hash;
   * changing a field while the object sits in a hash set strands it in its old bucket.
   */
  @Override public int hashCode() {
    int result = url != null ? url.hashCode() : 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }
}
