/*
 * A coroutine context element, registered under the key C_2.a, that on SDK levels 26 and 27 passes
 * a coroutine's exception to the thread pre-handler. It finds that pre-handler by reflection
 * through the static Thread method getUncaughtExceptionPreHandler. The lookup runs on the first
 * qualifying call, and its outcome is cached in _preHandler.
 */
package app.coroutines;

import P7.C_2;
import P7.D_2;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements D_2 {
    /**
     * Holds this object as a "not looked up yet" marker, then either the found Method or null.
     * Null means the lookup failed and is not retried. The field is volatile, so other threads see
     * the cached result.
     */
    private volatile Object _preHandler;

    public PreHandlerExceptionHandler() {
        super(C_2.a);
        this._preHandler = this;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) throws IllegalAccessException,
            InvocationTargetException {
        // Outside levels 26–27 nothing happens. For example, on level 29 the method returns at
        // once and the pre-handler is never consulted.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object cached = _preHandler;
        Method method;
        if (cached != this) {
            method = (Method) cached;
        } else {
            // Look up the hidden static pre-handler getter once and cache the result (or null)
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                // A non-public or non-static match counts as not found, so the null-receiver
                // invoke below runs only on a static method.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = null;
                }
            } catch (Throwable e) {
                method = null;
            }
            _preHandler = method;
        }
        Object object;
        if (method != null) {
            object = method.invoke(null, null);
        } else {
            object = null;
        }
        // A null result, or one that is not an UncaughtExceptionHandler, ends the call without
        // reporting anything.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = object instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) object : null;
        if (uncaughtExceptionHandler == null) {
            return;
        }
        Thread thread = Thread.currentThread();
        uncaughtExceptionHandler.uncaughtException(thread, throwable);
    }
}
