package org.util.spring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.collect.Range;

import org.apache.commons.beanutils.ConvertUtils;
import org.junit.jupiter.api.Test;
import org.util.io.current.CurrentPath;

class UtilApplicationContextProviderTest {

    @Test
    void utilContextInstallsRangeConverterAndServesCurrentPath() {
        assertNotNull(UtilApplicationContextProvider.getUtilApplicationContext());

        assertEquals("[1..5)", ConvertUtils.convert(Range.closedOpen(1, 5), String.class));
        CurrentPath currentPath = BeanProvider.getBean("currentPath", CurrentPath.class);
        assertSame(UtilApplicationContextProvider.getUtilApplicationContext().getBean("currentPath"), currentPath);
    }
}
