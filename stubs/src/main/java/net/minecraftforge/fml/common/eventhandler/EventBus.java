// Stand-in for Forge's EventBus: calls the @SubscribeEvent methods that take an event's type, in EventPriority
// order, skipping a cancelled event unless a handler receives cancelled ones. An instance registers its instance
// methods, a class its static ones.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handlers are matched by parameter type on each post and not checked at registration, where Forge
 * rejects one not taking a single Event; post returns the cancel flag without Forge's check that
 * the event is cancelable.
 */
public class EventBus {
    private final Map<Object, List<Method>> listeners = new LinkedHashMap<>();

    public void register(Object target) {
        if(listeners.containsKey(target)) {
            return;
        }
        boolean isClass = target instanceof Class;
        List<Method> methods = new ArrayList<>();
        for(Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if(method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                methods.add(method);
            }
        }
        listeners.put(target, methods);
    }

    public void unregister(Object target) {
        listeners.remove(target);
    }

    public boolean post(Event event) {
        List<Map.Entry<Object, Method>> calls = new ArrayList<>();
        listeners.forEach((target, methods) -> methods.stream()
                .filter(method -> method.getParameterTypes()[0].isInstance(event))
                .forEach(method -> calls.add(new AbstractMap.SimpleEntry<>(target, method))));
        calls.sort(Comparator.comparing(call -> call.getValue().getAnnotation(SubscribeEvent.class).priority()));
        for(Map.Entry<Object, Method> call : calls) {
            if(event.isCanceled() && !call.getValue().getAnnotation(SubscribeEvent.class).receiveCanceled()) {
                continue;
            }
            try {
                call.getValue().invoke(call.getKey() instanceof Class ? null : call.getKey(), event);
            } catch(IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch(InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
            }
        }
        return event.isCanceled();
    }
}
