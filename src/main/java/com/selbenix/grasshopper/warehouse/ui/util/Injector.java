package com.selbenix.grasshopper.warehouse.ui.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a Dagger component's inject(T) for a target, found by reflection on the component's
 * interfaces for the target's class or its nearest superclass.
 */
public class Injector {

    private final Object component;

    public Injector(Object component) {
        this.component = component;
    }

    public boolean isInjectable(Object target) {
        return findInjectMethod(target.getClass()) != null;
    }

    public void inject(Object target) throws InvocationTargetException, IllegalAccessException {
        Method method = findInjectMethod(target.getClass());
        if (method == null) {
            throw new IllegalArgumentException("No inject method for " + target.getClass().getName());
        }
        method.invoke(component, target);
    }

    private Method findInjectMethod(Class<?> targetClass) {
        // The component class itself may be private, so the methods are taken from its public
        // interfaces.
        for (Class<?> type = targetClass; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Class<?> componentInterface : component.getClass().getInterfaces()) {
                try {
                    return componentInterface.getMethod("inject", type);
                } catch (NoSuchMethodException ignored) {
                    // try the next interface or superclass
                }
            }
        }
        return null;
    }
}
