package org.util.apache.commons.beanutils;

import org.apache.commons.beanutils.ConvertUtils;

public class ConverterUtils {

    /**
     * Converts through the BeanUtils converters registered now, typed as the target class.
     */
    public static <T> T convertType(final Object value, final Class<T> type) {
        return type.cast(ConvertUtils.convert(value, type));
    }
}
