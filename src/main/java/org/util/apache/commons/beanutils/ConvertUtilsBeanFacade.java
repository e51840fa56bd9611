/*
 * Extends ConvertUtilsBean so that a converter lookup first checks this bean's own registrations.
 * If none is found, it asks each added ConvertUtilsBean in the order they were added. It returns
 * the first non-null converter, or null when none has one.
 */
package org.util.apache.commons.beanutils;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.Converter;

public class ConvertUtilsBeanFacade extends ConvertUtilsBean {

    private final List<ConvertUtilsBean> convertUtilsBeans = Lists.newArrayList();

    public void addConvertUtilsBean(ConvertUtilsBean convertUtilsBean) {
        convertUtilsBeans.add(convertUtilsBean);
    }

    @Override
    public Converter lookup(Class<?> pClazz) {
        Converter converter = super.lookup(pClazz);
        if (converter == null) {
            for (ConvertUtilsBean convertUtilsBean : convertUtilsBeans) {
                converter = convertUtilsBean.lookup(pClazz);
                if (converter != null) {
                    break;
                }
            }
        }
        return converter;
    }
}
