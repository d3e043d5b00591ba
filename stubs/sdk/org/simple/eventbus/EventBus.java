package org.simple.eventbus;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidEventBus (org.simple.eventbus): register 扫描对象的类及父类中带 @Subscriber 的方法
 * (含 private), post(obj, tag) 在主线程调用标签相同、参数类型能接收 obj 的方法 (基本类型按包装类匹配)。
 * 订阅对象以弱引用保存。
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Sub> subs = new ArrayList<>();

    private static class Sub {
        final WeakReference<Object> target;
        final Method method;
        final String tag;
        final Class<?> type;

        Sub(Object target, Method method, String tag, Class<?> type) {
            this.target = new WeakReference<>(target);
            this.method = method;
            this.tag = tag;
            this.type = type;
        }
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        for (Sub s : subs) {
            if (s.target.get() == subscriber) {
                return;
            }
        }
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber a = m.getAnnotation(Subscriber.class);
                if (a != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    subs.add(new Sub(subscriber, m, a.tag(), box(m.getParameterTypes()[0])));
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subs.size() - 1; i >= 0; i--) {
            Object t = subs.get(i).target.get();
            if (t == null || t == subscriber) {
                subs.remove(i);
            }
        }
    }

    public void post(final Object event, String tag) {
        final List<Sub> matched = new ArrayList<>();
        synchronized (this) {
            for (Sub s : subs) {
                if (s.tag.equals(tag) && s.type.isInstance(event)) {
                    matched.add(s);
                }
            }
        }
        // Every subscriber runs on the main thread here; AndroidEventBus follows each subscriber's
        // thread mode, which may be the posting thread or a background thread.
        stub.DeviceSettings.onMain(() -> {
            for (Sub s : matched) {
                Object t = s.target.get();
                if (t != null) {
                    invoke(s.method, t, event);
                }
            }
        });
    }

    private static void invoke(Method m, Object target, Object event) {
        try {
            m.invoke(target, event);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) {
                throw (RuntimeException) c;
            }
            if (c instanceof Error) {
                throw (Error) c;
            }
            throw new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) return Integer.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == long.class) return Long.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }
}
