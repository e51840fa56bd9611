/*
 * Describes a failed range check in words. formattedText chooses a localized pattern by which
 * bounds the range has, then fills it with the name and a description of those bounds. Severity
 * and key are fixed at construction and returned unchanged.
 */
package org.util.jgoodies.validation.range;

import com.google.common.collect.BoundType;
import com.google.common.collect.Range;
import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationMessage;

import org.apache.commons.beanutils.ConvertUtils;
import org.util.apache.commons.beanutils.ConverterUtils;
import org.util.i18n.UtilLocale;

public final class RangeValidationMessage<T extends Comparable<?>> implements
		ValidationMessage {

	private final String name;
	private final Range<T> range;
	private final Severity severity;
	/**
	 * Optional identifier returned by key(); it is null when the three-argument constructor is
	 * used.
	 */
	private final Object key;

	public RangeValidationMessage(String name, Range<T> range,
			Severity severity) {
		this(name, range, severity, null);
	}

	public RangeValidationMessage(String name, Range<T> range,
			Severity severity, Object key) {
		this.name = name;
		this.range = range;
		this.severity = severity;
		this.key = key;
	}

	@Override
	public String formattedText() {
		StringBuilder builder = new StringBuilder();
		// The three conditions exclude each other, so at most one pattern is appended. A range
		// with no bounds, such as Range.all(), matches none of them and yields an empty string.
		if (range.hasLowerBound() && !range.hasUpperBound()) {
			builder.append(String.format(UtilLocale.getUtilString("MustBe.pattern"), name,
					getLowerBoundString()));
		}
		if (range.hasLowerBound() && range.hasUpperBound()) {
			builder.append(String.format(UtilLocale.getUtilString("MustBeInRange.pattern"),
					name, getRangeString()));
		}
		if (!range.hasLowerBound() && range.hasUpperBound()) {
			builder.append(String.format(UtilLocale.getUtilString("MustBe.pattern"), name,
					getUpperBoundString()));
		}
		return builder.toString();
	}

	private String getEndpointString(BoundType boundType, Object endpoint) {
		StringBuilder builder = new StringBuilder();
		// A closed bound adds "=", so an inclusive lower bound of 5 renders as ">= 5" and an
		// exclusive one as "> 5".
		if (boundType == BoundType.CLOSED) {
			builder.append("=");
		}
		builder.append(" ");
		// The endpoint text comes from the String converter registered with BeanUtils'
		// ConvertUtils.
		builder.append(ConvertUtils.convert(endpoint, String.class));
		return builder.toString();
	}

	private String getLowerBoundString() {
		StringBuilder builder = new StringBuilder(">");
		builder.append(getEndpointString(range.lowerBoundType(),
				range.lowerEndpoint()));
		return builder.toString();
	}

	private String getRangeString() {
		// Two-sided ranges are rendered whole through ConverterUtils.convertType instead of
		// through getEndpointString.
		return ConverterUtils.convertType(range, String.class);
	}

	private String getUpperBoundString() {
		// Mirrors the lower bound: Range.lessThan(10) renders as "< 10" and Range.atMost(10) as
		// "<= 10".
		StringBuilder builder = new StringBuilder("<");
		builder.append(getEndpointString(range.upperBoundType(),
				range.upperEndpoint()));
		return builder.toString();
	}

	@Override
	public Object key() {
		return this.key;
	}

	@Override
	public Severity severity() {
		return this.severity;
	}

}
