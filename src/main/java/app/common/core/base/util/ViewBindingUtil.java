/*
 * Finds a ViewBinding class among the generic type arguments of a class's ancestors and creates it
 * by calling that class's static inflate(LayoutInflater) through reflection. inflateBinding only
 * casts what getViewBinding returns to the caller's type.
 */
package app.common.core.base.util;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the view binding a screen names as a type argument of its base class: index is the
 * position of the binding among those type arguments.
 */
public final class ViewBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T inflateBinding(Class<?> clazz, LayoutInflater inflater, int index) {
        // Unchecked cast: if T differs from the binding found, the ClassCastException surfaces
        // where the caller stores the result.
        return (T) getViewBinding(clazz, inflater, index);
    }

    public static ViewBinding getViewBinding(Class<?> clazz, LayoutInflater inflater, int index) {
        // Climbs from clazz upward and takes the first ancestor whose generic superclass has a
        // ViewBinding class at index. For AhuFragment, which extends
        // BaseKtLazyFragment<AhuLayoutBinding>, index 0 calls AhuLayoutBinding.inflate(inflater).
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            // An index past the argument count, or a type variable instead of a concrete class,
            // moves the search on to the next superclass.
            if (index < arguments.length && arguments[index] instanceof Class
                    && ViewBinding.class.isAssignableFrom((Class<?>) arguments[index])) {
                try {
                    return (ViewBinding) ((Class<?>) arguments[index])
                            .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (ReflectiveOperationException e) {
                    // A binding with no public static inflate(LayoutInflater), or one whose
                    // inflate throws, surfaces as IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
        }
        // Null when no ancestor names a binding at that index.
        return null;
    }
}
