/*
 * Exercises the converter chain: ConverterUtils routed through a facade, the facade's lookup
 * order, and a lookup that serves subtypes. The first test replaces the global BeanUtilsBean
 * instance, so the installed chain stays in place after it.
 */
package org.util.apache.commons.beanutils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.Converter;
import org.apache.commons.beanutils.converters.StringConverter;
import org.junit.jupiter.api.Test;
import org.util.guava.collect.RangeConverter;

import com.google.common.collect.Range;

class ConverterUtilsTest {

    @Test
    void convertTypeGoesThroughTheFacadeChain() {
        ConvertUtilsBeanFacade facade = new ConvertUtilsBeanFacade();
        facade.addConvertUtilsBean(new IsAssignableFromConvertUtilsBean(Range.class, new RangeConverter()));
        // Static ConvertUtils reads its converters from BeanUtilsBean.getInstance(), so installing
        // this bean routes ConverterUtils through the facade.
        BeanUtilsBean.setInstance(new BeanUtilsBean(facade));
        // Range.closedOpen(1, 5) is formatted with a closed left end and an open right end.
        assertEquals("[1..5)", ConverterUtils.convertType(Range.closedOpen(1, 5), String.class));
        // No Range converter applies here, so "12" reaches a default Integer converter.
        assertEquals(12, ConverterUtils.convertType("12", Integer.class));
    }

    @Test
    void facadeAsksItselfFirstThenBeansInOrder() {
        Converter a = new StringConverter(), b = new RangeConverter();
        ConvertUtilsBean first = new ConvertUtilsBean(), second = new ConvertUtilsBean();
        // UUID is registered in both beans with different converters, to show which bean answers
        // first.
        first.register(a, UUID.class);
        second.register(b, UUID.class);
        second.register(b, Locale.class);
        ConvertUtilsBeanFacade facade = new ConvertUtilsBeanFacade();
        facade.addConvertUtilsBean(first);
        facade.addConvertUtilsBean(second);
        // Both beans hold a UUID converter, and the first one added wins.
        assertSame(a, facade.lookup(UUID.class));
        // Locale is only in the second bean, so the lookup falls through to it.
        assertSame(b, facade.lookup(Locale.class));
        assertNull(facade.lookup(Thread.class));
        // A converter registered on the facade itself takes precedence over the added beans.
        facade.register(b, UUID.class);
        assertSame(b, facade.lookup(UUID.class));
    }

    @Test
    void assignableLookupServesSubtypesWithoutExactConverter() {
        Converter c = new RangeConverter();
        IsAssignableFromConvertUtilsBean bean = new IsAssignableFromConvertUtilsBean(Number.class, c);
        // AtomicLong has no exact converter, so the Number-assignable fallback returns c.
        assertSame(c, bean.lookup(AtomicLong.class));
        // Integer has a default exact converter, which is returned before the assignable fallback.
        assertNotSame(c, bean.lookup(Integer.class));
        // Thread is not a Number and has no converter, so the lookup returns null.
        assertNull(bean.lookup(Thread.class));
    }
}
