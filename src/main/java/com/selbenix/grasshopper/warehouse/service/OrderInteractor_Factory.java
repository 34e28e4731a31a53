/*
 * Factory that keeps one OrderRepository provider and builds an OrderInteractor through
 * newInstance, which calls the package-private constructor.
 */
package com.selbenix.grasshopper.warehouse.service;

import com.selbenix.grasshopper.warehouse.data.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderInteractor_Factory implements Factory<OrderInteractor> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderInteractor_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderInteractor get() {
    // Reads the provider and constructs a new interactor on every call.
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderInteractor_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderInteractor_Factory(orderRepositoryProvider);
  }

  public static OrderInteractor newInstance(OrderRepository orderRepository) {
    return new OrderInteractor(orderRepository);
  }
}
