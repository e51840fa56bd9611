package org.util.data.csv.separator;

import com.jgoodies.common.bean.ObservableBean2;

/**
 * The separator of CSV cells, observable as the property "separator".
 */
public interface Separator extends ObservableBean2 {

	public Character getSeparator();

	public void setSeparator(Character separator);
}
