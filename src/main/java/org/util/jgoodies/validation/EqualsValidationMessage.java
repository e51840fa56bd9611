/*
 * Builds a validation message whose text is a localized pattern filled with a field name and an
 * expected value.
 */
package org.util.jgoodies.validation;

import com.jgoodies.validation.Severity;
import com.jgoodies.validation.message.AbstractValidationMessage;

import org.apache.commons.beanutils.ConvertUtils;
import org.util.i18n.UtilLocale;

public class EqualsValidationMessage extends AbstractValidationMessage {

	protected EqualsValidationMessage(String name, Object value, Severity severity) {
		super(getText(name, value), severity);
	}

	private static String getText(String name, Object value) {
		// ConvertUtils turns the value into text before formatting, so the pattern receives two
		// strings, the name first.
		return String.format(UtilLocale.getUtilString("MustBeEqual.pattern"), name, ConvertUtils.convert(value, String.class));
	}

}
