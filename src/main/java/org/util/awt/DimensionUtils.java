/*
 * Static helpers for java.awt.Dimension arithmetic, each building a new Dimension from its inputs.
 * Sums, per-axis minimums for cropping, ratio scaling of a rectangle's size and zero-floored
 * differences are computed directly. The enclosing maximum is assembled from separate width and
 * height maxima, which are extracted by toWidth and toHeight and reduced with jga's Summarize.max.
 */
package org.util.awt;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Arrays;

import net.sf.jga.algorithms.Summarize;

public class DimensionUtils {

	public static Dimension addDimension(Dimension lhs, Dimension rhs) {
		return new Dimension(lhs.width + rhs.width, lhs.height + rhs.height);
	}

	public static Dimension getCroppedDimension(Dimension dimension, Dimension croppingDimension) {
		// Crops each axis independently, e.g. 800x600 cropped by 1024x500 gives 800x500.
		return new Dimension(Integer.min(dimension.width, croppingDimension.width),
				Integer.min(dimension.height, croppingDimension.height));
	}

	public static Dimension getCroppedDimension(Dimension dimension, Rectangle croppingRectangle) {
		return DimensionUtils.getCroppedDimension(dimension, croppingRectangle.getSize());
	}

	public static Dimension getDimension(int width, int height, float widthRatio, float heightRatio) {
		// Each axis is scaled, then rounded to the nearest int with halves rounding up, e.g. width
		// 101 with ratio 0.5 gives 51.
		return new Dimension(Math.round(width * widthRatio), Math.round(height * heightRatio));
	}

	public static Dimension getDimension(Rectangle rectangle, float ratio) {
		return DimensionUtils.getDimension(rectangle, ratio, ratio);
	}

	public static Dimension getDimension(Rectangle rectangle, float widthRatio, float heightRatio) {
		return DimensionUtils.getDimension(rectangle.width, rectangle.height, widthRatio, heightRatio);
	}

	/**
	 * Get the maximum dimension that enclose all the given dimensions
	 */
	public static Dimension getMaxDimension(Dimension... dimensions) {
		return DimensionUtils.getMaxDimension(Arrays.asList(dimensions));
	}

	/**
	 * Get the maximum dimension that enclose all the given dimensions
	 */
	public static Dimension getMaxDimension(Iterable<Dimension> dimensions) {
		// The iterable is traversed twice, once for widths and once for heights, so it must
		// support being iterated more than once.
		return new Dimension(DimensionUtils.getMaxWidth(dimensions), DimensionUtils.getMaxHeight(dimensions));
	}

	/**
	 * Get the maximum height of the given dimensions
	 */
	public static int getMaxHeight(Iterable<Dimension> dimensions) {
		// Heights are mapped lazily through toHeight and only read as Summarize.max walks them.
		return Summarize.max(Iterables.transform(dimensions, toHeight()));
	}

	/**
	 * Get the maximum width of the given dimensions
	 */
	public static int getMaxWidth(Iterable<Dimension> dimensions) {
		return Summarize.max(Iterables.transform(dimensions, toWidth()));
	}

	public static Dimension minusDimension(Dimension lhs, Dimension rhs) {
		// Differences below zero are floored at 0, e.g. 300x500 minus 400x200 gives 0x300.
		return new Dimension(Math.max(0, lhs.width - rhs.width), Math.max(0, lhs.height - rhs.height));
	}

	public static Function<Dimension, Integer> toHeight() {
		return new Function<Dimension, Integer>() {
			public Integer apply(Dimension dimension) {
				return dimension.height;
			}
		};
	}

	public static Function<Dimension, Integer> toWidth() {
		return new Function<Dimension, Integer>() {
			public Integer apply(Dimension dimension) {
				return dimension.width;
			}
		};
	}

}
