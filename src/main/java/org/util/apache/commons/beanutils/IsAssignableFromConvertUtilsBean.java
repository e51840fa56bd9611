/*
 * Extends ConvertUtilsBean2 with a fallback converter. When no converter is registered for the
 * exact requested class, any class assignable to classType gets classTypeConverter. That covers
 * classType itself, its subclasses and its implementations.
 */
package org.util.apache.commons.beanutils;

import org.apache.commons.beanutils.ConvertUtilsBean2;
import org.apache.commons.beanutils.Converter;

public class IsAssignableFromConvertUtilsBean extends ConvertUtilsBean2 {

    private final Class<?> classType;
    private final Converter classTypeConverter;

    public IsAssignableFromConvertUtilsBean(Class<?> classType, Converter classTypeConverter) {
        this.classType = classType;
        this.classTypeConverter = classTypeConverter;
    }

    @Override
    public Converter lookup(Class<?> pClazz) {
        Converter converter = super.lookup(pClazz);
        if (converter == null && classType.isAssignableFrom(pClazz)) {
            return classTypeConverter;
        }
        return converter;
    }
}
